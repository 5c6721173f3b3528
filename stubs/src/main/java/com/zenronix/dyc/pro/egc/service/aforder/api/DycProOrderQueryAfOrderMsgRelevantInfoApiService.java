// Stand-in for the order service's after-sale message related-info query API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.api;

import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO;

public interface DycProOrderQueryAfOrderMsgRelevantInfoApiService {

    DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO queryAfOrderMsgRelevantInfo(DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO reqBO);
}
