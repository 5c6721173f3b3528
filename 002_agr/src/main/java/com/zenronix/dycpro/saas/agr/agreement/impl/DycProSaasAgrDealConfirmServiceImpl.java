/*
 * Confirms an agreement creation or an agreement change, optionally starting an approval workflow
 * before handing the confirmation to the DMC confirm service. dealAgrConfirm validates the request
 * in judge and picks the create or change path by confirmType. Each path starts approval only when
 * its own switch is on and operType is 1, then calls dealAgrConfirmCenter with that same switch.
 * Creation and change keep separate switches and approval keys but share the sysCode and the
 * workflow call. Approval happens first, so a failure there throws before the DMC service is
 * called.
 */
package com.zenronix.dycpro.saas.agr.agreement.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcAgrConfirmType;
import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.dmc.service.agreement.api.DycProAgrDealConfirmService;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDealConfirmReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDealConfirmRspBO;
import com.zenronix.dycpro.saas.agr.agreement.api.DycProSaasAgrDealConfirmService;
import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrDealConfirmReqBO;
import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrDealConfirmRspBO;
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
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 协议处理确认 SAAS ServiceImpl
 * <p>
 * 入参业务对象：{@link DycProSaasAgrDealConfirmReqBO}
 * 出参业务对象：{@link DycProSaasAgrDealConfirmRspBO}
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.agr.agreement.api.DycProSaasAgrDealConfirmService")
public class DycProSaasAgrDealConfirmServiceImpl implements DycProSaasAgrDealConfirmService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasAgrDealConfirmServiceImpl.class);

    @Autowired
    private DycProAgrDealConfirmService dycProAgrDealConfirmService;
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * Sent as sysCode on every approval start request; defaults to DYC.
     */
    @Value("${process.sysCode:DYC}")
    private String processSysCode;

    /**
     * 协议创建相关
     */
    // 保存提交是否拉审批单
    @Value("${agr.approve.create.switch:true}")
    private Boolean agrCreateApproveSwitch;
    // 协议创建 审批key
    @Value("${agr.approve.create.key:AGR_CREATE_APPROVE}")
    private String agrCreateApproveKey;


    /**
     * 协议变更相关
     */
    // 保存提交是否拉审批单
    @Value("${agr.approve.change.switch:true}")
    private Boolean agrChangeApproveSwitch;
    // 协议变更 审批key
    @Value("${agr.approve.change.key:AGR_CHANGE_APPROVE}")
    private String agrChangeApproveKey;

    @Override
    @PostMapping("dealAgrConfirm")
    public DycProSaasAgrDealConfirmRspBO dealAgrConfirm(@RequestBody DycProSaasAgrDealConfirmReqBO agrDealConfirmReqBO) {
        // judge makes sure operType, confirmType and agrObjPrimaryId are present, and chngApplyId
        // for a change, before either path unboxes them.
        judge(agrDealConfirmReqBO);

        // confirmType is compared with the CREATE and CHANGE codes of DmcAgrConfirmType parsed as
        // integers, so a code that is not numeric would fail here with NumberFormatException.
        if (agrDealConfirmReqBO.getConfirmType().equals(Integer.parseInt(DmcAgrConfirmType.CREATE.getCode()))) {
            // 创建
            dealAgrCreate(agrDealConfirmReqBO);
        } else if (agrDealConfirmReqBO.getConfirmType().equals(Integer.parseInt(DmcAgrConfirmType.CHANGE.getCode()))) {
            // 变更
            dealAgrChange(agrDealConfirmReqBO);
        } else {
            // Any confirmType that matches neither code is rejected after validation, with nothing
            // started or saved.
            throw new ZTBusinessException("未知的确认类型");
        }
        // An empty response is returned; nothing from the workflow or the DMC call is passed back.
        return new DycProSaasAgrDealConfirmRspBO();
    }

    /**
     * Create path: the approval's business id and its agrObjPrimaryId variable are both the
     * request's agrObjPrimaryId. The returned approval instance id is discarded.
     */
    private void dealAgrCreate(DycProSaasAgrDealConfirmReqBO agrDealConfirmReqBO) {
        // 拉起审批
        if (agrCreateApproveSwitch
                && agrDealConfirmReqBO.getOperType().intValue() == 1) {
            Map<String, Object> variables = new HashMap<>();
            variables.put("agrObjPrimaryId", agrDealConfirmReqBO.getAgrObjPrimaryId());
            startApprovalFlow(agrDealConfirmReqBO, agrCreateApproveKey, PublicProcInstBusiType.AGR_CREATE_APPROVE.getCode(), agrDealConfirmReqBO.getAgrObjPrimaryId(), variables);
        }

        // 调用DMC
        dealAgrConfirmCenter(agrDealConfirmReqBO, agrCreateApproveSwitch);
    }

    /**
     * Change path: the business id and the chngApplyId variable both come from the request's
     * chngApplyId, which judge requires when confirmType is CHANGE.
     */
    private void dealAgrChange(DycProSaasAgrDealConfirmReqBO agrDealConfirmReqBO) {
        // 拉起审批
        if (agrChangeApproveSwitch
                && agrDealConfirmReqBO.getOperType().intValue() == 1) {
            Map<String, Object> variables = new HashMap<>();
            variables.put("chngApplyId", agrDealConfirmReqBO.getChngApplyId());
            startApprovalFlow(agrDealConfirmReqBO, agrChangeApproveKey, PublicProcInstBusiType.AGR_CHANGE_APPROVE.getCode(), agrDealConfirmReqBO.getChngApplyId(), variables);
        }

        // 调用DMC
        dealAgrConfirmCenter(agrDealConfirmReqBO, agrChangeApproveSwitch);
    }

    /**
     * 调用审批流程发起审批
     *
     * @return 审批实例ID
     */
    private String startApprovalFlow(DycProSaasAgrDealConfirmReqBO agrDealConfirmReqBO, String procDefKey, String businessType, Long businessId, Map<String, Object> variables) {
        // orgId, userId and businessId are turned into strings with toString, so each must be
        // non-null; judge checks businessId but not orgId or userId.
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(procDefKey);
        List<String> businessIdList = new ArrayList<>();
        businessIdList.add(businessId.toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);
        eacStartProjectAbilityReqBO.setOrgId(agrDealConfirmReqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(agrDealConfirmReqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(agrDealConfirmReqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(agrDealConfirmReqBO.getName());

        // 设置变量信息
        if (variables == null) {
            variables = new HashMap<>();
        }
        eacStartProjectAbilityReqBO.setVariables(variables);
        variables.put("auditResult", "pass");

        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO;
        // Any exception from startProjectByMq is logged with its cause and replaced by a business
        // exception with a fixed message.
        try {
            // 调用创建审批流程
            log.info("协议创建审批单入参eacStartProjectAbilityReqBO :" + JSON.toJSON(eacStartProjectAbilityReqBO));
            eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("协议创建审批单出参eacStartProjectAbilityRspBO:" + JSON.toJSON(eacStartProjectAbilityRspBO));
        } catch (Exception e) {
            log.error("协议创建审批单失败，原因：" + e);
            throw new ZTBusinessException("协议创建审批单失败");
        }

        // A response whose respCode is not 0000 also fails, with the code and description in the
        // message.
        if (!("0000".equals(eacStartProjectAbilityRspBO.getRespCode()))) {
            throw new ZTBusinessException(
                    "调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
        }

        // Returns the approveInstId of the first element of the response's data list.
        return eacStartProjectAbilityRspBO.getData().get(0).getApproveInstId();
    }

    private void dealAgrConfirmCenter(DycProSaasAgrDealConfirmReqBO agrDealConfirmReqBO, Boolean approveSwitch) {
        // The SAAS request is copied into the DMC request through a JSON round trip that matches
        // properties by name. approveSwitch then carries the switch of the path taken.
        DycProAgrDealConfirmReqBO dycProAgrDealConfirmReqBO = JSON.parseObject(JSON.toJSONString(agrDealConfirmReqBO), DycProAgrDealConfirmReqBO.class);
        dycProAgrDealConfirmReqBO.setApproveSwitch(approveSwitch);
        DycProAgrDealConfirmRspBO dycProAgrDealConfirmRspBO = dycProAgrDealConfirmService.dealAgrConfirm(dycProAgrDealConfirmReqBO);
        // A respCode other than 0000 throws with the DMC's respDesc; an approval already started
        // above is not undone here.
        if (!"0000".equals(dycProAgrDealConfirmRspBO.getRespCode()))
            throw new ZTBusinessException(dycProAgrDealConfirmRspBO.getRespDesc());
    }

    /**
     * Checks run in order, and the first failure ends the request. For these non-collection values
     * ObjectUtils.isEmpty is true only for null, so for example operType 0 passes.
     */
    private void judge(DycProSaasAgrDealConfirmReqBO agrDealConfirmReqBO) {
        //确认结果
        if (ObjectUtils.isEmpty(agrDealConfirmReqBO.getOperType()))
            throw new ZTBusinessException("【确认结果】不能为空");
        //协议确认类型
        if (ObjectUtils.isEmpty(agrDealConfirmReqBO.getConfirmType()))
            throw new ZTBusinessException("【协议确认类型】不能为空");
        //协议对象ID
        if (ObjectUtils.isEmpty(agrDealConfirmReqBO.getAgrObjPrimaryId()))
            throw new ZTBusinessException("【协议对象唯一ID】不能为空");
        // chngApplyId is required only for the CHANGE type; a CREATE confirmation may omit it.
        if (agrDealConfirmReqBO.getConfirmType().equals(Integer.parseInt(DmcAgrConfirmType.CHANGE.getCode())) &&
                ObjectUtils.isEmpty(agrDealConfirmReqBO.getChngApplyId())) {
            throw new ZTBusinessException("【变更申请ID】不能为空");
        }
    }


}
