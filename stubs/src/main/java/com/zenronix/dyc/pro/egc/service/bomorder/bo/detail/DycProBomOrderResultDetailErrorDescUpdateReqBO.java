// Stand-in for the order service's BOM-order API: data object DycProBomOrderResultDetailErrorDescUpdateReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo.detail;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBomOrderResultDetailErrorDescUpdateReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String supId;
    private Long bomOrderId;
    private String errorDesc;
    private String sku;
    private String skuId;
}
