/*
 * Saves an agreement change through the DMC save service and then, for some requests, starts an
 * approval workflow for it. saveAndSubmitAgrChng first checks the request in validateParam and
 * then calls saveAgrChngMain. Only after that save succeeds may it call startApprovalFlow, using
 * the chngApplyId the save returned. The configured switch, approval key and sysCode are shared by
 * all calls, and the switch is both sent to the center and copied into the response. Any failed
 * step throws ZTBusinessException, so a failed save never reaches approval.
 */
package com.zenronix.dycpro.saas.agr.agreement.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.dmc.service.agrchng.api.DycProAgrChngMainSaveService;
import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainSaveReqBO;
import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainSaveRspBO;
import com.zenronix.dycpro.saas.agr.agreement.api.DycProSaasAgrChngSaveAndSubmitService;
import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrChngMainBO;
import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrChngSaveAndSubmitReqBO;
import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrChngSaveAndSubmitRspBO;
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
 * 协议变更保存提交 SAAS ServiceImpl
 * <p>
 * 入参业务对象：{@link DycProSaasAgrChngSaveAndSubmitReqBO}
 * 出参业务对象：{@link DycProSaasAgrChngSaveAndSubmitRspBO}
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.agr.agreement.api.DycProSaasAgrChngSaveAndSubmitService")
public class DycProSaasAgrChngSaveAndSubmitServiceImpl implements DycProSaasAgrChngSaveAndSubmitService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasAgrChngSaveAndSubmitServiceImpl.class);

    @Autowired
    private DycProAgrChngMainSaveService dycProAgrChngMainSaveService;
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * Sent as sysCode on every approval start request; defaults to DYC when the property is unset.
     */
    @Value("${process.sysCode:DYC}")
    private String processSysCode;
    // 保存提交是否拉审批单
    @Value("${agr.approve.change.switch:true}")
    private Boolean agrChangeApproveSwitch;
    // 协议变更 审批key
    @Value("${agr.approve.change.key:AGR_CHANGE_APPROVE_KEY}")
    private String agrChangeApproveKey;

    /**
     * Exposed as POST saveAndSubmitAgrChng under the class path. Validation must run first,
     * because the later unboxing of operType and chngType and the reads of agrChngInfo rely on
     * validateParam having rejected nulls.
     */
    @Override
    @PostMapping("saveAndSubmitAgrChng")
    public DycProSaasAgrChngSaveAndSubmitRspBO saveAndSubmitAgrChng(@RequestBody DycProSaasAgrChngSaveAndSubmitReqBO bo) {

        // 集中校验入参
        validateParam(bo);

        // 调用DMC完成协议变更保存提交
        DycProAgrChngMainSaveRspBO centerRspBO = saveAgrChngMain(bo, agrChangeApproveSwitch);
        // The same switch that decides the approval below is passed down, so the center sees
        // whether approval was requested.
        log.debug("协议变更保存提交返回结果：" + JSON.toJSONString(centerRspBO));
        // The center response is copied into the SAAS response by a fastjson round trip, so only
        // properties with matching names carry over. The switch and the request's chngType are
        // then set on top.
        DycProSaasAgrChngSaveAndSubmitRspBO dycProSaasAgrChngSaveAndSubmitRspBO = JSON.parseObject(JSON.toJSONString(centerRspBO), DycProSaasAgrChngSaveAndSubmitRspBO.class);
        dycProSaasAgrChngSaveAndSubmitRspBO.setAgrChangeApproveSwitch(agrChangeApproveSwitch);
        dycProSaasAgrChngSaveAndSubmitRspBO.setChngType(bo.getAgrChngInfo().getChngType());
        dycProSaasAgrChngSaveAndSubmitRspBO.setChngApplyId(dycProSaasAgrChngSaveAndSubmitRspBO.getChngApplyId());
        dycProSaasAgrChngSaveAndSubmitRspBO.setChngApplyNo(dycProSaasAgrChngSaveAndSubmitRspBO.getChngApplyNo());
        dycProSaasAgrChngSaveAndSubmitRspBO.setAgrObjPrimaryId(dycProSaasAgrChngSaveAndSubmitRspBO.getAgrObjPrimaryId());
        dycProSaasAgrChngSaveAndSubmitRspBO.setAgrId(dycProSaasAgrChngSaveAndSubmitRspBO.getAgrId());

        // 拉起审批
        if (agrChangeApproveSwitch
                && bo.getOperType().intValue() == 1
                && (bo.getAgrChngInfo().getChngType().intValue() == 1
                || bo.getAgrChngInfo().getChngType().intValue() == 2
                || bo.getAgrChngInfo().getChngType().intValue() == 3
                || bo.getAgrChngInfo().getChngType().intValue() == 5)) {
            // Approval starts only when the switch is on, operType is 1 and chngType is 1, 2, 3 or
            // 5. It runs after the DMC save and uses the chngApplyId returned by the save. The
            // approval instance id it returns is discarded.
            startApprovalFlow(bo, agrChangeApproveKey, PublicProcInstBusiType.AGR_CHANGE_APPROVE.getCode(), dycProSaasAgrChngSaveAndSubmitRspBO.getChngApplyId());
        }
        log.debug("协议变更保存SAAS返回结果：" + JSON.toJSONString(dycProSaasAgrChngSaveAndSubmitRspBO));
        return dycProSaasAgrChngSaveAndSubmitRspBO;
    }

    /**
     * 调用审批流程发起审批
     */
    private String startApprovalFlow(DycProSaasAgrChngSaveAndSubmitReqBO agrCenterOpenReqBO, String procDefKey, String businessType, Long businessId) {
        // Builds the workflow start request. businessId, orgId and userId are turned into strings
        // with toString, so each must be non-null, and validateParam does not check orgId or
        // userId.
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(procDefKey);
        eacStartProjectAbilityReqBO.setBusinessType(businessType);
        // The workflow takes a list of business ids; this call always sends exactly one.
        List<String> businessIdList = new ArrayList<>();
        businessIdList.add(businessId.toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);
        eacStartProjectAbilityReqBO.setOrgId(agrCenterOpenReqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(agrCenterOpenReqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(agrCenterOpenReqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(agrCenterOpenReqBO.getName());

        // 设置变量信息
        Map<String, Object> variables = new HashMap<>();
        // The variable named agrObjPrimaryId receives businessId, which the only caller fills with
        // the chngApplyId from the save response, not the request's agrObjPrimaryId. auditResult
        // is always pass.
        variables.put("agrObjPrimaryId", businessId);
        variables.put("auditResult", "pass");
        eacStartProjectAbilityReqBO.setVariables(variables);

        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO;
        // startProjectByMq is called inside try, so any exception it throws is logged with its
        // cause and replaced by a business exception with a fixed message; the cause is not
        // chained.
        try {
            // 调用创建审批流程
            log.info("协议创建审批单入参eacStartProjectAbilityReqBO :" + JSON.toJSON(eacStartProjectAbilityReqBO));
            eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("协议创建审批单出参eacStartProjectAbilityRspBO:" + JSON.toJSON(eacStartProjectAbilityRspBO));
        } catch (Exception e) {
            log.error("协议创建审批单失败，原因：" + e);
            throw new ZTBusinessException("协议创建审批单失败");
        }

        // A call that returns but carries a respCode other than 0000 is also treated as a failure,
        // and the code and description go into the message.
        if (!("0000".equals(eacStartProjectAbilityRspBO.getRespCode()))) {
            throw new ZTBusinessException(
                    "调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
        }

        // Returns the approveInstId of the first element of the response's data list.
        return eacStartProjectAbilityRspBO.getData().get(0).getApproveInstId();
    }

    /**
     * 调用中心完成协议变更的保存
     */
    private DycProAgrChngMainSaveRspBO saveAgrChngMain(DycProSaasAgrChngSaveAndSubmitReqBO bo, boolean agrChangeApproveSwitch) {
        // The SAAS request is copied into the center request by serializing it to JSON and parsing
        // it back, which matches properties by name. approveSwitch is then set from the argument,
        // overriding anything copied.
        DycProAgrChngMainSaveReqBO centerReqBO = JSON.parseObject(JSON.toJSONString(bo), DycProAgrChngMainSaveReqBO.class);
        centerReqBO.setApproveSwitch(agrChangeApproveSwitch);
        DycProAgrChngMainSaveRspBO centerRspBO = dycProAgrChngMainSaveService.saveAgrChngMain(centerReqBO);
        // A respCode other than 0000 throws with the center's respDesc, which stops
        // saveAndSubmitAgrChng before any approval is started.
        if (!"0000".equals(centerRspBO.getRespCode()))
            throw new ZTBusinessException(centerRspBO.getRespDesc());
        return centerRspBO;
    }

    /**
     * 集中校验入参
     */
    private void validateParam(DycProSaasAgrChngSaveAndSubmitReqBO agrCenterAddReqBO) {
        // Checks run in this order, and the first missing value ends the request. Only presence is
        // checked, not the values of operType or chngType, so for example operType 2 passes here
        // and simply skips approval.
        if (agrCenterAddReqBO == null)
            throw new ZTBusinessException("入参[reqBO]为空");
        if (null == agrCenterAddReqBO.getOperType())
            throw new ZTBusinessException("入参【operType】不能为空！");
        if (null == agrCenterAddReqBO.getAgrChngInfo())
            throw new ZTBusinessException("入参【agrChngInfo】不能为空！");

        DycProSaasAgrChngMainBO agrChngInfo = agrCenterAddReqBO.getAgrChngInfo();
        if (null == agrChngInfo.getChngType())
            throw new ZTBusinessException("入参【agrChngInfo.chngType】不能为空！");
        if (null == agrChngInfo.getAgrObjPrimaryId())
            throw new ZTBusinessException("入参【agrChngInfo.agrObjPrimaryId】不能为空！");
    }

}
