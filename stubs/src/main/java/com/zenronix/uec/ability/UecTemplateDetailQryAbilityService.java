// Stand-in for the evaluation center's template detail API (outside code, not available here).
package com.zenronix.uec.ability;

import com.zenronix.uec.ability.bo.UecTemplateDetailQryAbilityReqBO;
import com.zenronix.uec.ability.bo.UecTemplateDetailQryAbilityRspBO;

public interface UecTemplateDetailQryAbilityService {

    UecTemplateDetailQryAbilityRspBO qryTemplateDetail(UecTemplateDetailQryAbilityReqBO reqBO);
}
