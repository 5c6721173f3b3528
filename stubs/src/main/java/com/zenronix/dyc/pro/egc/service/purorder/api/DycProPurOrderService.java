// Stand-in for the order service's purchase-demand API: interface DycProPurOrderService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.api;

import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsListReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsListRspBO;

public interface DycProPurOrderService {
    DycProQryPurOrderGoodsListRspBO qryPurOrderItemList(DycProQryPurOrderGoodsListReqBO reqBO);
    void batchUpdatePurOrderItem(DycProQryPurOrderGoodsListReqBO reqBO);
}
