// Stand-in for the order service's purchase-demand API: interface DycProPurOrderBomGoodsService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.api;

import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProBomOrderGoodsBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsByBomReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsByBomRspBO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface DycProPurOrderBomGoodsService {
    List<DycProBomOrderGoodsBO> getBomOrderGoodsByBomOrderId(Long reqBO);
    DycProQryPurOrderGoodsByBomRspBO qryPurOrderGoodsByBom(DycProQryPurOrderGoodsByBomReqBO reqBO);
    void batchUpdateResultDetail(Map<Long,BigDecimal> reqBO);
}
