/*
 * Task-completion response that adds no fields; its content comes entirely from
 * DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

/**
 * 审批流 - 完成流程出参
 *
 */
@Data
public class DycProSaasFlowCompleteApproveTaskRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = -253893979746016963L;
}
