package com.zenronix.dycpro.saas.common.flow.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasAuditTodoNoticeCommonService;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowPassPerusalApproveTaskService;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasAuditTodoNoticeCommonReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowPassPerusalApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowPassPerusalApproveTaskRspBO;
import com.zenronix.osworkflow.approve.ability.EacQueryOperationRecordsListAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacOperLogAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacOperLogAbilityRspBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowPassPerusalApproveTaskService")
public class DycProSaasFlowPassPerusalApproveTaskServiceImpl implements DycProSaasFlowPassPerusalApproveTaskService {

    @Autowired
    private EacQueryOperationRecordsListAbilityService eacQueryOperationRecordsListAbilityService;

    @Autowired
    private DycProSaasAuditTodoNoticeCommonService dycProSaasAuditTodoNoticeCommonService;

    @PostMapping("passPerusalApproveTask")
    @Override
    public DycProSaasFlowPassPerusalApproveTaskRspBO passPerusalApproveTask(@RequestBody DycProSaasFlowPassPerusalApproveTaskReqBO reqBO) {
        EacOperLogAbilityReqBO eacOperLogAbilityReqBO = new EacOperLogAbilityReqBO();
        // Same-named properties are copied first, so the two setters below overwrite userId and
        // userName with the reader's values; the log entry is therefore attributed to the reader,
        // not to the requesting user.
        BeanUtils.copyProperties(reqBO, eacOperLogAbilityReqBO);
        // toString is called on readUserId directly, so a request without a reader id fails here
        // before anything is recorded.
        eacOperLogAbilityReqBO.setUserId(reqBO.getReadUserId().toString());
        eacOperLogAbilityReqBO.setUserName(reqBO.getReadUserName());
        eacOperLogAbilityReqBO.setAction("circulate");
        EacOperLogAbilityRspBO eacOperLogAbilityRspBO =
                eacQueryOperationRecordsListAbilityService.addOperationRecord(eacOperLogAbilityReqBO);
        if ("0000".equals(eacOperLogAbilityRspBO.getRespCode())) {
            DycProSaasAuditTodoNoticeCommonReqBO dycProSaasAuditTodoNoticeCommonReqBO = new DycProSaasAuditTodoNoticeCommonReqBO();
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditFinishFlag(false);
            // The notice is built only after the record was added, so an exception from here on,
            // for example while turning businessId into a Long, leaves the log entry in place
            // without a notice.
            dycProSaasAuditTodoNoticeCommonReqBO.setShareId(Long.valueOf(reqBO.getBusinessId()));
            dycProSaasAuditTodoNoticeCommonReqBO.setCenter(reqBO.getCenterCode());
            dycProSaasAuditTodoNoticeCommonReqBO.setTaskId(reqBO.getTaskId() + "");
            // Unlike the log entry, the notice keeps the requesting user's id and name; the reader
            // is passed separately as the single entry of readUserIds.
            dycProSaasAuditTodoNoticeCommonReqBO.setUserId(reqBO.getUserId());
            dycProSaasAuditTodoNoticeCommonReqBO.setName(reqBO.getName());
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditOperType("6");
            dycProSaasAuditTodoNoticeCommonReqBO.setTaskType("1");
            List<Long> readUserIds = new ArrayList<>();
            readUserIds.add(reqBO.getReadUserId());
            dycProSaasAuditTodoNoticeCommonReqBO.setReadUserIds(readUserIds);
            dycProSaasAuditTodoNoticeCommonReqBO.setBusiType(reqBO.getBusiType());
            dycProSaasAuditTodoNoticeCommonReqBO.setLinkUrl(reqBO.getLinkUrl());
            dycProSaasAuditTodoNoticeCommonService.dealAuditTodoNotice(dycProSaasAuditTodoNoticeCommonReqBO);
        } else {
            throw new ZTBusinessException(eacOperLogAbilityRspBO.getRespDesc());
        }
        return new DycProSaasFlowPassPerusalApproveTaskRspBO();
    }
}
