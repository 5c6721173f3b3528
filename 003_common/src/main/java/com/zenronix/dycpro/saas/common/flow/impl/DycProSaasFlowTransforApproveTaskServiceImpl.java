/*
 * Transfers an approval task to another user in three steps: first through the workflow engine's
 * transfer ability, then in the business center named by the request's center code, and last by
 * updating audit to-do notices. The single POST endpoint copies the incoming request, by matching
 * property names, into each downstream request object. Each downstream response code is compared
 * with "0000", and any other code stops the flow with a ZTBusinessException carrying that
 * response's description. So a later step runs only when every earlier one returned "0000", and
 * notices go out only after both transfers.
 */
package com.zenronix.dycpro.saas.common.flow.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrTransforApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommTransforApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProSscTransforApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrTransforApproveTaskRspBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommTransforApproveTaskRspBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscTransforApproveTaskRspBO;
import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopTransforApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopTransforApproveTaskRspBO;
import com.zenronix.dyc.pro.egc.service.approve.api.DycProOrderTransforApproveTaskService;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderTransforApproveTaskRspBO;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasAuditTodoNoticeCommonService;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowTransforApproveTaskService;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasAuditTodoNoticeCommonReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowTransforApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowTransforApproveTaskRspBO;
import com.zenronix.osworkflow.approve.ability.EacTransferTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacTransferTaskAbilityBO;
import com.zenronix.osworkflow.approve.ability.bo.EacTransferTaskAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacTransferTaskAbilityRspBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流程转办服务实现类
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowTransforApproveTaskService")
public class DycProSaasFlowTransforApproveTaskServiceImpl implements DycProSaasFlowTransforApproveTaskService {
    /**
     * Workflow-engine transfer ability; it is always called first, before any center-specific
     * service.
     */
    @Autowired
    private EacTransferTaskAbilityService eacTransferTaskAbilityService;
    /**
     * This and the four center services below are alternatives: each request calls exactly one of
     * them, chosen by the request's center code.
     */
    @Autowired
    private DycProShopTransforApproveTaskService dycProShopTransforApproveTaskService;
    @Autowired
    private DycProSscTransforApproveTaskService dycProSscTransforApproveTaskService;
    @Autowired
    private DycProCommTransforApproveTaskService dycProCommTransforApproveTaskService;
    @Autowired
    private DycProAgrTransforApproveTaskService dycProAgrTransforApproveTaskService;
    @Autowired
    private DycProOrderTransforApproveTaskService dycProOrderTransforApproveTaskService;
    /**
     * Called last, and only once the workflow transfer and the center transfer have both returned
     * "0000".
     */
    @Autowired
    private DycProSaasAuditTodoNoticeCommonService dycProSaasAuditTodoNoticeCommonService;
    /**
     * Returns an empty response object on success; every failure is reported by throwing, never
     * through response fields.
     */
    @PostMapping("transforApproveTask")
    @Override
    public DycProSaasFlowTransforApproveTaskRspBO transforApproveTask(@RequestBody DycProSaasFlowTransforApproveTaskReqBO reqBO) {
        // The transfer ability takes a list of transfer items, so the single request is wrapped as
        // a one-element list.
        EacTransferTaskAbilityReqBO eacTransferTaskAbilityReqBO = new EacTransferTaskAbilityReqBO();
        List<EacTransferTaskAbilityBO> data = new ArrayList<>();
        EacTransferTaskAbilityBO eacTransferTaskAbilityBO = new EacTransferTaskAbilityBO();
        // Spring's BeanUtils copies only properties whose names and types match, so fields the
        // request and the transfer item do not share are left unset.
        BeanUtils.copyProperties(reqBO,eacTransferTaskAbilityBO);
        data.add(eacTransferTaskAbilityBO);
        eacTransferTaskAbilityReqBO.setData(data);
        EacTransferTaskAbilityRspBO eacTransferTaskAbilityRspBO = eacTransferTaskAbilityService.transferTask(eacTransferTaskAbilityReqBO);
        // "0000" is the only code accepted; at this point nothing has been called on any center
        // yet, so a rejection here stops the request before any center call.
        if (!"0000".equals(eacTransferTaskAbilityRspBO.getRespCode())){
            throw new ZTBusinessException(eacTransferTaskAbilityRspBO.getRespDesc());
        }else {
            // Exact, case-sensitive comparison on the center code; a null center code matches none
            // of the five branches and reaches the final else.
            if ("SHOP".equals(reqBO.getCenterCode())){
                DycProShopTransforApproveTaskReqBO dycProShopTransforApproveTaskReqBO = new DycProShopTransforApproveTaskReqBO();
                BeanUtils.copyProperties(reqBO,dycProShopTransforApproveTaskReqBO);
                DycProShopTransforApproveTaskRspBO dycProShopTransforApproveTaskRspBO = dycProShopTransforApproveTaskService.transforApproveTask(dycProShopTransforApproveTaskReqBO);
                if (!"0000".equals(dycProShopTransforApproveTaskRspBO.getRespCode())){
                    throw new ZTBusinessException(dycProShopTransforApproveTaskRspBO.getRespDesc());
                }
            }else if ("AGR".equals(reqBO.getCenterCode())){
                // Same pattern as the branch above: copy the request by property name, call that
                // center's service, and throw with its description unless it returns "0000".
                DycProAgrTransforApproveTaskReqBO dycProAgrTransforApproveTaskReqBO = new DycProAgrTransforApproveTaskReqBO();
                BeanUtils.copyProperties(reqBO,dycProAgrTransforApproveTaskReqBO);
                DycProAgrTransforApproveTaskRspBO dycProAgrTransforApproveTaskRspBO = dycProAgrTransforApproveTaskService.transforApproveTask(dycProAgrTransforApproveTaskReqBO);
                if (!"0000".equals(dycProAgrTransforApproveTaskRspBO.getRespCode())){
                    throw new ZTBusinessException(dycProAgrTransforApproveTaskRspBO.getRespDesc());
                }
            }else if ("UCC".equals(reqBO.getCenterCode())){
                DycProCommTransforApproveTaskReqBO dycProCommTransforApproveTaskReqBO = new DycProCommTransforApproveTaskReqBO();
                BeanUtils.copyProperties(reqBO,dycProCommTransforApproveTaskReqBO);
                DycProCommTransforApproveTaskRspBO dycProCommTransforApproveTaskRspBO = dycProCommTransforApproveTaskService.transforApproveTask(dycProCommTransforApproveTaskReqBO);
                if (!"0000".equals(dycProCommTransforApproveTaskRspBO.getRespCode())){
                    throw new ZTBusinessException(dycProCommTransforApproveTaskRspBO.getRespDesc());
                }
            }else if ("SSC".equals(reqBO.getCenterCode())){
                DycProSscTransforApproveTaskReqBO dycProSscTransforApproveTaskReqBO = new DycProSscTransforApproveTaskReqBO();
                BeanUtils.copyProperties(reqBO,dycProSscTransforApproveTaskReqBO);
                DycProSscTransforApproveTaskRspBO dycProSscTransforApproveTaskRspBO = dycProSscTransforApproveTaskService.transforApproveTask(dycProSscTransforApproveTaskReqBO);
                if (!"0000".equals(dycProSscTransforApproveTaskRspBO.getRespCode())){
                    throw new ZTBusinessException(dycProSscTransforApproveTaskRspBO.getRespDesc());
                }
            }else if ("UOC".equals(reqBO.getCenterCode())){
                DycProOrderTransforApproveTaskReqBO dycProOrderTransforApproveTaskReqBO = new DycProOrderTransforApproveTaskReqBO();
                BeanUtils.copyProperties(reqBO,dycProOrderTransforApproveTaskReqBO);
                DycProOrderTransforApproveTaskRspBO dycProOrderTransforApproveTaskRspBO = dycProOrderTransforApproveTaskService.transforApproveTask(dycProOrderTransforApproveTaskReqBO);
                if (!"0000".equals(dycProOrderTransforApproveTaskRspBO.getRespCode())){
                    throw new ZTBusinessException(dycProOrderTransforApproveTaskRspBO.getRespDesc());
                }
            }else {
                throw new ZTBusinessException("无法识别的中心编码");
            }

            // Builds the to-do notice only after the center branch completed without throwing.
            DycProSaasAuditTodoNoticeCommonReqBO dycProSaasAuditTodoNoticeCommonReqBO = new DycProSaasAuditTodoNoticeCommonReqBO();
            // The audit is marked as not finished, since the task is handed over rather than
            // decided.
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditFinishFlag(false);
            // The request's object id is passed on as the notice's share id, and the center code
            // is passed through unchanged.
            dycProSaasAuditTodoNoticeCommonReqBO.setShareId(reqBO.getObjId());
            dycProSaasAuditTodoNoticeCommonReqBO.setCenter(reqBO.getCenterCode());
            // Calling toString on the task id throws a NullPointerException if the request carries
            // no task id, after both transfers have already gone through.
            dycProSaasAuditTodoNoticeCommonReqBO.setTaskId(reqBO.getTaskId().toString());
            dycProSaasAuditTodoNoticeCommonReqBO.setUserId(reqBO.getUserId());
            // Operation type and task type are fixed codes sent with every transfer notice; this
            // method never varies them.
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditOperType("5");
            dycProSaasAuditTodoNoticeCommonReqBO.setTaskType("1");
            // The user making the request is the only entry in the cancel list, so that user's
            // to-do is withdrawn.
            List<Long> auditCancelUserIds = new ArrayList<>();
            auditCancelUserIds.add(reqBO.getUserId());
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditCancelUserIds(auditCancelUserIds);
            // The transfer target is the only new auditor, so the to-do moves from the requesting
            // user to the target user.
            List<Long> auditUserIds = new ArrayList<>();
            // The target user id arrives as a string; Long.parseLong throws NumberFormatException
            // if it is null, empty or not numeric, and this again happens after both transfers
            // have completed.
            auditUserIds.add(Long.parseLong(reqBO.getTransferUserId()));
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditUserIds(auditUserIds);
            dycProSaasAuditTodoNoticeCommonReqBO.setBusiType(reqBO.getBusiType());
            // The return value of the notice service is not read, so no response code is checked
            // here, unlike the earlier steps.
            dycProSaasAuditTodoNoticeCommonService.dealAuditTodoNotice(dycProSaasAuditTodoNoticeCommonReqBO);
        }
        // A fresh response with no fields set; callers learn of success only because no exception
        // was thrown.
        return new DycProSaasFlowTransforApproveTaskRspBO();
    }
}
