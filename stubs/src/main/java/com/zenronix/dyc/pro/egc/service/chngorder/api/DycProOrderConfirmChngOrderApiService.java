// Stand-in for the order service's change order confirm API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.chngorder.api;

import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmChngOrderReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmChngOrderRspBO;

public interface DycProOrderConfirmChngOrderApiService {

    DycProOrderConfirmChngOrderRspBO confirmChngOrder(DycProOrderConfirmChngOrderReqBO reqBO);
}
