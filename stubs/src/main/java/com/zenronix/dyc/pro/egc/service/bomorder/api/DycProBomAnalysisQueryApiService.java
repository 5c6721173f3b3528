// Stand-in for the order service's BOM-order API: interface DycProBomAnalysisQueryApiService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomAnalysisQueryApiReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomAnalysisQueryApiRspBO;

public interface DycProBomAnalysisQueryApiService {
    DycProBomAnalysisQueryApiRspBO queryBomAnalysisList(DycProBomAnalysisQueryApiReqBO reqBO);
}
