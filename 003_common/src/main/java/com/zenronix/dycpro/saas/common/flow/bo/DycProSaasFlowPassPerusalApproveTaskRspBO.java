/*
 * Response for passing a perusal node in the approval flow; it declares no fields, so everything
 * comes from DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

/**
 * 审批流 - 审批流过传阅节点出参
 *
 */
@Data
public class DycProSaasFlowPassPerusalApproveTaskRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 6876550798811537621L;
}
