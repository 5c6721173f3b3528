// Stand-in for the workflow engine's join-signer API (outside code, not available here).
package com.zenronix.osworkflow.approve.ability;

import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityRspBO;

public interface EacJoinSignTaskAbilityService {

    /** 加签（前加签 / 后加签） */
    EacJoinSignTaskAbilityRspBO joinSignTask(EacJoinSignTaskAbilityReqBO reqBO);
}
