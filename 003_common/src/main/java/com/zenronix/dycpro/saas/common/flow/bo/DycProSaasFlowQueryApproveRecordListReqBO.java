/*
 * Request for the approval history of one flow, keyed only by the process instance id string.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 审批流 - 审批记录查询入参
 */
@Data
public class DycProSaasFlowQueryApproveRecordListReqBO implements Serializable {

    private static final long serialVersionUID = 2285043917406253710L;
    /**
     * 流程实例ID
     */
    private String procInstId;
}
