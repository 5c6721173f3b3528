// Stand-in for the order service's after-sale confirm API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.api;

import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderConfirmAfterOrderReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderConfirmAfterOrderRspBO;

public interface DycProOrderConfirmAfterOrderApiService {

    DycProOrderConfirmAfterOrderRspBO confirmAfterOrder(DycProOrderConfirmAfterOrderReqBO reqBO);
}
