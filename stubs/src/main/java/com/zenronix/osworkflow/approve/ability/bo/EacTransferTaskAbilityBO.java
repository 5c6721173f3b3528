// Stand-in for the workflow engine's transfer-task item (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacTransferTaskAbilityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private Long taskId;

    /** 操作人ID */
    private Long userId;

    /** 转办用户ID */
    private String transferUserId;

    /** 转办用户名称 */
    private String transferUserName;

    /** 转办单位ID */
    private String transferOrgId;

    /** 转办单位名称 */
    private String transferOrgName;

    /** 审批意见 */
    private String content;
}
