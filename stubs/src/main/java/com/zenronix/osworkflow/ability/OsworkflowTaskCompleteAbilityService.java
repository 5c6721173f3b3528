// Stand-in for the workflow engine's task-complete API (outside code, not available here).
package com.zenronix.osworkflow.ability;

import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceRespBO;

public interface OsworkflowTaskCompleteAbilityService {

    /** 办结任务并推进流程 */
    CompleteWithInstanceRespBO completeWithInstanceByMq(CompleteWithInstanceReqBO reqBO);
}
