// Stand-in for the order service's BOM-order API: data object DycProBomOrderGoodsRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProBomOrderGoodsRspBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DycProBomGoodsItemBO> goodsList;
    private Long bomOrderId;
    private String bomOrderNo;
}
