/*
 * Spring bean that implements the notice interface. Both the to-do handler and the done handler
 * return a newly constructed response and read no request field, so each result holds only what
 * DycProBaseApiRspBO's constructor sets.
 */
package com.zenronix.dycpro.saas.order.todo.impl;

import com.zenronix.dycpro.saas.order.todo.api.DycProSaasOrderNoFlowTodoNoticeService;
import com.zenronix.dycpro.saas.order.todo.bo.DycProSaasOrderNoFlowTodoNoticeReqBO;
import com.zenronix.dycpro.saas.order.todo.bo.DycProSaasOrderNoFlowTodoNoticeRspBO;

import org.springframework.stereotype.Service;

/**
 * @Description 非流程待办通知服务实现
 */
@Service
public class DycProSaasOrderNoFlowTodoNoticeServiceImpl implements DycProSaasOrderNoFlowTodoNoticeService {

    @Override
    public DycProSaasOrderNoFlowTodoNoticeRspBO dealNonFlowTodoNotice(DycProSaasOrderNoFlowTodoNoticeReqBO reqBO) {
        return new DycProSaasOrderNoFlowTodoNoticeRspBO();
    }

    @Override
    public DycProSaasOrderNoFlowTodoNoticeRspBO dealNonFlowDoneNotice(DycProSaasOrderNoFlowTodoNoticeReqBO reqBO) {
        return new DycProSaasOrderNoFlowTodoNoticeRspBO();
    }
}
