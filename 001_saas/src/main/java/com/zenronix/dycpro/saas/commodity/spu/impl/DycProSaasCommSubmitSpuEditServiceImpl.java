/*
 * Maps a goods-edit submission onto the downstream edit request and calls the downstream edit
 * service. On a "0000" reply it may start an approval process, then queues image-text check
 * messages for the returned SKUs. startApprovalFlow and pushSkuCheck both read the incoming
 * request and the injected configuration values. A non-"0000" reply from either remote call ends
 * the request with a ZTBusinessException. Approval runs first, so a failed approval start sends no
 * check messages.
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
import com.zenronix.dyc.pro.dmc.service.spu.api.DycProCommSubmitSpuEditService;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuEditReqBO;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuEditRspBO;
import com.zenronix.dycpro.saas.commodity.spu.api.DycProSaasCommSubmitSpuEditService;
import com.zenronix.dycpro.saas.commodity.spu.bo.DycProSaasCommSubmitSpuEditReqBO;
import com.zenronix.dycpro.saas.commodity.spu.bo.DycProSaasCommSubmitSpuEditRspBO;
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
 * 4.0-商品复制编辑生成新商品（提交版）
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.spu.api.DycProSaasCommSubmitSpuEditService")
public class DycProSaasCommSubmitSpuEditServiceImpl implements DycProSaasCommSubmitSpuEditService {

    @Autowired
    private DycProCommSubmitSpuEditService dycProCommSubmitSpuEditService;

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    @Value("${process.sysCode}")
    private String processSysCode;

    /**
     * Defaults to true when the property is absent; it is not read here but is forwarded on every
     * downstream edit request.
     */
    @Value("${ucc.approve.onShelve.agreement.switch:true}")
    private Boolean uccApproveOnShelveAgreementSwitch;

    @Value("${ucc.approve.onShelve.agreement.key}")
    private String uccApproveOnShelveAgreementKey;

    /**
     * Only the exact string "YES" turns the per-SKU check messages on; any other value, including
     * other letter cases, leaves them off.
     */
    @Value("${is.need.image-text.check}")
    private String isNeedImageTextCheck;

    @Value("${comm.checkrule.topic}")
    private String commCheckRuleTopic;

    @Value("${comm.checkrule.tag}")
    private String commCheckRuleTag;

    /**
     * pushSkuCheck sends one message per SKU through this producer, to the topic and tag
     * configured above.
     */
    @Resource(name = "dycProCmmCheckRuleMqServiceProvider")
    private ProxyMessageProducer dycProCmmCheckRuleMqServiceProvider;

    @PostMapping("submitSpuEdit")
    @Override
    public DycProSaasCommSubmitSpuEditRspBO submitSpuEdit(@RequestBody DycProSaasCommSubmitSpuEditReqBO reqBO) {
        // Serializes the request to JSON and parses it into the downstream type, so only
        // properties whose names match on both types are carried over.
        DycProCommSubmitSpuEditReqBO dycProCommSubmitSpuEditReqBO = JSONObject.parseObject(JSON.toJSONString(reqBO), DycProCommSubmitSpuEditReqBO.class);
        dycProCommSubmitSpuEditReqBO.setUccApproveOnShelveAgreementSwitch(uccApproveOnShelveAgreementSwitch);
        DycProCommSubmitSpuEditRspBO dycProCommSubmitSpuEditRspBO = dycProCommSubmitSpuEditService.submitSpuEdit(dycProCommSubmitSpuEditReqBO);
        // Only "0000" counts as success; any other code becomes a ZTBusinessException carrying the
        // downstream description, and neither approval nor checks are started.
        if ("0000".equals(dycProCommSubmitSpuEditRspBO.getRespCode())) {
            // A null audit package id means no approval is needed, so only the check messages
            // follow.
            if (dycProCommSubmitSpuEditRspBO.getAuditPackageId() != null) {
                //启动审批流
                startApprovalFlow(reqBO, dycProCommSubmitSpuEditRspBO.getAuditPackageId());
            }
            //调用mq生成校验记录
            pushSkuCheck(reqBO, dycProCommSubmitSpuEditRspBO.getSkuIds());
            // The success response is empty; the caller learns of success only through the absence
            // of an exception.
            return new DycProSaasCommSubmitSpuEditRspBO();
        }
        throw new ZTBusinessException(dycProCommSubmitSpuEditRspBO.getRespDesc());
    }

    /**
     * The request's orgId and userId must be non-null, because toString is called on them.
     */
    private void startApprovalFlow(DycProSaasCommSubmitSpuEditReqBO reqBO, Long auditPackageId) {
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(uccApproveOnShelveAgreementKey);
        List<String> businessIdList = new ArrayList<>();
        // The audit package id becomes the single business id; for example, 1024L is sent as
        // ["1024"].
        businessIdList.add(String.valueOf(auditPackageId));
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);

        eacStartProjectAbilityReqBO.setOrgId(reqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(reqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(reqBO.getName());
        // Presets auditResult to "pass" and passes the audit package id again, as a Long, as a
        // process variable.
        Map<String, Object> variables = new HashMap<>();
        variables.put("auditResult", "pass");
        variables.put("auditPackageId", auditPackageId);
        eacStartProjectAbilityReqBO.setVariables(variables);
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
        // A non-"0000" code aborts the whole submit with an exception that names both the code and
        // the description.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("商品上架启动审批流失败，返回编码:" + eacStartProjectAbilityRspBO.getRespCode() + " , 失败原因:" + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }

    /**
     * 为每个sku推送图文校验消息
     */
    private void pushSkuCheck(DycProSaasCommSubmitSpuEditReqBO reqBO, List<Long> skuIds) {
        // CollectionUtils.isEmpty treats null like an empty list, so a reply without SKU ids sends
        // nothing.
        if ("YES".equals(isNeedImageTextCheck) && !CollectionUtils.isEmpty(skuIds)) {
            for (Long skuId : skuIds) {

                // A fresh copy of the request is parsed for each SKU, so the fields set below
                // never carry over from one message to the next.
                DycProSaasCommDealSkuMsgForCheckParamBO checkParamBO = com.alibaba.fastjson.JSON.parseObject(
                        com.alibaba.fastjson.JSON.toJSONString(reqBO), DycProSaasCommDealSkuMsgForCheckParamBO.class);
                checkParamBO.setCheckObjId(skuId);
                checkParamBO.setCheckObjType(Integer.parseInt(DmcCommCheckObjEnum.AGR_GOODS.getCode()));
                checkParamBO.setCheckSceneCode(DmcCommCheckSenceEnum.ADD_GOODS.getCode());
                checkParamBO.setCheckRuleType(Integer.parseInt(DmcCommCheckRuleTypeEnum.IMAGE_CHECK.getCode()));
                // For skuIds [11, 12], two messages go out with checkObjId 11 and 12, each wrapped
                // under "execCheckRuleParamBO" with type "addCheckRecord".
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "addCheckRecord");
                jsonObject.put("execCheckRuleParamBO", checkParamBO);
                dycProCmmCheckRuleMqServiceProvider.send(
                        new ProxyMessage(commCheckRuleTopic, commCheckRuleTag, jsonObject.toJSONString()));
            }
        }
    }
}
