/*
 * Request data for adding a signer to an approval task: the acting user, the task and approval
 * center, the added person's ID, name and organization, and the reason for adding them.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 审批流 - 加签流程
 *
 */
@Data
public class DycProSaasFlowBeforeJoinApproveTaskReqBO implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 5310475417631719834L;

    /**
     * 操作人ID
     */
    private Long userId;

    /**
     * 被加签人ID
     */
    private String joinUserId;

    /**
     * 被加签人名称
     */
    private String joinUserName;

    /**
     * 被加签人机构ID
     */
    private String joinOrgId;

    /**
     * 被加签人机构名称
     */
    private String joinOrgName;

    /**
     * 任务ID
     */
    private Long taskId;

    /**
     * 审批流中心编码
     */
    private String centerCode;

    /**
     * 加签原因
     */
    private String content;

}
