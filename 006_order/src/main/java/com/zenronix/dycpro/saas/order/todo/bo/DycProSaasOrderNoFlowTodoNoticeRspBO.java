/*
 * Response object for both notice handlers. It adds no fields, so everything it carries comes from
 * DycProBaseApiRspBO.
 */
package com.zenronix.dycpro.saas.order.todo.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;

/**
 * @Description SaaS通用审批代办信息扩展RspBO
 */
@Data
public class DycProSaasOrderNoFlowTodoNoticeRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 508448269372652722L;
}
