/*
 * Tells a client which buttons to show for one running approval task. It looks up the step
 * configuration of the single task instance in the workflow's task service and reads the
 * control-type and return-phase settings of the first step returned. The approve list always
 * starts with pass and reject, followed by one entry for each enabled control option; the reject
 * list holds one entry per enabled return option. Entries appear in the fixed order of the
 * if-statements, and a response code other than 0000 throws a business exception with the
 * service's description.
 */
package com.zenronix.dycpro.saas.common.flow.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowQueryApproveStepConfigService;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowApproveStepConfigInfoBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveStepConfigReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveStepConfigRspBO;
import com.zenronix.osworkflow.approve.ability.EacRuTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.ControlType;
import com.zenronix.osworkflow.approve.ability.bo.EacStepInfoAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStepInfoAbilityRspBO;
import com.zenronix.osworkflow.approve.ability.bo.ReturnPhase;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowQueryApproveStepConfigService")
public class DycProSaasFlowQueryApproveStepConfigServiceImpl implements DycProSaasFlowQueryApproveStepConfigService {

    @Autowired
    private EacRuTaskAbilityService eacRuTaskAbilityService;

    @PostMapping("queryApproveStepConfig")
    @Override
    public DycProSaasFlowQueryApproveStepConfigRspBO queryApproveStepConfig(@RequestBody DycProSaasFlowQueryApproveStepConfigReqBO reqBO) {
        EacStepInfoAbilityReqBO eacStepInfoAbilityReqBO = new EacStepInfoAbilityReqBO();
        List<Long> taskIds=new ArrayList<>();
        // taskInstId is converted with Long.valueOf and sent as a one-element list, which is why
        // only the first returned step is read below.
        taskIds.add(Long.valueOf(reqBO.getTaskInstId()));
        eacStepInfoAbilityReqBO.setTaskIds(taskIds);
        EacStepInfoAbilityRspBO eacStepInfoAbilityRspBO = eacRuTaskAbilityService.queryApproveStepList(eacStepInfoAbilityReqBO);
        if ("0000".equals(eacStepInfoAbilityRspBO.getRespCode())) {
            DycProSaasFlowQueryApproveStepConfigRspBO rspBO = new DycProSaasFlowQueryApproveStepConfigRspBO();
            // Each entry carries a code for the client to act on and a display name; the codes are
            // the fixed strings set below.
            List<DycProSaasFlowApproveStepConfigInfoBO> rejectButtonConfig = new ArrayList<>();
            List<DycProSaasFlowApproveStepConfigInfoBO> approveButtonConfig = new ArrayList<>();


            // These two entries are added unconditionally, so approveButtonConfig never has fewer
            // than two items whatever the step's settings are.
            DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO = new DycProSaasFlowApproveStepConfigInfoBO();
            dycProSaasFlowApproveStepConfigInfoBO.setStepConfigCode("pass");
            dycProSaasFlowApproveStepConfigInfoBO.setStepConfigName("通过");
            approveButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO);

            DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO1 = new DycProSaasFlowApproveStepConfigInfoBO();
            dycProSaasFlowApproveStepConfigInfoBO1.setStepConfigCode("reject");
            dycProSaasFlowApproveStepConfigInfoBO1.setStepConfigName("驳回");
            approveButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO1);



            // Only the first step is used; an empty steps list makes get(0) throw, and both
            // settings are read from its approve section before any optional entry is added.
            ControlType controlType = eacStepInfoAbilityRspBO.getSteps().get(0).getApprove().getControlType();
            ReturnPhase returnPhase = eacStepInfoAbilityRspBO.getSteps().get(0).getApprove().getReturnPhase();
            // Control-type flags are tested in the order before-countersign, after-countersign,
            // transfer, circulate. For example, with only beforeCountersign and circulate set, the
            // approve list becomes pass, reject, beforeJoin, circulate.
            if (controlType.getBeforeCountersign()) {
                DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO2 = new DycProSaasFlowApproveStepConfigInfoBO();
                dycProSaasFlowApproveStepConfigInfoBO2.setStepConfigCode("beforeJoin");
                dycProSaasFlowApproveStepConfigInfoBO2.setStepConfigName("前加签");
                approveButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO2);
            }
            // Like the other control-type options, after-countersign is added to the approve
            // list.
            if (controlType.getAfterCountersign()) {
                DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO3 = new DycProSaasFlowApproveStepConfigInfoBO();
                dycProSaasFlowApproveStepConfigInfoBO3.setStepConfigCode("afterJoin");
                dycProSaasFlowApproveStepConfigInfoBO3.setStepConfigName("后加签");
                approveButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO3);
            }


            // Transfer and circulate follow the same pattern: each enabled flag appends exactly
            // one entry, and a disabled flag adds nothing.
            if (controlType.getTransferCountersign()) {
                DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO4 = new DycProSaasFlowApproveStepConfigInfoBO();
                dycProSaasFlowApproveStepConfigInfoBO4.setStepConfigCode("transfer");
                dycProSaasFlowApproveStepConfigInfoBO4.setStepConfigName("转交");
                approveButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO4);
            }
            if (controlType.getCirculate()) {
                DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO5 = new DycProSaasFlowApproveStepConfigInfoBO();
                dycProSaasFlowApproveStepConfigInfoBO5.setStepConfigCode("circulate");
                dycProSaasFlowApproveStepConfigInfoBO5.setStepConfigName("传阅");
                approveButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO5);
            }



            // The return-phase flags each add one reject-side option; with all four false the
            // reject list is empty.
            if (returnPhase.getIsAllLink()) {
                DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO6 = new DycProSaasFlowApproveStepConfigInfoBO();
                dycProSaasFlowApproveStepConfigInfoBO6.setStepConfigCode("history");
                dycProSaasFlowApproveStepConfigInfoBO6.setStepConfigName("所有已执行的环节任选其一退回");
                rejectButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO6);
            }
            // Return-phase flags are checked in the order all-link, before-link, stop-link,
            // initiate-link, giving the codes history, last, end, start; for example, with
            // isBeforeLink and isInitiateLink set, the reject list is last followed by start.
            if (returnPhase.getIsBeforeLink()) {
                DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO7 = new DycProSaasFlowApproveStepConfigInfoBO();
                dycProSaasFlowApproveStepConfigInfoBO7.setStepConfigCode("last");
                dycProSaasFlowApproveStepConfigInfoBO7.setStepConfigName("上一环节");
                rejectButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO7);
            }
            // Each of these checks appends at most one entry, so the reject list holds between
            // zero and four items.
            if (returnPhase.getIsStopLink()) {
                DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO8 = new DycProSaasFlowApproveStepConfigInfoBO();
                dycProSaasFlowApproveStepConfigInfoBO8.setStepConfigCode("end");
                dycProSaasFlowApproveStepConfigInfoBO8.setStepConfigName("终止流程");
                rejectButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO8);
            }
            if (returnPhase.getIsInitiateLink()) {
                DycProSaasFlowApproveStepConfigInfoBO dycProSaasFlowApproveStepConfigInfoBO9 = new DycProSaasFlowApproveStepConfigInfoBO();
                dycProSaasFlowApproveStepConfigInfoBO9.setStepConfigCode("start");
                dycProSaasFlowApproveStepConfigInfoBO9.setStepConfigName("发起环节");
                rejectButtonConfig.add(dycProSaasFlowApproveStepConfigInfoBO9);
            }
            // Both lists are always set, so the reject list reaches the client as an empty list
            // rather than null when no return option is enabled.
            rspBO.setApproveButtonConfig(approveButtonConfig);
            rspBO.setRejectButtonConfig(rejectButtonConfig);
            return rspBO;
        } else {
            // Reached when the task service reports failure; no button list is built in that case.
            throw new ZTBusinessException(eacStepInfoAbilityRspBO.getRespDesc());
        }
    }
}
