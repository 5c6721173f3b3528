// Stand-in for the order service's whole-order cancel API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllOrderRspBO;

public interface DycProOrderCancelAllOrderService {

    DycProOrderCancelAllOrderRspBO cancelAllOrder(DycProOrderCancelAllOrderReqBO reqBO);
}
