// Stand-in for the evaluation center's audit order create API (outside code, not available here).
package com.zenronix.uec.ability;

import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityRspBO;

public interface UecAuditOrderCreateAbilityService {

    UecAuditOrderCreateAbilityRspBO dealAuditOrderCreate(UecAuditOrderCreateAbilityReqBO reqBO);
}
