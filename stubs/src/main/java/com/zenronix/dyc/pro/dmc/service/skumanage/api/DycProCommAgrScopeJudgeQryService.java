// Stand-in for the commodity service's agreement scope API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.api;

import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryRspBO;

public interface DycProCommAgrScopeJudgeQryService {

    DycProCommAgrScopeJudgeQryRspBO qryAgrScopeJudge(DycProCommAgrScopeJudgeQryReqBO reqBO);
}
