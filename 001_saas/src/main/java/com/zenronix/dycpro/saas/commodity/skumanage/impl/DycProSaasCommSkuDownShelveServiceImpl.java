/*
 * Takes a SKU down from the shelf for the SaaS layer. The request is copied into the downstream
 * request type and passed to the downstream take-down service. If that call succeeds and the
 * returned SKU source matches an enabled approval switch, an approval process is started for the
 * returned audit package. dealSkuDownShelve drives the flow and hands startApprovalFlow the
 * process key that fits the source. Both methods report failure by throwing ZTBusinessException
 * rather than through the returned object, and the switches, keys and system code come from
 * configuration shared by every request.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommSkuDownShelveService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuDownShelveReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuDownShelveRspBO;
import com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommSkuDownShelveService;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuOnShelveReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuDownShelveRspBO;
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
 * SAAS商品下架服务实现类
 *
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommSkuDownShelveService")
public class DycProSaasCommSkuDownShelveServiceImpl implements DycProSaasCommSkuDownShelveService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasCommSkuDownShelveServiceImpl.class);
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;
    /**
     * Sent as the system code on every approval start request built by startApprovalFlow.
     */
    @Value("${process.sysCode}")
    private String processSysCode;
    /**
     * Enables approval for e-commerce SKUs; the same value is also passed downstream as the
     * approve switch, so the downstream call sees it for agreement SKUs too.
     */
    @Value("${ucc.approve.downShelve.ecommerce.switch}")
    private Boolean uccApproveDownShelveEcommerceSwitch;
    @Value("${ucc.approve.downShelve.ecommerce.key}")
    private String uccApproveDownShelveEcommerceKey;
    @Value("${ucc.approve.downShelve.agreement.switch}")
    private Boolean uccApproveDownShelveAgrSwitch;
    @Value("${ucc.approve.downShelve.agreement.key}")
    private String uccApproveDownShelveAgrKey;
    /**
     * Compared against skuSource from the downstream response: 2 selects the e-commerce process
     * key, 3 the agreement key.
     */
    private static final Integer ECOMMERCE = 2;
    private static final Integer AGR = 3;
    @Autowired
    private DycProCommSkuDownShelveService dycProCommSkuDownShelveService;

    @Override
    @PostMapping("dealSkuDownShelve")
    public DycProSaasCommSkuDownShelveRspBO dealSkuDownShelve(@RequestBody DycProSaasCommSkuOnShelveReqBO reqBO) {
        // Serializing to JSON and parsing back copies every field whose name matches between the
        // two request types; fields with no counterpart are dropped.
        DycProCommSkuDownShelveReqBO dycProCommSkuDownShelveReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProCommSkuDownShelveReqBO.class);
        dycProCommSkuDownShelveReqBO.setApproveDownShelveSwitch(uccApproveDownShelveEcommerceSwitch);
        log.info("商品下架服务入参:{}", JSON.toJSONString(dycProCommSkuDownShelveReqBO));
        DycProCommSkuDownShelveRspBO dycProCommSkuDownShelveRspBO = dycProCommSkuDownShelveService.dealSkuDownShelve(dycProCommSkuDownShelveReqBO);
        log.info("商品下架服务出参:{}", JSON.toJSONString(dycProCommSkuDownShelveRspBO));
        // Only "0000" counts as success; any other code, null included, throws with the downstream
        // description, so no approval flow is started.
        if (!"0000".equals(dycProCommSkuDownShelveRspBO.getRespCode())) {
            throw new ZTBusinessException(dycProCommSkuDownShelveRspBO.getRespDesc());
        }
        // The two checks are separate, but skuSource cannot equal both 2 and 3, so at most one
        // flow starts; for example, source 3 with the agreement switch on starts one flow with the
        // agreement key, while source 1 starts none.
        if (uccApproveDownShelveEcommerceSwitch && ECOMMERCE.equals(dycProCommSkuDownShelveRspBO.getSkuSource())) {
            startApprovalFlow(reqBO, dycProCommSkuDownShelveRspBO, uccApproveDownShelveEcommerceKey);
        }
        if (uccApproveDownShelveAgrSwitch && AGR.equals(dycProCommSkuDownShelveRspBO.getSkuSource())) {
            startApprovalFlow(reqBO, dycProCommSkuDownShelveRspBO, uccApproveDownShelveAgrKey);
        }
        // An empty response signals success; callers learn of failure only through thrown
        // exceptions.
        return new DycProSaasCommSkuDownShelveRspBO();
    }

    /**
     * Builds the approval start request for one audit package and submits it through
     * startProjectByMq, with procDefKey choosing the process definition; it runs only after the
     * take-down call has returned success.
     */
    private void startApprovalFlow(DycProSaasCommSkuOnShelveReqBO reqBO, DycProCommSkuDownShelveRspBO dycProCommSkuDownShelveRspBO, String procDefKey) {
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(procDefKey);
        List<String> businessIdList = new ArrayList<>();
        // The audit package id becomes the single business id; it, orgId and userId must be
        // non-null, because toString on null throws NullPointerException before anything is sent.
        businessIdList.add(dycProCommSkuDownShelveRspBO.getAuditPackageId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);
        eacStartProjectAbilityReqBO.setOrgId(reqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(reqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(reqBO.getName());
        Map<String, Object> variables = new HashMap<>();
        // Process variables carry a fixed "pass" result and the audit package id for the approval
        // process to read.
        variables.put("auditResult", "pass");
        variables.put("auditPackageId", dycProCommSkuDownShelveRspBO.getAuditPackageId());
        eacStartProjectAbilityReqBO.setVariables(variables);
        eacStartProjectAbilityReqBO.setRemark(reqBO.getReason());
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO;
        // Any exception from the call is logged and replaced by a generic business exception, so
        // the caller sees only the fixed message and the cause stays in the log.
        try {
            log.info("商品下架启动审批流入参:{}", JSON.toJSONString(eacStartProjectAbilityReqBO));
            eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("商品下架启动审批流出参:{}", JSON.toJSONString(eacStartProjectAbilityRspBO));
        } catch (Exception e) {
            log.error("商品下架启动审批流异常，原因：" + e);
            throw new ZTBusinessException("商品下架启动审批流异常");
        }
        // A response that does arrive but carries a code other than "0000" is reported with both
        // its code and its description.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("商品下架启动审批流失败，返回编码:" + eacStartProjectAbilityRspBO.getRespCode() + " , 失败原因:" + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }
}
