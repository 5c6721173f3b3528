/*
 * Declares one operation that turns an audit to-do notice request into its response. Unlike the
 * flow interfaces below, it has no Feign or HTTP mapping annotations.
 */
package com.zenronix.dycpro.saas.common.flow.api;

import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasAuditTodoNoticeCommonReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasAuditTodoNoticeCommonRspBO;

/**
 * 审批中心代办已办待办中心推送公共接口
 *
 */
public interface DycProSaasAuditTodoNoticeCommonService {

    DycProSaasAuditTodoNoticeCommonRspBO dealAuditTodoNotice(DycProSaasAuditTodoNoticeCommonReqBO auditTodoNoticeCommonReqBO);
}
