// Stand-in for the order service's acceptance order create API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.insporder.api;

import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderCreateInspOrderReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderCreateInspOrderRspBO;

public interface DycProOrderCreateInspOrderService {

    DycProOrderCreateInspOrderRspBO createAcceptOrder(DycProOrderCreateInspOrderReqBO reqBO);
}
