/*
 * Request to approve an added-signature node: who was added (a user or a role, each as a string id
 * plus a name), the numeric task id and the review text.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 加签节点审批（公共基础）REQ BO
 */
@Data
public class DycProSaasFlowAfterJoinApproveTaskReqBO implements Serializable {

    /**
     * Changing this value breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = -7750282299170515566L;

    /**
     * 加签用户
     */
    private String joinUserId;
    /**
     * 加签用户名
     */
    private String joinUserName;
    /**
     * 加签的角色
     */
    private String joinOrgId;
    /**
     * 加签的角色名
     */
    private String joinOrgName;
    /**
     * 任务ID
     */
    private Long taskId;
    /**
     * 审核描述
     */
    private String content;
}
