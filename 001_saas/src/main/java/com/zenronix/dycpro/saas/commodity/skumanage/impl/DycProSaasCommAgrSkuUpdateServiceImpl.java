/*
 * Updates an agreement SKU through a POST endpoint, then starts the follow-up work the update
 * calls for. The request is checked, copied into the downstream update service's request type,
 * given the configured approval switches, and passed to that service. If the update succeeds and
 * operType is 1, the busiType it returns selects a process-definition key for starting an approval
 * workflow. Unless that busiType is the edit-approval code, a message asking for an image check of
 * the SKU is also queued. The injected configuration fields are the only state the methods share.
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
import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommAgrSkuUpdateService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuUpdateReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuUpdateRspBO;
import com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommAgrSkuUpdateService;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuUpdateReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuUpdateRspBO;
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
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The controller path names the service interface, and the one operation is mapped under it as
 * updateAgrSku.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommAgrSkuUpdateService")
public class DycProSaasCommAgrSkuUpdateServiceImpl implements DycProSaasCommAgrSkuUpdateService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasCommAgrSkuUpdateServiceImpl.class);

    @Autowired
    private DycProCommAgrSkuUpdateService dycProCommAgrSkuUpdateService;
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;
    /**
     * Sent as the sysCode of every workflow start request.
     */
    @Value("${process.sysCode}")
    private String processSysCode;
    /**
     * Both approval switches default to true and are only forwarded on the downstream update
     * request; this class never reads them itself.
     */
    @Value("${ucc.approve.onShelve.agreement.switch:true}")
    private Boolean uccApproveOnShelveAgreementSwitch;
    /**
     * Both process-definition keys default to empty when the property is unset.
     */
    @Value("${ucc.approve.onShelve.agreement.key:}")
    private String uccApproveOnShelveAgreementKey;
    @Value("${ucc.approve.edit.agreement.switch:true}")
    private Boolean uccApproveEditAgreementSwitch;
    @Value("${ucc.approve.edit.agreement.key:}")
    private String uccApproveEditAgreementKey;

    /**
     * Check messages go out only when this value equals "YES" exactly, matching case; any other
     * value turns them off.
     */
    @Value("${is.need.image-text.check}")
    private String isNeedImageTextCheck;

    /**
     * The topic and tag together address the check-rule message sent through the producer below.
     */
    @Value("${comm.checkrule.topic}")
    private String commCheckRuleTopic;

    @Value("${comm.checkrule.tag}")
    private String commCheckRuleTag;

    @Resource(name = "dycProCmmCheckRuleMqServiceProvider")
    private ProxyMessageProducer dycProCmmCheckRuleMqServiceProvider;

    @Override
    @PostMapping("updateAgrSku")
    public DycProSaasCommAgrSkuUpdateRspBO updateAgrSku(@RequestBody DycProSaasCommAgrSkuUpdateReqBO reqBO) {
        // Validation runs first, so an update with no SKU info is rejected before any downstream
        // call.
        judge(reqBO);
        // Serializing to JSON and parsing back copies properties with matching names into the
        // downstream request type.
        DycProCommAgrSkuUpdateReqBO dycProCommAgrSkuUpdateReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProCommAgrSkuUpdateReqBO.class);
        dycProCommAgrSkuUpdateReqBO.setUccApproveOnShelveAgreementSwitch(uccApproveOnShelveAgreementSwitch);
        dycProCommAgrSkuUpdateReqBO.setUccApproveEditAgreementSwitch(uccApproveEditAgreementSwitch);
        log.info("协议商品修改服务入参:{}", JSON.toJSONString(dycProCommAgrSkuUpdateReqBO));
        DycProCommAgrSkuUpdateRspBO dycProCommAgrSkuUpdateRspBO = dycProCommAgrSkuUpdateService.updateAgrSku(dycProCommAgrSkuUpdateReqBO);
        log.info("协议商品修改服务出参:{}", JSON.toJSONString(dycProCommAgrSkuUpdateRspBO));
        // Any response code other than "0000" aborts with the downstream description, so a failed
        // update never starts a workflow or sends a check message.
        if(!"0000".equals(dycProCommAgrSkuUpdateRspBO.getRespCode())){
            throw new ZTBusinessException(dycProCommAgrSkuUpdateRspBO.getRespDesc());
        }
        // Example: the on-shelf approval busiType starts a workflow with the on-shelf key and also
        // sends the check message. The edit approval busiType starts a workflow but sends no
        // message. Any other busiType starts no workflow but still sends the message.
        if(reqBO.getOperType() == 1) {
            if (PublicProcInstBusiType.AGR_SKU_ON_SHELVES_APPROVE.getCode().equals(dycProCommAgrSkuUpdateRspBO.getBusiType())) {
                // 协议商品上架审批
                startApprovalFlow(reqBO, dycProCommAgrSkuUpdateRspBO, uccApproveOnShelveAgreementKey);
            } else if (PublicProcInstBusiType.AGR_SKU_EDIT_APPROVE.getCode().equals(dycProCommAgrSkuUpdateRspBO.getBusiType())) {
                // 协议商品修改审批
                startApprovalFlow(reqBO, dycProCommAgrSkuUpdateRspBO, uccApproveEditAgreementKey);
            }
            //修改审批时不发送图文内容校验消息
            if(!(PublicProcInstBusiType.AGR_SKU_EDIT_APPROVE.getCode().equals(dycProCommAgrSkuUpdateRspBO.getBusiType()))) {
                //发送校验图文内容的消息
                pushSkuCheck(reqBO, reqBO.getUpdateSkuInfo().getSkuId());
            }
        }
        // The caller always gets a fresh empty response; downstream results such as auditPackageId
        // are not copied into it.
        return new DycProSaasCommAgrSkuUpdateRspBO();
    }

    // 启动审批流
    private void startApprovalFlow(DycProSaasCommAgrSkuUpdateReqBO reqBO, DycProCommAgrSkuUpdateRspBO dycProCommAgrSkuUpdateRspBO, String procDefKey) {
        // The workflow's single business id is the audit package id returned by the downstream
        // update, so that id must be non-null here.
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(procDefKey);
        List<String> businessIdList = new ArrayList<>();
        businessIdList.add(dycProCommAgrSkuUpdateRspBO.getAuditPackageId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);
        // orgId and userId are converted with toString, so the request must carry both.
        eacStartProjectAbilityReqBO.setOrgId(reqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(reqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(reqBO.getName());
        Map<String, Object> variables = new HashMap<>();
        // The process variables hold a fixed "pass" result and the raw audit package id, next to
        // its string form in the business id list.
        variables.put("auditResult", "pass");
        variables.put("auditPackageId", dycProCommAgrSkuUpdateRspBO.getAuditPackageId());
        eacStartProjectAbilityReqBO.setVariables(variables);
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO;
        // Any exception from the start call is logged and replaced by a generic business
        // exception, so the caller does not get the original cause.
        try {
            log.info("协议商品启动审批流入参:{}", JSON.toJSONString(eacStartProjectAbilityReqBO));
            eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("协议商品启动审批流出参:{}", JSON.toJSONString(eacStartProjectAbilityRspBO));
        } catch (Exception e) {
            log.error("协议商品启动审批流异常，原因：" + e);
            throw new ZTBusinessException("协议商品启动审批流异常");
        }
        // A start call that returns normally with a code other than "0000" also fails, and the
        // message carries its code and description.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("协议商品启动审批流失败，返回编码:" + eacStartProjectAbilityRspBO.getRespCode() + " , 失败原因:" + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }

    private void pushSkuCheck(DycProSaasCommAgrSkuUpdateReqBO reqBO, Long skuId){
        if ("YES".equals(isNeedImageTextCheck)){
            // The whole request is copied into the check parameters by a JSON round trip; the
            // target id, object type, scene and rule type are then set explicitly.
            DycProSaasCommDealSkuMsgForCheckParamBO checkParamBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProSaasCommDealSkuMsgForCheckParamBO.class);
            checkParamBO.setCheckObjId(skuId);
            // The enum codes are strings, so the object type and rule type codes are parsed to
            // integers; a non-numeric code would throw NumberFormatException.
            checkParamBO.setCheckObjType(Integer.parseInt(DmcCommCheckObjEnum.AGR_GOODS.getCode()));
            checkParamBO.setCheckSceneCode(DmcCommCheckSenceEnum.ADD_GOODS.getCode());
            checkParamBO.setCheckRuleType(Integer.parseInt(DmcCommCheckRuleTypeEnum.IMAGE_CHECK.getCode()));
            JSONObject jsonObject = new JSONObject();
            // The message body wraps the parameters under execCheckRuleParamBO with the type
            // addCheckRecord.
            jsonObject.put("type","addCheckRecord");
            jsonObject.put("execCheckRuleParamBO", checkParamBO);
            dycProCmmCheckRuleMqServiceProvider.send(new ProxyMessage(commCheckRuleTopic,commCheckRuleTag,jsonObject.toJSONString()));
        }
    }

    private void judge(DycProSaasCommAgrSkuUpdateReqBO reqBO) {
        // For a plain bean only null counts as empty; ObjectUtils.isEmpty also treats empty
        // arrays, collections, maps and strings as empty.
        if (ObjectUtils.isEmpty(reqBO.getUpdateSkuInfo())) {
            throw new ZTBusinessException("【sku修改信息】不能为空");
        }
    }
}
