package com.zenronix.dycpro.saas.order.todo.api;

import com.zenronix.dycpro.saas.order.todo.bo.DycProSaasOrderNoFlowTodoNoticeReqBO;
import com.zenronix.dycpro.saas.order.todo.bo.DycProSaasOrderNoFlowTodoNoticeRspBO;

/**
 * @Description 非流程待办通知服务接口
 */
public interface DycProSaasOrderNoFlowTodoNoticeService {

    /**
     * 非流程待办通知处理
     *
     * @param reqBO 请求参数
     * @return 响应参数
     */
    DycProSaasOrderNoFlowTodoNoticeRspBO dealNonFlowTodoNotice(DycProSaasOrderNoFlowTodoNoticeReqBO reqBO);

    /**
     * 非流程待办的已办处理
     *
     * @param reqBO 请求参数
     * @return 响应参数
     */
    DycProSaasOrderNoFlowTodoNoticeRspBO dealNonFlowDoneNotice(DycProSaasOrderNoFlowTodoNoticeReqBO reqBO);
}
