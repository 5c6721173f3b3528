// Stand-in for the workflow engine's approve-task item (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class EacApproveAbilityReqInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private String taskId;

    /** 审批人ID */
    private String userId;

    /** 审批人名称 */
    private String name;

    /** 审批意见 */
    private String approveAdvice;

    /** 流程变量，auditResult 为审批结果 */
    private Map<String, Object> variables;
}
