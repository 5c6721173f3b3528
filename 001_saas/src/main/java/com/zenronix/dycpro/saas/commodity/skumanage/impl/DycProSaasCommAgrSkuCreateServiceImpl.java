/*
 * REST endpoint that creates an agreement SKU through a downstream service and then runs follow-up
 * steps for an on-shelve request. The request is copied by a JSON round trip into the downstream
 * type, and the on-shelve approval switch from configuration is attached before the call. When
 * operType is 1, the code may start a workflow approval with the returned audit package ID, then
 * queues an image-text check message if configuration enables it. Approval starts before the check
 * message, so if approval fails an exception is thrown and no check message is sent.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckObjEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckRuleTypeEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckSenceEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuInfoOnShelveWay;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommAgrSkuCreateService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuCreateReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuCreateRspBO;
import com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommAgrSkuCreateService;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuCreateReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuCreateRspBO;
import com.zenronix.dycpro.saas.mq.bo.DycProSaasCommDealSkuMsgForCheckParamBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommAgrSkuCreateService")
public class DycProSaasCommAgrSkuCreateServiceImpl implements DycProSaasCommAgrSkuCreateService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasCommAgrSkuCreateServiceImpl.class);

    @Autowired
    private DycProCommAgrSkuCreateService dycProCommAgrSkuCreateService;

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * System code passed to the workflow service as the caller's identity when an approval is
     * started.
     */
    @Value("${process.sysCode}")
    private String processSysCode;

    /**
     * Defaults to true when the property is absent; it is sent downstream with the create request
     * and also decides here whether approval starts.
     */
    @Value("${ucc.approve.onShelve.agreement.switch:true}")
    private Boolean uccApproveOnShelveAgreementSwitch;

    /**
     * Process definition key for the approval workflow; it defaults to an empty string when unset.
     */
    @Value("${ucc.approve.onShelve.agreement.key:}")
    private String uccApproveOnShelveAgreementKey;

    // 是否需要图文违规检测
    @Value("${is.need.image-text.check}")
    private String isNeedImageTextCheck;

    /**
     * Topic and, below, tag used for the image-text check message.
     */
    @Value("${comm.checkrule.topic}")
    private String commCheckRuleTopic;

    @Value("${comm.checkrule.tag}")
    private String commCheckRuleTag;

    /**
     * Producer that publishes check-rule messages; pushSkuCheck is its only user in this class.
     */
    @Resource(name = "dycProCmmCheckRuleMqServiceProvider")
    private ProxyMessageProducer dycProCmmCheckRuleMqServiceProvider;

    @Override
    @PostMapping("createAgrSku")
    public DycProSaasCommAgrSkuCreateRspBO createAgrSku(@RequestBody DycProSaasCommAgrSkuCreateReqBO reqBO) {
        DycProCommAgrSkuCreateReqBO dycProCommAgrSkuCreateReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProCommAgrSkuCreateReqBO.class);
        // 协议商品上架送审开关
        dycProCommAgrSkuCreateReqBO.setUccApproveOnShelveAgreementSwitch(uccApproveOnShelveAgreementSwitch);
        log.info("协议商品创建服务入参:{}",JSON.toJSONString(dycProCommAgrSkuCreateReqBO));
        DycProCommAgrSkuCreateRspBO dycProCommAgrSkuCreateRspBO = dycProCommAgrSkuCreateService.createAgrSku(dycProCommAgrSkuCreateReqBO);
        log.info("协议商品创建服务出参:{}",JSON.toJSONString(dycProCommAgrSkuCreateRspBO));
        // The SKU must have been created successfully before any follow-up; a code other than
        // "0000" aborts with the downstream description.
        if (!"0000".equals(dycProCommAgrSkuCreateRspBO.getRespCode())) {
            throw new ZTBusinessException(dycProCommAgrSkuCreateRspBO.getRespDesc());
        }
        // Only operType 1 gets the follow-up steps; for any other value the method returns right
        // after creation.
        if (reqBO.getOperType() == 1) {
            // 上架操作的，处理后续的业务
            if (uccApproveOnShelveAgreementSwitch && reqBO.getCreateSkuInfo().getOnShelveWay().equals(Integer.parseInt(DmcCommSkuInfoOnShelveWay.AUTO.getCode()))) {
                // 商品上架送审通知审批流
                startApprovalFlow(reqBO, dycProCommAgrSkuCreateRspBO);
            }
            // 上架完成后进行图文检测
            pushSkuCheck(reqBO, dycProCommAgrSkuCreateRspBO.getSkuId());
        }
        // Returns a new empty response; the skuId and audit package ID from downstream are not
        // copied into it.
        return new DycProSaasCommAgrSkuCreateRspBO();
    }

    /**
     * Builds the workflow start request from configuration, the caller's org and user fields, and
     * the audit package ID returned by the create call. By the time this runs the SKU already
     * exists downstream, so an exception here reports an error even though creation succeeded.
     */
    private void startApprovalFlow(DycProSaasCommAgrSkuCreateReqBO reqBO,DycProCommAgrSkuCreateRspBO dycProCommAgrSkuCreateRspBO){
        // 启动审批流程
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(uccApproveOnShelveAgreementKey);
        List<String> businessIdList = new ArrayList<>();
        // The audit package ID is the only business ID given to the workflow, and it is sent again
        // below as a process variable.
        businessIdList.add(dycProCommAgrSkuCreateRspBO.getAuditPackageId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);
        eacStartProjectAbilityReqBO.setOrgId(reqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(reqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(reqBO.getName());
        Map<String, Object> variables = new HashMap<>();
        // The process variables mark the audit result as "pass" and carry the audit package ID for
        // the workflow to use.
        variables.put("auditResult", "pass");
        variables.put("auditPackageId", dycProCommAgrSkuCreateRspBO.getAuditPackageId());
        eacStartProjectAbilityReqBO.setVariables(variables);
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO;
        try {
            log.info("商品上架启动审批流入参:{}",JSON.toJSONString(eacStartProjectAbilityReqBO));
            // Any exception from the MQ-based start is logged and rethrown as a business exception
            // with a fixed message, so the caller never sees the original exception type.
            eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("商品上架启动审批流出参:{}",JSON.toJSONString(eacStartProjectAbilityRspBO));
        } catch (Exception e) {
            log.error("商品上架启动审批流异常，原因：" + e);
            throw new ZTBusinessException("商品上架启动审批流异常");
        }
        // A reply that arrives but holds a code other than "0000" fails with both the code and the
        // description in the message.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("商品上架启动审批流失败，返回编码:" + eacStartProjectAbilityRspBO.getRespCode() + " , 失败原因:" + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }

    /**
     * Sends a check message only when the flag is exactly "YES", which is case-sensitive; any
     * other value, including "yes", skips the check.
     */
    private void pushSkuCheck(DycProSaasCommAgrSkuCreateReqBO reqBO, Long skuId) {
        if ("YES".equals(isNeedImageTextCheck)) {
            // The JSON round trip fills the check parameters from request fields with matching
            // names; the object type, scene and rule type set below then fix it as an image check
            // of a newly added agreement good.
            DycProSaasCommDealSkuMsgForCheckParamBO checkParamBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProSaasCommDealSkuMsgForCheckParamBO.class);
            checkParamBO.setCheckObjId(skuId);
            // The enum codes are held as strings, so object type and rule type are parsed to
            // integers while the scene code stays a string.
            checkParamBO.setCheckObjType(Integer.parseInt(DmcCommCheckObjEnum.AGR_GOODS.getCode()));
            checkParamBO.setCheckSceneCode(DmcCommCheckSenceEnum.ADD_GOODS.getCode());
            checkParamBO.setCheckRuleType(Integer.parseInt(DmcCommCheckRuleTypeEnum.IMAGE_CHECK.getCode()));
            // The message body is a JSON object whose "type" field names the action and whose
            // execCheckRuleParamBO field holds the parameters; it is sent as a string on the
            // configured topic and tag.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "addCheckRecord");
            jsonObject.put("execCheckRuleParamBO", checkParamBO);
            dycProCmmCheckRuleMqServiceProvider.send(new ProxyMessage(commCheckRuleTopic, commCheckRuleTag, jsonObject.toJSONString()));
        }
    }
}
