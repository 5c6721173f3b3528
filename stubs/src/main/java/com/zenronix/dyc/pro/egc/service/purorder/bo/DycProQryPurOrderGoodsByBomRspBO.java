// Stand-in for the order service's purchase-demand API: data object DycProQryPurOrderGoodsByBomRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProQryPurOrderGoodsByBomRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
    private List<DycProPurOrderSimpleGoodsBO> itemList;
    private Long purOrderId;
    private String bomOrderNo;
}
