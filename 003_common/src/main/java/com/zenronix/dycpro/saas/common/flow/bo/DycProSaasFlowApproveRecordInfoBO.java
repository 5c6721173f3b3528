/*
 * Serializable entry in an approval flow's history: the process instance, task and step it belongs
 * to, the operator, the action, the comment and the time. The approval record list response holds
 * rows of this type.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 流程审批记录信息（BO）
 */
@Data
public class DycProSaasFlowApproveRecordInfoBO implements Serializable {

    private static final long serialVersionUID = -1838650742250961532L;
    /**
     * 流程实例ID
     */
    private String procInstId;
    /**
     * 任务ID
     */
    private Long taskId;
    /**
     * 环节ID
     */
    private String stepId;
    /**
     * 操作人ID
     */
    private String userId;
    /**
     * 操作人名称
     */
    private String userName;
    /**
     * 操作
     */
    private String action;
    /**
     * 审批意见
     */
    private String content;
    /**
     * 操作时间
     */
    private Date createTime;
}
