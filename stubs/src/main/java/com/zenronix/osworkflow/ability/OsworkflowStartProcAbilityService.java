// Stand-in for the workflow engine's process-start API (outside code, not available here).
package com.zenronix.osworkflow.ability;

import com.zenronix.osworkflow.ability.bo.StartWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.StartWithInstanceRespBO;

public interface OsworkflowStartProcAbilityService {

    /** 启动业务流程实例 */
    StartWithInstanceRespBO startWithInstanceByMq(StartWithInstanceReqBO reqBO);
}
