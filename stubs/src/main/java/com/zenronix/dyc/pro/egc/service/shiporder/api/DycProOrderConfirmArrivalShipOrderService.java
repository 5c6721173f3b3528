// Stand-in for the order service's ship order arrival confirm API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.api;

import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderConfirmArrivalShipOrderReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderConfirmArrivalShipOrderRspBO;

public interface DycProOrderConfirmArrivalShipOrderService {

    DycProOrderConfirmArrivalShipOrderRspBO confirmArrivalShipOrder(DycProOrderConfirmArrivalShipOrderReqBO reqBO);
}
