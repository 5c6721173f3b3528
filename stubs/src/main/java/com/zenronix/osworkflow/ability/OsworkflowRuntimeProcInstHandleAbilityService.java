// Stand-in for the workflow engine's process-instance handling API (outside code, not available here).
package com.zenronix.osworkflow.ability;

import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;

public interface OsworkflowRuntimeProcInstHandleAbilityService {

    /** 删除（终止）单个流程实例 */
    DeleteProcInstSingleRespBO deleteProcInstSingle(DeleteProcInstSingleReqBO reqBO);
}
