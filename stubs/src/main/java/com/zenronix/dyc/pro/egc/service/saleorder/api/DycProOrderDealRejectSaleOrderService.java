// Stand-in for the order service's supplier-rejection handling API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealRejectSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealRejectSaleOrderRspBO;

public interface DycProOrderDealRejectSaleOrderService {

    DycProOrderDealRejectSaleOrderRspBO dealRejectSaleOrder(DycProOrderDealRejectSaleOrderReqBO reqBO);
}
