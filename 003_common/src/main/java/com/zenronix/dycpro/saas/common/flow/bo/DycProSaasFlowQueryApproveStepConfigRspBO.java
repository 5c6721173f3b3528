/*
 * Response of the approval step button configuration. It keeps the approve buttons and the reject
 * buttons in separate lists of the same config info type.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import java.util.List;

import lombok.Data;

/**
 * 审批流 - 审批环节按钮配置查询出参
 */
@Data
public class DycProSaasFlowQueryApproveStepConfigRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1975270836109468432L;
    /**
     * 审批按钮配置
     */
    private List<DycProSaasFlowApproveStepConfigInfoBO> approveButtonConfig;
    /**
     * 驳回按钮配置
     */
    private List<DycProSaasFlowApproveStepConfigInfoBO> rejectButtonConfig;
}
