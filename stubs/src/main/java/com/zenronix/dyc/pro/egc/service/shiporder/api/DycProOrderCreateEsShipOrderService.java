// Stand-in for the order service's e-commerce ship order create API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.api;

import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderCreateEsShipOrderReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderCreateEsShipOrderRspBO;

public interface DycProOrderCreateEsShipOrderService {

    DycProOrderCreateEsShipOrderRspBO createEsShipOrder(DycProOrderCreateEsShipOrderReqBO reqBO);
}
