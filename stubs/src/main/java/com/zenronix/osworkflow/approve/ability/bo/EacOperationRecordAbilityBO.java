// Stand-in for the workflow engine's operation record (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class EacOperationRecordAbilityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 流程实例ID */
    private String procInstId;

    /** 任务ID */
    private Long taskId;

    /** 环节ID */
    private String stepId;

    /** 操作人ID */
    private String userId;

    /** 操作人名称 */
    private String userName;

    /** 操作 */
    private String action;

    /** 意见 */
    private String content;

    /** 操作时间 */
    private Date createTime;
}
