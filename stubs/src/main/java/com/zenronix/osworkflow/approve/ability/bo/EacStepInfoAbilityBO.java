// Stand-in for the workflow engine's step of a task (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacStepInfoAbilityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private Long taskId;

    /** 环节ID */
    private String stepId;

    /** 审批设置 */
    private EacStepApproveAbilityBO approve;
}
