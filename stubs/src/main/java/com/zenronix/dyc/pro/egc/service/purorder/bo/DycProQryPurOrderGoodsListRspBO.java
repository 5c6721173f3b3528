// Stand-in for the order service's purchase-demand API: data object DycProQryPurOrderGoodsListRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProQryPurOrderGoodsListRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
    private List<DycProPurOrderItemInfoBO> itemList;
    private String bomOrderNo;
    private String bomOrderId;
    private String purOrderNo;
    private String purUserId;
    private String purUserName;
}
