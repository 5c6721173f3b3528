/*
 * Request for the button configuration of one approval step, keyed only by the task instance id
 * string.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 审批流 - 审批环节按钮配置查询入参
 */
@Data
public class DycProSaasFlowQueryApproveStepConfigReqBO implements Serializable {

    private static final long serialVersionUID = 6608237512983046121L;
    /**
     * 任务ID
     */
    private String taskInstId;
}
