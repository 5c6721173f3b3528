// Stand-in for the order service's BOM-order API: data object DycProOrderQueryBomOrderResultBusiReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProOrderQueryBomOrderResultBusiReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bomOrderNo;
    private String supId;
    private List<DycProOrderSkuInfoBO> skus;
    private Long bomOrderId;
}
