// Stand-in for the order service's comparison order delete API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.api;

import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderDeleteCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderDeleteCmpOrderRspBO;

public interface DycProOrderDeleteCmpOrderService {

    DycProOrderDeleteCmpOrderRspBO deleteCmpOrder(DycProOrderDeleteCmpOrderReqBO reqBO);
}
