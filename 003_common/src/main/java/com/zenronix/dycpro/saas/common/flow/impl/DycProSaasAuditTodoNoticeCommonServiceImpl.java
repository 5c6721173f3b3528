/*
 * Looks up the business order id and workflow step behind an approval task and writes both back
 * into the caller's request object. The task type decides whether the workflow lookup searches
 * current or historical tasks. The returned result is always empty, so callers must read the
 * enriched request after the call.
 */
package com.zenronix.dycpro.saas.common.flow.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasAuditTodoNoticeCommonService;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasAuditTodoNoticeCommonReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasAuditTodoNoticeCommonRspBO;
import com.zenronix.osworkflow.approve.ability.EacQueryApproveTaskListAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryBusinessIdAbilityRepBO;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryBusinessIdAbilityRspBO;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 审批待办通知处理
 *
 */
@Service
public class DycProSaasAuditTodoNoticeCommonServiceImpl implements DycProSaasAuditTodoNoticeCommonService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasAuditTodoNoticeCommonServiceImpl.class);
    @Autowired
    private EacQueryApproveTaskListAbilityService eacQueryApproveTaskListAbilityService;

    @Override
    public DycProSaasAuditTodoNoticeCommonRspBO dealAuditTodoNotice(DycProSaasAuditTodoNoticeCommonReqBO reqBO) {
        //查询业务订单id和节点id
        EacQueryBusinessIdAbilityRepBO eacRepBO = new EacQueryBusinessIdAbilityRepBO();
        // Only type "1" queries live tasks; any other value, including null, searches history.
        if ("1".equals(reqBO.getTaskType())) {
            eacRepBO.setIsHistory(false);
        } else {
            eacRepBO.setIsHistory(true);
        }
        eacRepBO.setTaskId(reqBO.getTaskId());
        log.debug("EacQueryApproveTaskListAbilityService入参:{}",JSON.toJSONString(eacRepBO));
        EacQueryBusinessIdAbilityRspBO eacQueryBusinessIdAbilityRspBO =
                eacQueryApproveTaskListAbilityService.queryBusinessId(eacRepBO);
        log.debug("EacQueryApproveTaskListAbilityService出参:{}",JSON.toJSONString(eacQueryBusinessIdAbilityRspBO));
        // Long.parseLong throws NumberFormatException if the returned business id is null or not
        // numeric, so the lookup must yield a numeric id such as "1024".
        reqBO.setAuditOrderId(Long.parseLong(eacQueryBusinessIdAbilityRspBO.getBusinessId()));
        // A batch number the caller already supplied is kept; the step id only fills a blank one,
        // for example "" or whitespace.
        if (StringUtils.isBlank(reqBO.getBatchNo())){
            reqBO.setBatchNo(eacQueryBusinessIdAbilityRspBO.getStepId());
        }
        return new DycProSaasAuditTodoNoticeCommonRspBO();
    }
}
