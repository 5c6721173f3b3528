/*
 * Response for approving an added-signature node; it declares no fields beyond those of
 * DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

/**
 * 加签节点审批（公共基础）RSP BO
 */
@Data
public class DycProSaasFlowAfterJoinApproveTaskRspBO extends DycProBaseManageRspBO {

    /**
     * Fixed serialization version; keep it unchanged when adding fields.
     */
    private static final long serialVersionUID = 4061667164064489293L;
}
