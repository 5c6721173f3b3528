// Stand-in for the order service's sale order cancel API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderRspBO;

public interface DycProOrderCancelSaleOrderService {

    DycProOrderCancelSaleOrderRspBO cancelSaleOrder(DycProOrderCancelSaleOrderReqBO reqBO);
}
