// Stand-in for the workflow engine's approval-task API (outside code, not available here).
package com.zenronix.osworkflow.approve.ability;

import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityRspBO;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityRspBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStepInfoAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStepInfoAbilityRspBO;

public interface EacRuTaskAbilityService {

    /** 审批任务 */
    EacApproveAbilityRspBO approveByMq(EacApproveAbilityReqBO reqBO);

    /** 查询任务所在环节的设置 */
    EacStepInfoAbilityRspBO queryApproveStepList(EacStepInfoAbilityReqBO reqBO);

    /** 中止审批实例 */
    EacRuInstAbilityRspBO suspensionApprove(EacRuInstAbilityReqBO reqBO);
}
