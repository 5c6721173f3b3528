/*
 * Empty result for the task handover; any status fields come from the inherited base response.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;

/**
 * 审批任务转办出参
 *
 */
@Data
public class DycProSaasFlowTransforApproveTaskRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = -2084695115239211949L;
}
