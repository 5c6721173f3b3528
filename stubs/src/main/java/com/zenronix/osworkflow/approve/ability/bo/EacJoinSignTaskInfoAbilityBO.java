// Stand-in for the workflow engine's task made by a join (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacJoinSignTaskInfoAbilityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 新任务ID */
    private Long taskId;

    /** 流程实例ID */
    private String procInstId;

    /** 业务ID */
    private String businessId;

    /** 环节ID */
    private String stepId;

    /** 业务类型 */
    private String busiType;

    /** 被加签人ID */
    private String joinUserId;

    /** 被加签人名称 */
    private String joinUserName;
}
