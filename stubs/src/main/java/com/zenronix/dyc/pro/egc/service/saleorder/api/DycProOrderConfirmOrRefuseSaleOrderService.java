// Stand-in for the order service's sale order confirm/refuse API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmOrRefuseSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmOrRefuseSaleOrderRspBO;

public interface DycProOrderConfirmOrRefuseSaleOrderService {

    DycProOrderConfirmOrRefuseSaleOrderRspBO confirmOrRefuseSaleOrder(DycProOrderConfirmOrRefuseSaleOrderReqBO reqBO);
}
