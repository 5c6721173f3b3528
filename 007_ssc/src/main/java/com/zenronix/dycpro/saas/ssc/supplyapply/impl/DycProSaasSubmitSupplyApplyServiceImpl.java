/*
 * Submits a supply application through a REST POST endpoint and, when auditing is on, starts an
 * approval process for the new application. The SaaS request is copied into the downstream request
 * by a JSON round-trip and passed to the downstream submit service. The returned application id is
 * then used for the process start. The downstream response is copied back the same way as the
 * result. A response code other than "0000" from either call ends the request with a
 * ZTBusinessException. The three configured values are read at startup and shared by every call.
 */
package com.zenronix.dycpro.saas.ssc.supplyapply.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.supplyapply.api.DycProSscSubmitSupplyApplyService;
import com.zenronix.dyc.pro.dmc.service.supplyapply.bo.DycProSscSubmitSupplyApplyReqBO;
import com.zenronix.dyc.pro.dmc.service.supplyapply.bo.DycProSscSubmitSupplyApplyRspBO;
import com.zenronix.dycpro.saas.ssc.supplyapply.api.DycProSaasSubmitSupplyApplyService;
import com.zenronix.dycpro.saas.ssc.supplyapply.bo.DycProSaasSubmitSupplyApplyReqBO;
import com.zenronix.dycpro.saas.ssc.supplyapply.bo.DycProSaasSubmitSupplyApplyRspBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.ssc.supplyapply.api.DycProSaasSubmitSupplyApplyService")
public class DycProSaasSubmitSupplyApplyServiceImpl implements DycProSaasSubmitSupplyApplyService {

    @Autowired
    private DycProSscSubmitSupplyApplyService dycProSscSubmitSupplyApplyService;
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * Defaults to "DYC" when the property is absent, and is sent as the process system code.
     */
    @Value("${process.sysCode:DYC}")
    private String processSysCode;
    /**
     * Has no default, so the property must be set for the bean to be created.
     */
    @Value("${ssc.supplyApply.audit.key}")
    private String processKey;
    /**
     * Defaults to true. It is both passed downstream and used to decide whether the approval
     * process is started.
     */
    @Value("${ssc.supplyApply.audit.switch:true}")
    private Boolean auditSwitch;

    @Override
    @PostMapping(value = "createSupplyApply")
    public DycProSaasSubmitSupplyApplyRspBO createSupplyApply(@RequestBody DycProSaasSubmitSupplyApplyReqBO reqBO) {

        // The JSON round-trip copies same-named fields into the downstream request type and drops
        // any the target lacks.
        DycProSscSubmitSupplyApplyReqBO dycProSscSubmitSupplyApplyReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProSscSubmitSupplyApplyReqBO.class);
        dycProSscSubmitSupplyApplyReqBO.setAuditSwitch(auditSwitch);
        DycProSscSubmitSupplyApplyRspBO dycProSscSubmitSupplyApplyRspBO = dycProSscSubmitSupplyApplyService.submitSupplyApply(dycProSscSubmitSupplyApplyReqBO);
        // "0000" is the only success code accepted. On any other code, the downstream description
        // becomes the exception message and no process is started.
        if (!"0000".equals(dycProSscSubmitSupplyApplyRspBO.getRespCode())) {
            throw new ZTBusinessException(dycProSscSubmitSupplyApplyRspBO.getRespDesc());
        }
        if(auditSwitch){
            //调用EAC启动流程
            EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
            eacStartProjectAbilityReqBO.setSysCode(processSysCode);
            eacStartProjectAbilityReqBO.setProcDefKey(processKey);
            // The application id is used as the partition key and as the only business id, so id
            // 123 gives "123" for both.
            eacStartProjectAbilityReqBO.setPartitionKey(dycProSscSubmitSupplyApplyRspBO.getSupplyApplyId().toString());
            Map<String,Object> variables = new HashMap<>();
            variables.put("auditId",dycProSscSubmitSupplyApplyRspBO.getSupplyApplyId());
            // The process variables carry the id as auditId and a fixed auditResult of "pass".
            variables.put("auditResult","pass");
            eacStartProjectAbilityReqBO.setVariables(variables);
            // String concatenation turns a null user id into the text "null" instead of throwing.
            eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId()+"");
            List<String> strings = new ArrayList<>();
            strings.add(dycProSscSubmitSupplyApplyRspBO.getSupplyApplyId().toString());
            eacStartProjectAbilityReqBO.setBusinessIdList(strings);
            EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            // A failure here is raised after the downstream submit has already succeeded.
            if(!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())){
                throw new ZTBusinessException("调用流程审批启动失败,异常编码【"+eacStartProjectAbilityRspBO.getRespCode()+"】,"+eacStartProjectAbilityRspBO.getRespDesc());
            }
        }
        // Copied back by the same JSON round-trip, so only same-named fields reach the SaaS
        // response.
        return JSON.parseObject(JSON.toJSONString(dycProSscSubmitSupplyApplyRspBO), DycProSaasSubmitSupplyApplyRspBO.class);
    }
}
