// Stand-in for the order service's JD split message API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealJdSplitOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealJdSplitOrderMsgApiRspBO;

public interface DycProOrderDealJdSplitOrderMsgApiService {

    DycProOrderDealJdSplitOrderMsgApiRspBO dealJdSplitOrderMsg(DycProOrderDealJdSplitOrderMsgApiReqBO reqBO);
}
