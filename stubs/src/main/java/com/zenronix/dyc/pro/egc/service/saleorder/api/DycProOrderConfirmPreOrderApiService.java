// Stand-in for the order service's pre-order confirm API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmPreOrderApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmPreOrderApiRspBO;

public interface DycProOrderConfirmPreOrderApiService {

    DycProOrderConfirmPreOrderApiRspBO confirmPreOrder(DycProOrderConfirmPreOrderApiReqBO reqBO);
}
