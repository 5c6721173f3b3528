// Stand-in for the workflow engine's approval-task query API (outside code, not available here).
package com.zenronix.osworkflow.approve.ability;

import com.zenronix.osworkflow.approve.ability.bo.EacQueryBusinessIdAbilityRepBO;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryBusinessIdAbilityRspBO;

public interface EacQueryApproveTaskListAbilityService {

    /** 查询任务的业务ID与环节 */
    EacQueryBusinessIdAbilityRspBO queryBusinessId(EacQueryBusinessIdAbilityRepBO reqBO);
}
