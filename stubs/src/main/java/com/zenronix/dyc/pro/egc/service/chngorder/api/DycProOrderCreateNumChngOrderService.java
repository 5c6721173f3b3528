// Stand-in for the order service's quantity change order API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.chngorder.api;

import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderCreateNumChngOrderReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderCreateNumChngOrderRspBO;

public interface DycProOrderCreateNumChngOrderService {

    DycProOrderCreateNumChngOrderRspBO createNumChngOrder(DycProOrderCreateNumChngOrderReqBO reqBO);
}
