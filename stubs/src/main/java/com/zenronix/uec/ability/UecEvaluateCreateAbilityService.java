// Stand-in for the evaluation center's evaluation create API (outside code, not available here).
package com.zenronix.uec.ability;

import com.zenronix.uec.ability.bo.UecEvaluateCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecEvaluateCreateAbilityRspBO;

public interface UecEvaluateCreateAbilityService {

    UecEvaluateCreateAbilityRspBO createEvaluate(UecEvaluateCreateAbilityReqBO reqBO);
}
