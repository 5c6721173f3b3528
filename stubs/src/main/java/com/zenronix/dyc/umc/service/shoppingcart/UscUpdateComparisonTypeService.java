// Stand-in for the user center's cart comparison-type update API (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart;

import com.zenronix.dyc.umc.service.shoppingcart.bo.UscUpdateComparisonTypeServiceReqBO;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscUpdateComparisonTypeServiceRspBO;

public interface UscUpdateComparisonTypeService {

    UscUpdateComparisonTypeServiceRspBO updateCompareType(UscUpdateComparisonTypeServiceReqBO reqBO);
}
