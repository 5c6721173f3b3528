// Stand-in for the user center's cart comparison-number save API (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart;

import com.zenronix.dyc.umc.service.shoppingcart.bo.UscAddComparisonGoodsNoReqBO;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscAddComparisonGoodsNoRspBO;

public interface UscAddComparisonGoodsNoService {

    UscAddComparisonGoodsNoRspBO addComparisonGoodsNo(UscAddComparisonGoodsNoReqBO reqBO);
}
