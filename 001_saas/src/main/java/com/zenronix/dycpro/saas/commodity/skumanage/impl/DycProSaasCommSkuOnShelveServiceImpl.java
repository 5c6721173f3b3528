/*
 * Puts a SKU on the shelf for the SaaS layer. The request is copied into the downstream request
 * type and sent to the downstream on-shelf service. If that succeeds, an approval process may be
 * started for the returned audit package. Approval needs three things: the matching source switch
 * is on, the returned SKU source is e-commerce or agreement, and the operation flag is not the
 * mandatory value. dealSkuOnShelve picks the process key and calls startApprovalFlow, and every
 * failure on the way is raised as ZTBusinessException.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommSkuOnShelveService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuOnShelveReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuOnShelveRspBO;
import com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommSkuOnShelveService;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuOnShelveReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuOnShelveRspBO;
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
 * SAAS商品上架服务实现类
 *
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommSkuOnShelveService")
public class DycProSaasCommSkuOnShelveServiceImpl implements DycProSaasCommSkuOnShelveService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasCommSkuOnShelveServiceImpl.class);
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;
    @Value("${process.sysCode}")
    private String processSysCode;
    /**
     * Enables approval for e-commerce SKUs and is also the only switch forwarded downstream as the
     * approve flag, whatever the SKU source.
     */
    @Value("${ucc.approve.onShelve.ecommerce.switch}")
    private Boolean uccApproveOnShelveEcommerceSwitch;
    @Value("${ucc.approve.onShelve.ecommerce.key}")
    private String uccApproveOnShelveEcommerceKey;
    @Value("${ucc.approve.onShelve.agreement.switch}")
    private Boolean uccApproveOnShelveAgrSwitch;
    @Value("${ucc.approve.onShelve.agreement.key}")
    private String uccApproveOnShelveAgrKey;
    @Autowired
    private DycProCommSkuOnShelveService dycProCommSkuOnShelveService;

    /**
     * An operFlag of 2 skips approval entirely; ECOMMERCE shares the value 2 but is compared
     * against skuSource, not operFlag.
     */
    private static final Integer MANDATORY_SHELVES = 2;
    private static final Integer ECOMMERCE = 2;
    private static final Integer AGR = 3;

    @Override
    @PostMapping("dealSkuOnShelve")
    public DycProSaasCommSkuOnShelveRspBO dealSkuOnShelve(@RequestBody DycProSaasCommSkuOnShelveReqBO reqBO) {
        // The JSON round trip copies fields with matching names from the SaaS request into the
        // downstream request type.
        DycProCommSkuOnShelveReqBO dycProCommSkuOnShelveReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProCommSkuOnShelveReqBO.class);
        dycProCommSkuOnShelveReqBO.setApproveOnShelveSwitch(uccApproveOnShelveEcommerceSwitch);
        log.info("商品上架服务入参:{}", JSON.toJSONString(dycProCommSkuOnShelveReqBO));
        DycProCommSkuOnShelveRspBO dycProCommSkuOnShelveRspBO = dycProCommSkuOnShelveService.dealSkuOnShelve(dycProCommSkuOnShelveReqBO);
        log.info("商品上架服务出参:{}", JSON.toJSONString(dycProCommSkuOnShelveRspBO));
        // Any code other than "0000" aborts with the downstream description before any approval is
        // attempted.
        if (!"0000".equals(dycProCommSkuOnShelveRspBO.getRespCode())) {
            throw new ZTBusinessException(dycProCommSkuOnShelveRspBO.getRespDesc());
        }
        // For example, skuSource 3 with the agreement switch on and operFlag 1 starts one
        // agreement flow, while the same request with operFlag 2 starts none; skuSource cannot
        // match both 2 and 3, so at most one flow is started.
        if (uccApproveOnShelveEcommerceSwitch && ECOMMERCE.equals(dycProCommSkuOnShelveRspBO.getSkuSource()) && !MANDATORY_SHELVES.equals(reqBO.getOperFlag())) {
            startApprovalFlow(reqBO, dycProCommSkuOnShelveRspBO, uccApproveOnShelveEcommerceKey);
        }
        if (uccApproveOnShelveAgrSwitch && AGR.equals(dycProCommSkuOnShelveRspBO.getSkuSource()) && !MANDATORY_SHELVES.equals(reqBO.getOperFlag())) {
            startApprovalFlow(reqBO, dycProCommSkuOnShelveRspBO, uccApproveOnShelveAgrKey);
        }
        // Success is an empty response; errors surface only as exceptions.
        return new DycProSaasCommSkuOnShelveRspBO();
    }

    /**
     * Assembles the start request from configuration, the caller's organisation and user, and the
     * audit package id, then submits it through startProjectByMq under the given process key.
     */
    private void startApprovalFlow(DycProSaasCommSkuOnShelveReqBO reqBO, DycProCommSkuOnShelveRspBO dycProCommSkuOnShelveRspBO, String procDefKey) {
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(procDefKey);
        List<String> businessIdList = new ArrayList<>();
        // getAuditPackageId, getOrgId and getUserId must be non-null, since calling toString on
        // null throws NullPointerException before the request is sent.
        businessIdList.add(dycProCommSkuOnShelveRspBO.getAuditPackageId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);
        eacStartProjectAbilityReqBO.setOrgId(reqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(reqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(reqBO.getName());
        Map<String, Object> variables = new HashMap<>();
        // The process receives a fixed "pass" audit result plus the audit package id as variables.
        variables.put("auditResult", "pass");
        variables.put("auditPackageId", dycProCommSkuOnShelveRspBO.getAuditPackageId());
        eacStartProjectAbilityReqBO.setVariables(variables);
        eacStartProjectAbilityReqBO.setRemark(reqBO.getReason());
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO;
        // Exceptions from the submission are logged and rethrown as a generic business exception,
        // so the original cause appears only in the log.
        try {
            log.info("商品上架启动审批流入参:{}", JSON.toJSONString(eacStartProjectAbilityReqBO));
            eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("商品上架启动审批流出参:{}", JSON.toJSONString(eacStartProjectAbilityRspBO));
        } catch (Exception e) {
            log.error("商品上架启动审批流异常，原因：" + e);
            throw new ZTBusinessException("商品上架启动审批流异常");
        }
        // When the call returns normally but with a non-"0000" code, the message includes both
        // that code and its description.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("商品上架启动审批流失败，返回编码:" + eacStartProjectAbilityRspBO.getRespCode() + " , 失败原因:" + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }
}
