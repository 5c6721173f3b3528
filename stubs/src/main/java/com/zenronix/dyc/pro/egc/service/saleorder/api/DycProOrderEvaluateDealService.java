// Stand-in for the order service's evaluation state API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderEvaluateDealReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderEvaluateDealRspBO;

public interface DycProOrderEvaluateDealService {

    DycProOrderEvaluateDealRspBO dealEvaluate(DycProOrderEvaluateDealReqBO reqBO);
}
