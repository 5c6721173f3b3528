/*
 * Handles a POST that freezes a main account. It first calls the FSC freeze service and then, when
 * the freeze approval switch is on, starts an approval process through the workflow ability
 * service. The FSC reply counts as success by busiCode 0, while the workflow reply still needs
 * respCode 0000. The freeze is applied before the approval flow starts, and a later approval
 * failure is reported as an exception without reversing it. Every failure path ends in a
 * ZTBusinessException rather than a returned error object.
 */
package com.zenronix.dycpro.saas.order.account.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import com.zenronix.dyc.pro.fsc.service.account.api.FscMainAccountFreezeService;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountFreezeReqBO;
import com.zenronix.dycpro.saas.order.account.api.DycProSaasFscMainAccountFreezeService;
import com.zenronix.dycpro.saas.order.account.bo.DycProSaasFscMainAccountFreezeRspBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * FSC主账户冻结服务实现（SAAS层）
 * 功能：调用FSC主账户冻结服务，并可选地启动审批流
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.account.api.DycProSaasFscMainAccountFreezeService")
public class DycProSaasFscMainAccountFreezeServiceImpl implements DycProSaasFscMainAccountFreezeService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasFscMainAccountFreezeServiceImpl.class);

    /**
     * Performs the actual freeze; its manage-style reply is judged by busiCode and busiMsg.
     */
    @Autowired
    private FscMainAccountFreezeService fscMainAccountFreezeService;

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * System code placed on every approval start request built in startApprovalFlow.
     */
    @Value("${process.sysCode}")
    private String processSysCode;

    // FSC冻结审批开关（true启用审批，false不启用）
    @Value("${ucc.approve.fsc.freeze.switch:true}")
    private Boolean uccApproveFscFreezeSwitch;

    // FSC冻结审批流Key
    @Value("${ucc.approve.fsc.freeze.key:FSC_APPROVE_FREEZE_KEY}")
    private String uccApproveFscFreezeKey;

    @Override
    @PostMapping("updateMainAccountFreeze")
    public DycProSaasFscMainAccountFreezeRspBO updateMainAccountFreeze(@RequestBody FscMainAccountFreezeReqBO reqBO) {
        // Returned only on success; the catch block sets busiCode -1 but then throws, so callers
        // never receive this object on failure.
        DycProSaasFscMainAccountFreezeRspBO rspBO = new DycProSaasFscMainAccountFreezeRspBO();

        try {
            // 1. 入参日志
            log.info("FSC主账户冻结服务（SAAS层）入参：{}", JSON.toJSONString(reqBO));

            // 2. 调用FSC主账户冻结服务
            log.info("调用FSC主账户冻结服务，账户ID：{}, 账户号码：{}", reqBO.getAccountId(), reqBO.getAccountNo());
            // The freeze is applied here, before any approval is requested; if starting the
            // approval fails later, this method does not undo it.
            DycProBaseManageRspBO fscRspBO = fscMainAccountFreezeService.updateMainAccountFreeze(reqBO);
            log.info("FSC主账户冻结服务返回：{}", JSON.toJSONString(fscRspBO));

            // 3. 检查FSC返回结果
            if (fscRspBO == null || !"0".equals(fscRspBO.getBusiCode())) {
                // A null reply uses the fixed message; otherwise the FSC busiMsg becomes the
                // exception text.
                String errorMsg = fscRspBO != null ? fscRspBO.getBusiMsg() : "FSC冻结服务返回为空";
                log.error("FSC主账户冻结失败：{}", errorMsg);
                // Thrown inside the try, so the catch below wraps it again with the freeze failure
                // prefix.
                throw new ZTBusinessException(errorMsg);
            }

            log.info("FSC主账户冻结成功，账户ID：{}", reqBO.getAccountId());

            // 4. 判断是否启用审批流
            if (uccApproveFscFreezeSwitch) {
                log.info("FSC冻结审批开关已开启，准备启动审批流");

                // 启动审批流
                startApprovalFlow(reqBO);

                // Reached only when startApprovalFlow returns normally, which means the workflow
                // service replied 0000.
                rspBO.setApprovalStarted(true);
                log.info("FSC冻结审批流启动成功");
            } else {
                log.info("FSC冻结审批开关未开启，无需启动审批流");
                rspBO.setApprovalStarted(false);
            }

            rspBO.setBusiCode("0");
            rspBO.setBusiMsg("冻结操作成功");
            return rspBO;

        } catch (Exception e) {
            // Catches every exception, including the business exceptions thrown above, so an FSC
            // busiMsg of X reaches the caller as the failure prefix followed by X.
            log.error("FSC主账户冻结（SAAS层）系统异常", e);
            rspBO.setBusiCode("-1");
            rspBO.setBusiMsg("冻结操作失败：" + e.getMessage());
            throw new ZTBusinessException("FSC主账户冻结失败：" + e.getMessage());
        }
    }

    /**
     * Builds one workflow start request for the account and sends it through the message-queue
     * entry point; it returns normally only when the workflow reply code is 0000 and throws
     * otherwise.
     */
    private void startApprovalFlow(FscMainAccountFreezeReqBO reqBO) {
        // 构建审批流请求参数
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(uccApproveFscFreezeKey);

        // 业务ID（账户ID）
        List<String> businessIdList = new ArrayList<>();
        // The business ID list holds exactly one entry, the account ID as a string; a null
        // accountId, orgId or userId throws NullPointerException, which the caller's catch turns
        // into a business exception.
        businessIdList.add(reqBO.getAccountId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);

        // 机构信息
        eacStartProjectAbilityReqBO.setOrgId(reqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(reqBO.getOrgName());

        // 用户信息
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(reqBO.getName());

        // 审批流变量
        Map<String, Object> variables = new HashMap<>();
        variables.put("accountId", reqBO.getAccountId());
        variables.put("accountNo", reqBO.getAccountNo());
        // Every request carries the constant operation type FREEZE and the account number, and no
        // amounts are sent.
        variables.put("operationType", "FREEZE");
        eacStartProjectAbilityReqBO.setVariables(variables);

        // 备注
        eacStartProjectAbilityReqBO.setRemark(reqBO.getRemark());

        // 调用审批流服务
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO;
        try {
            log.info("FSC冻结启动审批流入参：{}", JSON.toJSONString(eacStartProjectAbilityReqBO));
            // An exception from this call is logged with its cause but rethrown with a fixed
            // message, so the caller's final message omits the original reason.
            eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("FSC冻结启动审批流出参：{}", JSON.toJSONString(eacStartProjectAbilityRspBO));
        } catch (Exception e) {
            log.error("FSC冻结启动审批流异常，原因：" + e.getMessage(), e);
            throw new ZTBusinessException("FSC冻结启动审批流异常");
        }

        // 检查审批流启动结果
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            // The message carries both the returned code and its description from the workflow
            // reply.
            throw new ZTBusinessException("FSC冻结启动审批流失败，返回编码:" + eacStartProjectAbilityRspBO.getRespCode() + " , 失败原因:" + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }
}
