/*
 * Completes one approval task: it sends the approver's decision to the workflow engine's
 * approveByMq call, forwards the outcome to the business center chosen by the request's center
 * code (SHOP, AGR, UCC, UOC or SSC), and then updates the SaaS to-do notice. The engine's first
 * result entry supplies isFinish and linkJudge, and every center request and the to-do update
 * depend on those values. In the UOC branch, once the engine reports the approval finished, the
 * method also completes or deletes the order's follow-on workflow tasks. Each remote response
 * other than "0000" raises ZTBusinessException and stops the later steps. The method makes no
 * compensating call for steps that already succeeded.
 */
package com.zenronix.dycpro.saas.common.flow.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrCompleteApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommCompleteApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProSscCompleteApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrCompleteApproveTaskRspBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommCompleteApproveTaskRspBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscCompleteApproveTaskRspBO;
import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopCompleteApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopCompleteApproveTaskRspBO;
import com.zenronix.dyc.pro.egc.service.approve.api.DycProOrderCompleteApproveTaskService;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderCompleteApproveTaskRspBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderPublicTaskInstBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderAccessoryApiBO;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasAuditTodoNoticeCommonService;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowCompleteApproveTaskService;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasAuditTodoNoticeCommonReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowCompleteApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowCompleteApproveTaskRspBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.OsworkflowTaskCompleteAbilityService;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceRespBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;
import com.zenronix.osworkflow.approve.ability.EacRuTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityReqInfoBO;
import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityRspBO;
import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityRspInfoBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>Title: SaaS服务共享-提交用户任务ServiceImpl</p>
 * <p>Description: SaaS服务共享-提交用户任务ServiceImpl</p>
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowCompleteApproveTaskService")
public class DycProSaasFlowCompleteApproveTaskServiceImpl implements DycProSaasFlowCompleteApproveTaskService {
    /**
     * Workflow approval service, always called first; the rest of the method runs only when it
     * answers "0000".
     */
    @Autowired
    private EacRuTaskAbilityService eacRuTaskAbilityService;
    /**
     * Center service used only when the center code is SHOP.
     */
    @Autowired
    private DycProShopCompleteApproveTaskService dycProShopCompleteApproveTaskService;
    /**
     * Center service used only when the center code is SSC.
     */
    @Autowired
    private DycProSscCompleteApproveTaskService dycProSscCompleteApproveTaskService;
    /**
     * Center service used only when the center code is UCC; it is the only non-order center that
     * also receives the data remark and data approval user fields.
     */
    @Autowired
    private DycProCommCompleteApproveTaskService dycProCommCompleteApproveTaskService;
    /**
     * Center service used only when the center code is AGR.
     */
    @Autowired
    private DycProAgrCompleteApproveTaskService dycProAgrCompleteApproveTaskService;
    /**
     * Center service used only when the center code is UOC; the task instances it returns drive
     * the follow-on workflow calls.
     */
    @Autowired
    private DycProOrderCompleteApproveTaskService dycProOrderCompleteApproveTaskService;
    /**
     * Called last, after a center branch succeeds, to update the approver's to-do entry.
     */
    @Autowired
    private DycProSaasAuditTodoNoticeCommonService dycProSaasAuditTodoNoticeCommonService;
    /**
     * Used only in the UOC branch, when the approval is finished and the result is "pass".
     */
    @Autowired
    private OsworkflowTaskCompleteAbilityService osworkflowTaskCompleteAbilityService;
    /**
     * Used only in the UOC branch, when the approval is finished and the result is anything other
     * than "pass".
     */
    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;

    /**
     * Steps run in a fixed order: engine approval, then the center call, then the to-do update. If
     * a center call fails, the engine approval has already been submitted. The returned response
     * object is empty on success; every failure is reported as an exception rather than through a
     * response code.
     */
    @Override
    @PostMapping("completeApproveTask")
    public DycProSaasFlowCompleteApproveTaskRspBO completeApproveTask(@RequestBody DycProSaasFlowCompleteApproveTaskReqBO reqBO) {
        // 流程审批
        EacApproveAbilityReqBO eacApproveAbilityReqBO = new EacApproveAbilityReqBO();
        // The request carries exactly one approval entry, and the response is read only at index
        // 0, which matches that single entry.
        List<EacApproveAbilityReqInfoBO> data = new ArrayList<>();
        // The fastjson serialize-then-parse round trip copies every reqBO property whose JSON name
        // matches a property of the engine's info BO. Properties with other names are not carried
        // over.
        EacApproveAbilityReqInfoBO eacApproveAbilityReqInfoBO = JSON.parseObject(JSON.toJSONString(reqBO), EacApproveAbilityReqInfoBO.class);
        // The variables map holds a single entry: the approve result under the key "auditResult".
        // This is the same raw value that later goes to the centers as dealResult.
        Map<String, Object> variables = new HashMap<>();
        variables.put("auditResult", reqBO.getApproveResult());
        // Variables are set after the JSON copy so that they replace any variables property the
        // copy may have produced.
        eacApproveAbilityReqInfoBO.setVariables(variables);
        data.add(eacApproveAbilityReqInfoBO);
        eacApproveAbilityReqBO.setData(data);

        // The engine's reply holds the isFinish and linkJudge values that this method passes on to
        // the centers and to the to-do update.
        EacApproveAbilityRspBO eacApproveAbilityRspBO = eacRuTaskAbilityService.approveByMq(eacApproveAbilityReqBO);
        // Only the exact code "0000" counts as success; any other code, including null, goes to
        // the final else branch and throws the engine's respDesc.
        if ("0000".equals(eacApproveAbilityRspBO.getRespCode())) {
            // Center codes are compared case-sensitively by exact string. A null or unlisted code
            // reaches the throw for an unrecognized center code, after the engine approval has
            // already been accepted.
            if ("SHOP".equals(reqBO.getCenterCode())) {
                // 调用店铺服务
                DycProShopCompleteApproveTaskReqBO dycProShopCompleteApproveTaskReqBO = new DycProShopCompleteApproveTaskReqBO();
                // The engine task id becomes the center's task instance id as a string, so every
                // center request refers to the same task the engine just processed.
                dycProShopCompleteApproveTaskReqBO.setTaskInstId(String.valueOf(reqBO.getTaskId()));
                dycProShopCompleteApproveTaskReqBO.setBusiType(reqBO.getBusiType());
                dycProShopCompleteApproveTaskReqBO.setObjId(reqBO.getObjId());
                dycProShopCompleteApproveTaskReqBO.setObjType(reqBO.getObjType());
                // This line, like the next, reads index 0 of the engine's data list and so
                // requires that list to be non-empty.
                dycProShopCompleteApproveTaskReqBO.setIsFinish(eacApproveAbilityRspBO.getData().get(0).getIsFinish());
                dycProShopCompleteApproveTaskReqBO.setLinkJudge(eacApproveAbilityRspBO.getData().get(0).getLinkJudge());
                // Approver identity, organisation and company fields follow, mapped one-to-one
                // from the request; the approve advice becomes dealRemark.
                dycProShopCompleteApproveTaskReqBO.setDealResult(reqBO.getApproveResult());
                dycProShopCompleteApproveTaskReqBO.setDealUserId(reqBO.getUserId());
                dycProShopCompleteApproveTaskReqBO.setDealUserName(reqBO.getName());
                dycProShopCompleteApproveTaskReqBO.setDealUserOrgId(reqBO.getOrgId());
                dycProShopCompleteApproveTaskReqBO.setDealUserOrgName(reqBO.getOrgName());
                dycProShopCompleteApproveTaskReqBO.setDealUserOrgPath(reqBO.getOrgPath());
                dycProShopCompleteApproveTaskReqBO.setDealUserCompanyId(reqBO.getCompanyId());
                dycProShopCompleteApproveTaskReqBO.setDealUserCompanyName(reqBO.getCompanyName());
                dycProShopCompleteApproveTaskReqBO.setDealRemark(reqBO.getApproveAdvice());
                // The shop service's own result is checked below. Its other fields are not used
                // here.
                DycProShopCompleteApproveTaskRspBO dycProShopCompleteApproveTaskRspBO = dycProShopCompleteApproveTaskService.completeApproveTask(dycProShopCompleteApproveTaskReqBO);
                // A failed shop call throws the shop's respDesc, so the to-do notice is not
                // updated.
                if (!"0000".equals(dycProShopCompleteApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProShopCompleteApproveTaskRspBO.getRespDesc());
                }
            } else if ("AGR".equals(reqBO.getCenterCode())) {
                // 调用协议服务
                DycProAgrCompleteApproveTaskReqBO dycProAgrCompleteApproveTaskReqBO = new DycProAgrCompleteApproveTaskReqBO();
                // The AGR request is filled with the same field mapping as the SHOP request, using
                // isFinish and linkJudge from the same engine entry.
                dycProAgrCompleteApproveTaskReqBO.setTaskInstId(String.valueOf(reqBO.getTaskId()));
                dycProAgrCompleteApproveTaskReqBO.setBusiType(reqBO.getBusiType());
                dycProAgrCompleteApproveTaskReqBO.setObjId(reqBO.getObjId());
                dycProAgrCompleteApproveTaskReqBO.setObjType(reqBO.getObjType());
                dycProAgrCompleteApproveTaskReqBO.setIsFinish(eacApproveAbilityRspBO.getData().get(0).getIsFinish());
                dycProAgrCompleteApproveTaskReqBO.setLinkJudge(eacApproveAbilityRspBO.getData().get(0).getLinkJudge());
                dycProAgrCompleteApproveTaskReqBO.setDealResult(reqBO.getApproveResult());
                dycProAgrCompleteApproveTaskReqBO.setDealUserId(reqBO.getUserId());
                dycProAgrCompleteApproveTaskReqBO.setDealUserName(reqBO.getName());
                dycProAgrCompleteApproveTaskReqBO.setDealUserOrgId(reqBO.getOrgId());
                dycProAgrCompleteApproveTaskReqBO.setDealUserOrgName(reqBO.getOrgName());
                dycProAgrCompleteApproveTaskReqBO.setDealUserOrgPath(reqBO.getOrgPath());
                dycProAgrCompleteApproveTaskReqBO.setDealUserCompanyId(reqBO.getCompanyId());
                dycProAgrCompleteApproveTaskReqBO.setDealUserCompanyName(reqBO.getCompanyName());
                dycProAgrCompleteApproveTaskReqBO.setDealRemark(reqBO.getApproveAdvice());
                // A failed agreement call throws its respDesc before the to-do update is reached.
                DycProAgrCompleteApproveTaskRspBO dycProAgrCompleteApproveTaskRspBO = dycProAgrCompleteApproveTaskService.completeApproveTask(dycProAgrCompleteApproveTaskReqBO);
                if (!"0000".equals(dycProAgrCompleteApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProAgrCompleteApproveTaskRspBO.getRespDesc());
                }
            } else if ("UCC".equals(reqBO.getCenterCode())) {
                // 调用商品服务
                DycProCommCompleteApproveTaskReqBO dycProCommCompleteApproveTaskReqBO = new DycProCommCompleteApproveTaskReqBO();
                // The UCC request uses the shared field mapping and adds the three data-related
                // fields set below.
                dycProCommCompleteApproveTaskReqBO.setTaskInstId(String.valueOf(reqBO.getTaskId()));
                dycProCommCompleteApproveTaskReqBO.setBusiType(reqBO.getBusiType());
                dycProCommCompleteApproveTaskReqBO.setObjId(reqBO.getObjId());
                dycProCommCompleteApproveTaskReqBO.setObjType(reqBO.getObjType());
                dycProCommCompleteApproveTaskReqBO.setIsFinish(eacApproveAbilityRspBO.getData().get(0).getIsFinish());
                dycProCommCompleteApproveTaskReqBO.setLinkJudge(eacApproveAbilityRspBO.getData().get(0).getLinkJudge());
                dycProCommCompleteApproveTaskReqBO.setDealResult(reqBO.getApproveResult());
                dycProCommCompleteApproveTaskReqBO.setDealUserId(reqBO.getUserId());
                dycProCommCompleteApproveTaskReqBO.setDealUserName(reqBO.getName());
                dycProCommCompleteApproveTaskReqBO.setDealUserOrgId(reqBO.getOrgId());
                dycProCommCompleteApproveTaskReqBO.setDealUserOrgName(reqBO.getOrgName());
                dycProCommCompleteApproveTaskReqBO.setDealUserOrgPath(reqBO.getOrgPath());
                dycProCommCompleteApproveTaskReqBO.setDealUserCompanyId(reqBO.getCompanyId());
                dycProCommCompleteApproveTaskReqBO.setDealUserCompanyName(reqBO.getCompanyName());
                dycProCommCompleteApproveTaskReqBO.setDealRemark(reqBO.getApproveAdvice());
                // These three data fields are copied only in the UCC and UOC branches; SHOP, AGR
                // and SSC requests never receive them.
                dycProCommCompleteApproveTaskReqBO.setDataRemark(reqBO.getDataRemark());
                dycProCommCompleteApproveTaskReqBO.setDataApprovalUserId(reqBO.getDataApprovalUserId());
                dycProCommCompleteApproveTaskReqBO.setDataApprovalUserName(reqBO.getDataApprovalUserName());
                // A failed commodity call throws its respDesc below.
                DycProCommCompleteApproveTaskRspBO dycProCommCompleteApproveTaskRspBO = dycProCommCompleteApproveTaskService.completeApproveTask(dycProCommCompleteApproveTaskReqBO);
                if (!"0000".equals(dycProCommCompleteApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProCommCompleteApproveTaskRspBO.getRespDesc());
                }
            } else if ("UOC".equals(reqBO.getCenterCode())) {
                // 销售订单流程
                DycProOrderCompleteApproveTaskReqBO dycProOrderCompleteApproveTaskReqBO = new DycProOrderCompleteApproveTaskReqBO();
                // The UOC request uses the same mapping as UCC, plus an optional attachment list.
                dycProOrderCompleteApproveTaskReqBO.setTaskInstId(String.valueOf(reqBO.getTaskId()));
                dycProOrderCompleteApproveTaskReqBO.setBusiType(reqBO.getBusiType());
                dycProOrderCompleteApproveTaskReqBO.setObjId(reqBO.getObjId());
                dycProOrderCompleteApproveTaskReqBO.setObjType(reqBO.getObjType());
                // isFinish stored here is read back from this request object below to decide
                // whether follow-on workflow calls are made.
                dycProOrderCompleteApproveTaskReqBO.setIsFinish(eacApproveAbilityRspBO.getData().get(0).getIsFinish());
                dycProOrderCompleteApproveTaskReqBO.setLinkJudge(eacApproveAbilityRspBO.getData().get(0).getLinkJudge());
                dycProOrderCompleteApproveTaskReqBO.setDealResult(reqBO.getApproveResult());
                dycProOrderCompleteApproveTaskReqBO.setDealUserId(reqBO.getUserId());
                dycProOrderCompleteApproveTaskReqBO.setDealUserName(reqBO.getName());
                dycProOrderCompleteApproveTaskReqBO.setDealUserOrgId(reqBO.getOrgId());
                dycProOrderCompleteApproveTaskReqBO.setDealUserOrgName(reqBO.getOrgName());
                dycProOrderCompleteApproveTaskReqBO.setDealUserOrgPath(reqBO.getOrgPath());
                dycProOrderCompleteApproveTaskReqBO.setDealUserCompanyId(reqBO.getCompanyId());
                dycProOrderCompleteApproveTaskReqBO.setDealUserCompanyName(reqBO.getCompanyName());
                dycProOrderCompleteApproveTaskReqBO.setDealRemark(reqBO.getApproveAdvice());
                dycProOrderCompleteApproveTaskReqBO.setDataRemark(reqBO.getDataRemark());
                dycProOrderCompleteApproveTaskReqBO.setDataApprovalUserId(reqBO.getDataApprovalUserId());
                dycProOrderCompleteApproveTaskReqBO.setDataApprovalUserName(reqBO.getDataApprovalUserName());
                // 附件列表
                if (!CollectionUtils.isEmpty(reqBO.getAttachmentList())) {
                    // Each attachment maps to one accessory with only its name and URL, keeping
                    // the input order. For example, two attachments produce two accessories in the
                    // same sequence.
                    List<DycProOrderAccessoryApiBO> approvelOrderFileList = reqBO.getAttachmentList().stream().map(bo -> {
                        DycProOrderAccessoryApiBO dycProOrderAccessoryApiBO = new DycProOrderAccessoryApiBO();
                        dycProOrderAccessoryApiBO.setAccessoryName(bo.getAttachmentName());
                        dycProOrderAccessoryApiBO.setAccessoryUrl(bo.getAttachmentUrl());
                        return dycProOrderAccessoryApiBO;
                    }).collect(Collectors.toList());
                    dycProOrderCompleteApproveTaskReqBO.setApprovelOrderFileList(approvelOrderFileList);
                }
                // The order service's response supplies the task instances that are iterated after
                // the finish check.
                DycProOrderCompleteApproveTaskRspBO dycProOrderCompleteApproveTaskRspBO = dycProOrderCompleteApproveTaskService.completeApproveTask(dycProOrderCompleteApproveTaskReqBO);
                if (!"0000".equals(dycProOrderCompleteApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProOrderCompleteApproveTaskRspBO.getRespDesc());
                }

                // 审批结束：通过则继续推进返回的任务，否则终止对应流程实例
                if (dycProOrderCompleteApproveTaskReqBO.getIsFinish()) {
                    // Each returned task instance is handled separately, and the first failure
                    // throws and stops the loop, leaving earlier instances already processed.
                    for (DycProOrderPublicTaskInstBO dycProOrderPublicTaskInstBO : dycProOrderCompleteApproveTaskRspBO.getTaskInsts()) {
                        // The exact, case-sensitive string "pass" selects completion; any other
                        // result, including null, deletes the process instance.
                        if ("pass".equals(reqBO.getApproveResult())) {
                            CompleteWithInstanceReqBO completeWithInstanceReqBO = new CompleteWithInstanceReqBO();
                            // The task is completed by the task instance id returned from the
                            // order service, not by the request's own task id.
                            completeWithInstanceReqBO.setTaskId(dycProOrderPublicTaskInstBO.getTaskInstId());
                            // A non-"0000" reply throws the engine's respDesc.
                            CompleteWithInstanceRespBO completeWithInstanceRespBO = osworkflowTaskCompleteAbilityService.completeWithInstanceByMq(completeWithInstanceReqBO);
                            if (!"0000".equals(completeWithInstanceRespBO.getRespCode())) {
                                throw new ZTBusinessException(completeWithInstanceRespBO.getRespDesc());
                            }
                        } else {
                            DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
                            // Deletion targets the process instance id of the returned task
                            // instance, ending that whole instance rather than a single task.
                            deleteProcInstSingleReqBO.setProcInstId(dycProOrderPublicTaskInstBO.getProcInstId());
                            DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);
                            if (!"0000".equals(deleteProcInstSingleRespBO.getRespCode())) {
                                // The error message embeds the engine's response code as well as
                                // its description, unlike the other failure messages in this
                                // method.
                                throw new ZTBusinessException("流转终止失败！异常编码【" + deleteProcInstSingleRespBO.getRespCode() + "】" + deleteProcInstSingleRespBO.getRespDesc());
                            }
                        }
                    }
                }
            } else if ("SSC".equals(reqBO.getCenterCode())) {
                // 调用结算服务
                DycProSscCompleteApproveTaskReqBO dycProSscCompleteApproveTaskReqBO = new DycProSscCompleteApproveTaskReqBO();
                // The SSC request uses the same field mapping as SHOP and AGR, with no data fields
                // and no attachments.
                dycProSscCompleteApproveTaskReqBO.setTaskInstId(String.valueOf(reqBO.getTaskId()));
                dycProSscCompleteApproveTaskReqBO.setBusiType(reqBO.getBusiType());
                dycProSscCompleteApproveTaskReqBO.setObjId(reqBO.getObjId());
                dycProSscCompleteApproveTaskReqBO.setObjType(reqBO.getObjType());
                dycProSscCompleteApproveTaskReqBO.setIsFinish(eacApproveAbilityRspBO.getData().get(0).getIsFinish());
                dycProSscCompleteApproveTaskReqBO.setLinkJudge(eacApproveAbilityRspBO.getData().get(0).getLinkJudge());
                dycProSscCompleteApproveTaskReqBO.setDealResult(reqBO.getApproveResult());
                dycProSscCompleteApproveTaskReqBO.setDealUserId(reqBO.getUserId());
                dycProSscCompleteApproveTaskReqBO.setDealUserName(reqBO.getName());
                dycProSscCompleteApproveTaskReqBO.setDealUserOrgId(reqBO.getOrgId());
                dycProSscCompleteApproveTaskReqBO.setDealUserOrgName(reqBO.getOrgName());
                dycProSscCompleteApproveTaskReqBO.setDealUserOrgPath(reqBO.getOrgPath());
                dycProSscCompleteApproveTaskReqBO.setDealUserCompanyId(reqBO.getCompanyId());
                dycProSscCompleteApproveTaskReqBO.setDealUserCompanyName(reqBO.getCompanyName());
                dycProSscCompleteApproveTaskReqBO.setDealRemark(reqBO.getApproveAdvice());
                // A failed settlement call throws its respDesc, so the to-do update is skipped.
                DycProSscCompleteApproveTaskRspBO dycProSscCompleteApproveTaskRspBO = dycProSscCompleteApproveTaskService.completeApproveTask(dycProSscCompleteApproveTaskReqBO);
                if (!"0000".equals(dycProSscCompleteApproveTaskRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProSscCompleteApproveTaskRspBO.getRespDesc());
                }
            } else {
                // This throw happens after the engine approval returned "0000", so the engine-side
                // approval stands even though no center is called.
                throw new ZTBusinessException("无法识别的中心编码");
            }
            // 提交成功，更新Saas待办任务状态
            DycProSaasAuditTodoNoticeCommonReqBO dycProSaasAuditTodoNoticeCommonReqBO = new DycProSaasAuditTodoNoticeCommonReqBO();
            // The finish flag is true unless linkJudge equals "undetermined". For example,
            // "undetermined" gives false, while any other value, including null, gives true. The
            // flag comes from the engine entry, not from isFinish.
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditFinishFlag(!"undetermined".equals(eacApproveAbilityRspBO.getData().get(0).getLinkJudge()));
            dycProSaasAuditTodoNoticeCommonReqBO.setCenter(reqBO.getCenterCode());
            // The to-do entry is identified by center code, task id, the object id (sent as
            // shareId) and the approving user.
            dycProSaasAuditTodoNoticeCommonReqBO.setTaskId(reqBO.getTaskId());
            dycProSaasAuditTodoNoticeCommonReqBO.setShareId(reqBO.getObjId());
            dycProSaasAuditTodoNoticeCommonReqBO.setUserId(reqBO.getUserId());
            // Both type codes are fixed strings sent unchanged for every center.
            dycProSaasAuditTodoNoticeCommonReqBO.setAuditOperType("1");
            dycProSaasAuditTodoNoticeCommonReqBO.setTaskType("2");
            dycProSaasAuditTodoNoticeCommonReqBO.setBusiType(reqBO.getBusiType());
            // The return value is not inspected, so only an exception from this call can make the
            // method fail at this point.
            dycProSaasAuditTodoNoticeCommonService.dealAuditTodoNotice(dycProSaasAuditTodoNoticeCommonReqBO);

            // The response is newly constructed and this method sets no fields on it; success is
            // signalled by returning normally.
            return new DycProSaasFlowCompleteApproveTaskRspBO();
        } else {
            // An engine failure throws before any center or to-do call is made.
            throw new ZTBusinessException(eacApproveAbilityRspBO.getRespDesc());
        }
    }
}
