// Stand-in for the order service's comparison order create API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.api;

import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderRspBO;

public interface DycProOrderCreateCmpOrderService {

    DycProOrderCreateCmpOrderRspBO createCmpOrder(DycProOrderCreateCmpOrderReqBO reqBO);
}
