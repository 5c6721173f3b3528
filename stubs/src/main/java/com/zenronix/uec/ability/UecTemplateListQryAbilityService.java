// Stand-in for the evaluation center's template list API (outside code, not available here).
package com.zenronix.uec.ability;

import com.zenronix.uec.ability.bo.UecTemplateListQryAbilityReqBO;
import com.zenronix.uec.ability.bo.UecTemplateListQryAbilityRspBO;

public interface UecTemplateListQryAbilityService {

    UecTemplateListQryAbilityRspBO qryTemplateList(UecTemplateListQryAbilityReqBO reqBO);
}
