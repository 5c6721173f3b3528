// Stand-in for the order service's after-sale order complete API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.api;

import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderCompleteAfterOrderReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderCompleteAfterOrderRspBO;

public interface DycProOrderCompleteAfterOrderService {

    DycProOrderCompleteAfterOrderRspBO completeAfterOrder(DycProOrderCompleteAfterOrderReqBO reqBO);
}
