// Stand-in for the workflow engine's transfer-task API (outside code, not available here).
package com.zenronix.osworkflow.approve.ability;

import com.zenronix.osworkflow.approve.ability.bo.EacTransferTaskAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacTransferTaskAbilityRspBO;

public interface EacTransferTaskAbilityService {

    /** 转办任务 */
    EacTransferTaskAbilityRspBO transferTask(EacTransferTaskAbilityReqBO reqBO);
}
