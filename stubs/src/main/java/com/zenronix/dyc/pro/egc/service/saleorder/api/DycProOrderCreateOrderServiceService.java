// Stand-in for the order service's sale-order creation API: interface DycProOrderCreateOrderServiceService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceRspBO;

public interface DycProOrderCreateOrderServiceService {
    DycProOrderCreateOrderServiceRspBO createOrder(DycProOrderCreateOrderServiceReqBO reqBO);
    void syncSaleOrderNosqlByOrderId(Long reqBO);
    void updateBomPurOrder(DycProOrderCreateOrderServiceReqBO reqBO);
}
