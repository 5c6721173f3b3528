// Stand-in for the order service's after-sale message handling API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.api;

import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgApiRspBO;

public interface DycProOrderDealAfOrderMsgApiService {

    DycProOrderDealAfOrderMsgApiRspBO dealAfOrderMsg(DycProOrderDealAfOrderMsgApiReqBO reqBO);
}
