/*
 * Handles a goods add-or-edit submission. It copies the request into the downstream type, adds the
 * configured approval switch and delegates to the downstream submit service. A "0000" reply can
 * trigger an approval process keyed by the returned audit package id, and then one image-text
 * check message per returned SKU id. Both follow-up steps reuse the original request and the
 * shared configuration fields. Any other reply code stops the request with a ZTBusinessException.
 */
package com.zenronix.dycpro.saas.commodity.spu.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sofa.sofamq.com.shade.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckObjEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckRuleTypeEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckSenceEnum;
import com.zenronix.dyc.pro.dmc.service.spu.api.DycProCommSubmitSpuService;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuReqBO;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuRspBO;
import com.zenronix.dycpro.saas.commodity.spu.api.DycProSaasCommSubmitSpuService;
import com.zenronix.dycpro.saas.commodity.spu.bo.DycProSaasCommSubmitSpuReqBO;
import com.zenronix.dycpro.saas.commodity.spu.bo.DycProSaasCommSubmitSpuRspBO;
import com.zenronix.dycpro.saas.mq.bo.DycProSaasCommDealSkuMsgForCheckParamBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 4.0商品新增编辑接口（提交版）
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.spu.api.DycProSaasCommSubmitSpuService")
public class DycProSaasCommSubmitSpuServiceImpl implements DycProSaasCommSubmitSpuService {
    @Autowired
    private DycProCommSubmitSpuService dycProCommSubmitSpuService;

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    @Value("${process.sysCode}")
    private String processSysCode;

    /**
     * Falls back to true when the property is not set; its value rides along on each downstream
     * submit request.
     */
    @Value("${ucc.approve.onShelve.agreement.switch:true}")
    private Boolean uccApproveOnShelveAgreementSwitch;

    @Value("${ucc.approve.onShelve.agreement.key}")
    private String uccApproveOnShelveAgreementKey;

    /**
     * Compared case-sensitively against "YES" before any check message is built.
     */
    @Value("${is.need.image-text.check}")
    private String isNeedImageTextCheck;

    @Value("${comm.checkrule.topic}")
    private String commCheckRuleTopic;

    @Value("${comm.checkrule.tag}")
    private String commCheckRuleTag;

    @Resource(name = "dycProCmmCheckRuleMqServiceProvider")
    private ProxyMessageProducer dycProCmmCheckRuleMqServiceProvider;

    @PostMapping("submitSpu")
    @Override
    public DycProSaasCommSubmitSpuRspBO submitSpu(@RequestBody DycProSaasCommSubmitSpuReqBO reqBO) {
        // The JSON round trip copies only the properties whose names exist on both request types;
        // others are dropped.
        DycProCommSubmitSpuReqBO dycProCommSubmitSpuReqBO = JSONObject.parseObject(JSON.toJSONString(reqBO), DycProCommSubmitSpuReqBO.class);
        dycProCommSubmitSpuReqBO.setUccApproveOnShelveAgreementSwitch(uccApproveOnShelveAgreementSwitch);
        DycProCommSubmitSpuRspBO dycProCommSubmitSpuRspBO = dycProCommSubmitSpuService.submitSpu(dycProCommSubmitSpuReqBO);
        // Any reply code other than "0000" skips both follow-up steps and throws with the
        // downstream description.
        if ("0000".equals(dycProCommSubmitSpuRspBO.getRespCode())) {
            // With no audit package id, no approval process is started, but check messages are
            // still sent.
            if (dycProCommSubmitSpuRspBO.getAuditPackageId() != null) {
                startApprovalFlow(reqBO, dycProCommSubmitSpuRspBO.getAuditPackageId());
            }
            //调用mq生成校验记录
            pushSkuCheck(reqBO,dycProCommSubmitSpuRspBO.getSkuIds());
            // An empty response object signals success; no ids from the downstream reply are
            // returned.
            return new DycProSaasCommSubmitSpuRspBO();
        }
        throw new ZTBusinessException(dycProCommSubmitSpuRspBO.getRespDesc());
    }

    /**
     * Calls toString on the request's orgId and userId, so both must be present.
     */
    private void startApprovalFlow(DycProSaasCommSubmitSpuReqBO reqBO, Long auditPackageId) {
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(uccApproveOnShelveAgreementKey);
        List<String> businessIdList = new ArrayList<>();
        // The single business id is the audit package id as text; for example, 77L becomes ["77"].
        businessIdList.add(String.valueOf(auditPackageId));
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);

        eacStartProjectAbilityReqBO.setOrgId(reqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(reqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(reqBO.getName());
        // auditResult is always preset to "pass", alongside the numeric audit package id.
        Map<String, Object> variables = new HashMap<>();
        variables.put("auditResult","pass");
        variables.put("auditPackageId", auditPackageId);
        eacStartProjectAbilityReqBO.setVariables(variables);
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
        // Failure here propagates out of submitSpu, so the check messages for this submission are
        // never sent.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("商品上架启动审批流失败，返回编码:" + eacStartProjectAbilityRspBO.getRespCode() + " , 失败原因:" + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }

    /**
     * 为每个sku推送图文校验消息
     */
    private void pushSkuCheck(DycProSaasCommSubmitSpuReqBO reqBO,List<Long> skuIds) {
        // Both conditions must hold: a null or empty SKU list sends nothing, even when the switch
        // is "YES".
        if ("YES".equals(isNeedImageTextCheck) && !CollectionUtils.isEmpty(skuIds)) {
            for (Long skuId:skuIds) {

                // Each SKU gets its own parse of the request, so setting checkObjId on one message
                // cannot affect the others.
                DycProSaasCommDealSkuMsgForCheckParamBO checkParamBO = com.alibaba.fastjson.JSON.parseObject(
                        com.alibaba.fastjson.JSON.toJSONString(reqBO), DycProSaasCommDealSkuMsgForCheckParamBO.class);
                checkParamBO.setCheckObjId(skuId);
                // The check object type and rule type codes are strings parsed to int, so they
                // must hold numeric text.
                checkParamBO.setCheckObjType(Integer.parseInt(DmcCommCheckObjEnum.AGR_GOODS.getCode()));
                checkParamBO.setCheckSceneCode(DmcCommCheckSenceEnum.ADD_GOODS.getCode());
                checkParamBO.setCheckRuleType(Integer.parseInt(DmcCommCheckRuleTypeEnum.IMAGE_CHECK.getCode()));
                // The message body carries the type "addCheckRecord" and the parameters; three SKU
                // ids produce three separate sends.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "addCheckRecord");
                jsonObject.put("execCheckRuleParamBO", checkParamBO);
                dycProCmmCheckRuleMqServiceProvider.send(
                        new ProxyMessage(commCheckRuleTopic, commCheckRuleTag, jsonObject.toJSONString()));
            }
        }
    }
}
