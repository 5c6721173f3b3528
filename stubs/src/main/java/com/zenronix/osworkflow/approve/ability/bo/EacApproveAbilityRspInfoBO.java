// Stand-in for the workflow engine's approve-task result item (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacApproveAbilityRspInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private String taskId;

    /** 流程是否结束 */
    private Boolean isFinish;

    /** 环节结论：undetermined 为流程未结束，否则为审批结果 */
    private String linkJudge;
}
