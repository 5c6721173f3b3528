/*
 * Response for sending an approval to-do notice; all its fields come from DycProBaseApiRspBO.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;

/**
 * 流程审批待办发送（公共基础）RSP BO
 */
@Data
public class DycProSaasAuditTodoNoticeCommonRspBO extends DycProBaseApiRspBO {
    /**
     * Fixed so serialized forms stay compatible.
     */
    private static final long serialVersionUID = 508448269372652722L;
}
