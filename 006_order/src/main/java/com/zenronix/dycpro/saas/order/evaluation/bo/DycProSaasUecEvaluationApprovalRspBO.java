/*
 * Carries the outcome of an evaluation approval submission on top of the base manage response: the
 * reported evaluation id, whether an approval flow started, and a process instance id field.
 */
package com.zenronix.dycpro.saas.order.evaluation.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * UEC评价审批响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasUecEvaluationApprovalRspBO extends DycProBaseManageRspBO {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 流程实例ID
     */
    private String procInstId;
    
    /**
     * 是否启动审批流程
     */
    private Boolean approvalStarted;
    
    /**
     * 评价ID
     */
    private Long evaId;
}
