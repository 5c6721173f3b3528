// Stand-in for the order service's purchase-demand API: data object DycProQryPurOrderGoodsListReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProQryPurOrderGoodsListReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String purOrderId;
    private String isSelect;
    private List<String> skuList;
}
