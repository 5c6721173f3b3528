/*
 * Adds an approver ahead of the current one on an approval task (the "beforeJoin" join type). It
 * first asks the workflow ability service to create the joined task. It then forwards the first
 * returned task info to the business-center service chosen by the request's center code, and
 * finally sends a to-do notice naming the requester and the joined user. The three steps run in
 * strict order, and each depends on the one before it succeeding. A response code other than
 * "0000", or an unknown center code, throws ZTBusinessException and skips every later step.
 */
package com.zenronix.dycpro.saas.common.flow.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProSscBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrBeforeJoinApproveTaskRspBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommBeforeJoinApproveTaskRspBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscBeforeJoinApproveTaskRspBO;
import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopBeforeJoinApproveTaskRspBO;
import com.zenronix.dyc.pro.egc.service.approve.api.DycProOrderBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderBeforeJoinApproveTaskRspBO;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasAuditTodoNoticeCommonService;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowBeforeJoinApproveTaskService;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasAuditTodoNoticeCommonReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowBeforeJoinApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowBeforeJoinApproveTaskRspBO;
import com.zenronix.osworkflow.approve.ability.EacJoinSignTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityBO;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityRspBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed over HTTP under a path built from group, version and interface name; the class holds
 * only injected services, so concurrent requests share no mutable state.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowBeforeJoinApproveTaskService")
public class DycProSaasFlowBeforeJoinApproveTaskServiceImpl implements DycProSaasFlowBeforeJoinApproveTaskService {
    /**
     * Workflow ability that creates the joined task; the first element of its response's taskInfo
     * supplies the data for both later steps.
     */
    @Autowired
    private EacJoinSignTaskAbilityService eacJoinSignTaskAbilityService;
    /**
     * Exactly one of the next five center services is called per request, picked by center code:
     * SHOP to shop, AGR to agr, UCC to comm, SSC to ssc and UOC to order.
     */
    @Autowired
    private DycProShopBeforeJoinApproveTaskService dycProShopBeforeJoinApproveTaskService;
    @Autowired
    private DycProSscBeforeJoinApproveTaskService dycProSscBeforeJoinApproveTaskService;
    @Autowired
    private DycProCommBeforeJoinApproveTaskService dycProCommBeforeJoinApproveTaskService;
    @Autowired
    private DycProAgrBeforeJoinApproveTaskService dycProAgrBeforeJoinApproveTaskService;
    @Autowired
    private DycProOrderBeforeJoinApproveTaskService dycProOrderBeforeJoinApproveTaskService;
    /**
     * Called only after both the workflow step and the center step have returned "0000".
     */
    @Autowired
    private DycProSaasAuditTodoNoticeCommonService dycProSaasAuditTodoNoticeCommonService;

    /**
     * Expects centerCode, taskId, userId and a numeric joinUserId on the request; on success it
     * returns an empty response, and every failure surfaces as an exception rather than a response
     * code.
     */
    @Override
    @PostMapping("beforeJoinApproveTask")
    public DycProSaasFlowBeforeJoinApproveTaskRspBO beforeJoinApproveTask(@RequestBody DycProSaasFlowBeforeJoinApproveTaskReqBO reqBO) {
        EacJoinSignTaskAbilityReqBO eacJoinSignTaskAbilityReqBO = new EacJoinSignTaskAbilityReqBO();
        List<EacJoinSignTaskAbilityBO> eacJoinSignTaskAbilityBOS = new ArrayList<>();
        EacJoinSignTaskAbilityBO eacJoinSignTaskAbilityBO = new EacJoinSignTaskAbilityBO();
        // BeanUtils copies every property whose name and type match on both sides, so request
        // fields reach the workflow only by name; renaming a field on either class silently drops
        // it.
        BeanUtils.copyProperties(reqBO,eacJoinSignTaskAbilityBO);
        // Set after the copy so the fixed join type wins over any same-named value copied from the
        // request.
        eacJoinSignTaskAbilityBO.setJoinType("beforeJoin");
        // Only one BO is sent, which is why later steps read just index 0 of the returned
        // taskInfo.
        eacJoinSignTaskAbilityBOS.add(eacJoinSignTaskAbilityBO);
        eacJoinSignTaskAbilityReqBO.setEacJoinSignTaskAbilityBOS(eacJoinSignTaskAbilityBOS);
        EacJoinSignTaskAbilityRspBO eacJoinSignTaskAbilityRspBO = eacJoinSignTaskAbilityService.joinSignTask(eacJoinSignTaskAbilityReqBO);
        // "0000" is the success code checked after each remote call; any other code goes to the
        // final else and throws with the workflow's own description.
        if ("0000".equals(eacJoinSignTaskAbilityRspBO.getRespCode())) {
            // The constant is on the left of equals, so a null centerCode matches no branch and
            // reaches the unknown-code throw instead of a NullPointerException.
            if ("SHOP".equals(reqBO.getCenterCode())) {
                DycProShopBeforeJoinApproveTaskReqBO dycProShopBeforeJoinApproveTaskReqBO = new DycProShopBeforeJoinApproveTaskReqBO();
                // get(0) assumes the workflow returned at least one task; the new task's fields
                // are copied by name, and oldTaskId carries the task being joined so the center
                // sees both ids.
                BeanUtils.copyProperties(eacJoinSignTaskAbilityRspBO.getTaskInfo().get(0),dycProShopBeforeJoinApproveTaskReqBO);
                dycProShopBeforeJoinApproveTaskReqBO.setOldTaskId(reqBO.getTaskId());
                DycProShopBeforeJoinApproveTaskRspBO dycProShopBeforeJoinApproveTaskRspBO = dycProShopBeforeJoinApproveTaskService.beforeJoinApproveTask(dycProShopBeforeJoinApproveTaskReqBO);
                // A failed center call throws here, before the notice is built, and reports the
                // center's own description.
                if (!"0000".equals(dycProShopBeforeJoinApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProShopBeforeJoinApproveTaskRspBO.getRespDesc());
                }
            } else if ("AGR".equals(reqBO.getCenterCode())) {
                DycProAgrBeforeJoinApproveTaskReqBO dycProAgrBeforeJoinApproveTaskReqBO = new DycProAgrBeforeJoinApproveTaskReqBO();
                BeanUtils.copyProperties(eacJoinSignTaskAbilityRspBO.getTaskInfo().get(0),dycProAgrBeforeJoinApproveTaskReqBO);
                dycProAgrBeforeJoinApproveTaskReqBO.setOldTaskId(reqBO.getTaskId());
                DycProAgrBeforeJoinApproveTaskRspBO dycProAgrBeforeJoinApproveTaskRspBO = dycProAgrBeforeJoinApproveTaskService.beforeJoinApproveTask(dycProAgrBeforeJoinApproveTaskReqBO);
                if (!"0000".equals(dycProAgrBeforeJoinApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProAgrBeforeJoinApproveTaskRspBO.getRespDesc());
                }
            } else if ("UCC".equals(reqBO.getCenterCode())) {
                DycProCommBeforeJoinApproveTaskReqBO dycProCommBeforeJoinApproveTaskReqBO = new DycProCommBeforeJoinApproveTaskReqBO();
                BeanUtils.copyProperties(eacJoinSignTaskAbilityRspBO.getTaskInfo().get(0),dycProCommBeforeJoinApproveTaskReqBO);
                dycProCommBeforeJoinApproveTaskReqBO.setOldTaskId(reqBO.getTaskId());
                DycProCommBeforeJoinApproveTaskRspBO dycProCommBeforeJoinApproveTaskRspBO = dycProCommBeforeJoinApproveTaskService.beforeJoinApproveTask(dycProCommBeforeJoinApproveTaskReqBO);
                if (!"0000".equals(dycProCommBeforeJoinApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProCommBeforeJoinApproveTaskRspBO.getRespDesc());
                }
            } else if ("SSC".equals(reqBO.getCenterCode())) {
                DycProSscBeforeJoinApproveTaskReqBO dycProSscBeforeJoinApproveTaskReqBO = new DycProSscBeforeJoinApproveTaskReqBO();
                BeanUtils.copyProperties(eacJoinSignTaskAbilityRspBO.getTaskInfo().get(0),dycProSscBeforeJoinApproveTaskReqBO);
                dycProSscBeforeJoinApproveTaskReqBO.setOldTaskId(reqBO.getTaskId());
                DycProSscBeforeJoinApproveTaskRspBO dycProSscBeforeJoinApproveTaskRspBO = dycProSscBeforeJoinApproveTaskService.beforeJoinApproveTask(dycProSscBeforeJoinApproveTaskReqBO);
                if (!"0000".equals(dycProSscBeforeJoinApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProSscBeforeJoinApproveTaskRspBO.getRespDesc());
                }
            } else if ("UOC".equals(reqBO.getCenterCode())) {
                DycProOrderBeforeJoinApproveTaskReqBO dycProOrderBeforeJoinApproveTaskReqBO = new DycProOrderBeforeJoinApproveTaskReqBO();
                BeanUtils.copyProperties(eacJoinSignTaskAbilityRspBO.getTaskInfo().get(0),dycProOrderBeforeJoinApproveTaskReqBO);
                dycProOrderBeforeJoinApproveTaskReqBO.setOldTaskId(reqBO.getTaskId());
                DycProOrderBeforeJoinApproveTaskRspBO dycProOrderBeforeJoinApproveTaskRspBO = dycProOrderBeforeJoinApproveTaskService.beforeJoinApproveTask(dycProOrderBeforeJoinApproveTaskReqBO);
                if (!"0000".equals(dycProOrderBeforeJoinApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProOrderBeforeJoinApproveTaskRspBO.getRespDesc());
                }
            }else {
                // Reached for any center code other than the five above, including null or
                // different letter case, since matching is exact.
                throw new ZTBusinessException("无法识别的中心编码");
            }
            // Built only after the workflow and center steps have both succeeded.
            DycProSaasAuditTodoNoticeCommonReqBO dycProSaasAuditTodoNoticeCommonReqBO = new DycProSaasAuditTodoNoticeCommonReqBO();
            // Marks the audit as still open, because adding an approver does not finish it.
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditFinishFlag(false);
            // The shared id comes from the new task's businessId converted to Long, not from the
            // request.
            dycProSaasAuditTodoNoticeCommonReqBO.setShareId(Long.valueOf(eacJoinSignTaskAbilityRspBO.getTaskInfo().get(0).getBusinessId()));
            dycProSaasAuditTodoNoticeCommonReqBO.setCenter(reqBO.getCenterCode());
            // Uses the id of the newly created task from the workflow response, not the request's
            // taskId.
            dycProSaasAuditTodoNoticeCommonReqBO.setTaskId(eacJoinSignTaskAbilityRspBO.getTaskInfo().get(0).getTaskId().toString());
            dycProSaasAuditTodoNoticeCommonReqBO.setUserId(reqBO.getUserId());
            // Fixed operation and task type codes, passed through unchanged to the notice service.
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditOperType("2");
            dycProSaasAuditTodoNoticeCommonReqBO.setTaskType("1");
            List<Long> auditCancelUserIds = new ArrayList<>();
            // The requesting user is the only entry in the cancel list.
            auditCancelUserIds.add(reqBO.getUserId());
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditCancelUserIds(auditCancelUserIds);
            List<Long> auditUserIds = new ArrayList<>();
            // joinUserId arrives as a string; for example "1024" becomes 1024L, while a null or
            // non-numeric value throws NumberFormatException, which escapes as an unchecked error
            // rather than ZTBusinessException.
            auditUserIds.add(Long.parseLong(reqBO.getJoinUserId()));
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditUserIds(auditUserIds);
            // The business type is taken from the new task info rather than the request.
            dycProSaasAuditTodoNoticeCommonReqBO.setBusiType(eacJoinSignTaskAbilityRspBO.getTaskInfo().get(0).getBusiType());
            // Any return value of the notice call is ignored, so a notice failure only shows up if
            // it throws.
            dycProSaasAuditTodoNoticeCommonService.dealAuditTodoNotice(dycProSaasAuditTodoNoticeCommonReqBO);
            // The response carries no task data; callers learn of success only because no
            // exception was thrown.
            return new DycProSaasFlowBeforeJoinApproveTaskRspBO();
        }else {
            // The workflow's description becomes the exception message, so the caller sees why the
            // join failed.
            throw new ZTBusinessException(eacJoinSignTaskAbilityRspBO.getRespDesc());
        }
    }
}
