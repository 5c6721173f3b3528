/*
 * Handles an order evaluation in four steps: it validates the request, creates the evaluation
 * records in the evaluation center, pushes the matching evaluation state to the sale order, and
 * submits the new evaluation ids for approval. The approval step is skipped when the request's
 * createEvaProcessKey equals the configured noNeedAudit key. Each step compares
 * createEvaProcessKey with noNeedAudit separately, so one request either takes the audit path at
 * every step or at none. Any downstream response code other than "0000" raises
 * ZTBusinessException, which stops the remaining steps. A private helper can also create an audit
 * order per evaluation id and start an approval process for each one through the process service.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.base.utils.JUtil;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderEvaluateDealService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderEvaluateDealReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderEvaluateDealRspBO;
import com.zenronix.dycpro.saas.order.evaluation.api.DycProSaasUecEvaluationApprovalService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderSaleOrderEvaluateService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderSaleOrderEvaluateReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderSaleOrderEvaluateRspBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;
import com.zenronix.uec.ability.UecAuditOrderCreateAbilityService;
import com.zenronix.uec.ability.UecEvaluateCreateAbilityService;
import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityRspBO;
import com.zenronix.uec.ability.bo.UecEvaluateCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecEvaluateCreateAbilityRspBO;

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
 * SaaS订单评价服务实现
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderSaleOrderEvaluateService")
public class DycProSaasOrderSaleOrderEvaluateServiceImpl implements DycProSaasOrderSaleOrderEvaluateService {

    /**
     * Records request and response payloads of the downstream calls.
     */
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderSaleOrderEvaluateServiceImpl.class);

    /**
     * 1-评价
     */
    public static final Integer EVALUATE = 1;
    /**
     * 2-追评
     */
    public static final Integer AFTER_EVALUATE = 2;
    /**
     * 评价状态 -1-已评价可追评
     */
    public static final Integer EVALUATED_CAN_REVIEWED = 1;
    /**
     * 评价状态 -4-已追评
     */
    public static final Integer REVIEWED = 4;

    /**
     * 评价状态 -6-待评价审核可追评
     */
    public static final Integer EVALUATED_CAN_REVIEWED_AUDIT = 6;
    /**
     * 评价状态 -7-待审核(追评)
     */
    public static final Integer REVIEWED_AUDIT = 7;

    /**
     * Read from property no.need.audit.key, with "noNeedAudit" as the default. A request whose
     * createEvaProcessKey equals this value creates evaluations without audit and gets the
     * non-audit evaluation states.
     */
    @Value("${no.need.audit.key:noNeedAudit}")
    private String noNeedAudit;

    /**
     * Creates the evaluation records and returns their ids.
     */
    @Autowired
    private UecEvaluateCreateAbilityService evaluateCreateAbilityService;

    /**
     * Receives the evaluation state computed for the sale order.
     */
    @Autowired
    private DycProOrderEvaluateDealService dycProOrderEvaluateDealService;

    /**
     * Used only by startApproveProcess, to create one audit order per evaluation.
     */
    @Autowired
    private UecAuditOrderCreateAbilityService uecAuditOrderCreateAbilityService;

    /**
     * Sent as sysCode when an approval process is started. It is read from property
     * process.sysCode, with DYC as the default.
     */
    @Value("${process.sysCode:DYC}")
    private String SYS_CODE;

    /**
     * Starts approval processes in startApproveProcess.
     */
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * Used to submit approval for the evaluations created in the public flow.
     */
    @Autowired
    private DycProSaasUecEvaluationApprovalService dycProSaasUecEvaluationApprovalService;


    /**
     * 订单评价
     */
    @Override
    @PostMapping("saleOrderEvaluate")
    public DycProSaasOrderSaleOrderEvaluateRspBO saleOrderEvaluate(@RequestBody DycProSaasOrderSaleOrderEvaluateReqBO reqBO) {
        // The steps below must run in this order, because approval needs the evaluation ids that
        // creation returns.
        log.debug("====DycProSaasOrderSaleOrderEvaluateServiceImpl_saleOrderEvaluate入参: {}", JSONObject.toJSONString(reqBO));
        // 1.参数校验
        verifyParam(reqBO);
        // 2.调用评价中心创建评价
        List<Long> evaIds = evaluateSaleOrder(reqBO);
        // 3.同步销售单评价状态
        synchronousSaleOrderInfo(reqBO);
        //4.启动评价审批单
        if (!reqBO.getCreateEvaProcessKey().equals(noNeedAudit)) {
            // The evaIds from step 2 are passed so that the approval refers to the records just
            // created. createEvaProcessKey must be non-null here and in the helpers, because
            // equals is called on it.
            dycProSaasUecEvaluationApprovalService.submitEvaluationApproval(reqBO, evaIds);
        }
        // An empty response means success; every failure is reported as an exception instead.
        return new DycProSaasOrderSaleOrderEvaluateRspBO();


    }

    /**
     * For each evaluation id, creates an audit order in the evaluation center and then starts an
     * approval process that carries that audit order's id. The first failing call throws, so ids
     * after it are not processed.
     */
    private void startApproveProcess(DycProSaasOrderSaleOrderEvaluateReqBO reqBO, List<Long> evaIds) {


        for (Long evaId : evaIds) {
            // 调取评价中心审批单创建
            UecAuditOrderCreateAbilityReqBO uecAuditOrderCreateAbilityReqBO = new UecAuditOrderCreateAbilityReqBO();
            uecAuditOrderCreateAbilityReqBO.setOrderId(evaId);
            uecAuditOrderCreateAbilityReqBO.setObjBusiType(1);
            uecAuditOrderCreateAbilityReqBO.setUserId(reqBO.getUserId());
            uecAuditOrderCreateAbilityReqBO.setUsername(reqBO.getName());
            uecAuditOrderCreateAbilityReqBO.setObjId(evaId);
            // An evaAct equal to AFTER_EVALUATE (2) gives objType 2; any other value, including
            // EVALUATE (1), gives 1.
            uecAuditOrderCreateAbilityReqBO.setObjType(AFTER_EVALUATE.equals(reqBO.getEvaBaseInfo().getEvaAct()) ? 2 : 1);
            log.info("调用评价中心审批单创建入参为：" + JSON.toJSONString(uecAuditOrderCreateAbilityReqBO));
            UecAuditOrderCreateAbilityRspBO uecAuditOrderCreateAbilityRspBO = uecAuditOrderCreateAbilityService.dealAuditOrderCreate(uecAuditOrderCreateAbilityReqBO);
            log.info("调用评价中心审批单创建出参为：" + JSON.toJSONString(uecAuditOrderCreateAbilityRspBO));
            // Checked before the process starts, because the process needs the audit order id
            // returned here.
            if (!"0000".equals(uecAuditOrderCreateAbilityRspBO.getRespCode())) {
                throw new ZTBusinessException("调用评价中心创建审批错误：" + uecAuditOrderCreateAbilityRspBO.getRespDesc());
            }
            Map<String, Object> variables = new HashMap<>();
            // Passing auditId as a process variable links the started process to the audit order
            // just created.
            variables.put("auditId", uecAuditOrderCreateAbilityRspBO.getAuditOrderId());
            EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
            // The request's userId must be non-null, since it is converted with toString.
            eacStartProjectAbilityReqBO.setUserId((reqBO.getUserId()).toString());
            eacStartProjectAbilityReqBO.setProcDefKey(reqBO.getCreateEvaProcessKey());
            eacStartProjectAbilityReqBO.setSysCode(SYS_CODE);
            // The evaluation id serves as both the partition key and the single business id of the
            // process.
            eacStartProjectAbilityReqBO.setPartitionKey(evaId.toString());
            eacStartProjectAbilityReqBO.setVariables(variables);
            List<String> strings = new ArrayList<>();
            strings.add(evaId.toString());
            eacStartProjectAbilityReqBO.setBusinessIdList(strings);
            log.info("订单下单审批流程启动入参为：" + JSON.toJSONString(eacStartProjectAbilityReqBO));
            EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("订单下单审批流程启动出参为：" + JSON.toJSONString(eacStartProjectAbilityRspBO));
            // Throws on the first failed start, with the response code and description included in
            // the message.
            if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
                throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
            }
        }

    }

    /**
     * Maps the evaluation action and the audit choice to an order evaluation state. First
     * evaluation gives 6 with audit and 1 without; follow-up gives 7 with audit and 4 without. Any
     * other evaAct leaves evaluateState unset by this method. evaAct must be non-null, because
     * equals is called on it.
     */
    private void synchronousSaleOrderInfo(DycProSaasOrderSaleOrderEvaluateReqBO reqBO) {
        // 同步订单评价状态
        DycProOrderEvaluateDealReqBO uocEvaluateDealServiceReqBo = JUtil.js(reqBO, DycProOrderEvaluateDealReqBO.class);
        if (reqBO.getEvaBaseInfo().getEvaAct().equals(EVALUATE)) {
            if (!reqBO.getCreateEvaProcessKey().equals(noNeedAudit)) {
                uocEvaluateDealServiceReqBo.setEvaluateState(EVALUATED_CAN_REVIEWED_AUDIT);
            } else {
                uocEvaluateDealServiceReqBo.setEvaluateState(EVALUATED_CAN_REVIEWED);
            }
        } else if (reqBO.getEvaBaseInfo().getEvaAct().equals(AFTER_EVALUATE)) {
            if (!reqBO.getCreateEvaProcessKey().equals(noNeedAudit)) {
                uocEvaluateDealServiceReqBo.setEvaluateState(REVIEWED_AUDIT);
            } else {
                uocEvaluateDealServiceReqBo.setEvaluateState(REVIEWED);
            }
        }
        // Runs after the evaluations are created, so the order state changes only once the
        // evaluation center has accepted them.
        DycProOrderEvaluateDealRspBO uocEvaluateDealServiceRspBo = dycProOrderEvaluateDealService.dealEvaluate(uocEvaluateDealServiceReqBo);
        // A non-"0000" code throws, which also prevents the approval submission from running.
        if (!"0000".equals(uocEvaluateDealServiceRspBo.getRespCode())) {
            throw new ZTBusinessException("同步订单评价状态失败：" + uocEvaluateDealServiceRspBo.getRespDesc());
        }
    }

    /**
     * 创建销售单评价
     *
     * @param reqBO 请求对象
     * @return 评价id列表
     */
    private List<Long> evaluateSaleOrder(DycProSaasOrderSaleOrderEvaluateReqBO reqBO) {
        // Logs the full request before it is converted.
        log.debug("====DycProSaasOrderSaleOrderEvaluateServiceImpl_evaluateSaleOrder入参: {}", JSONObject.toJSONString(reqBO));
        // Serialising the request to JSON and parsing it back copies fields with matching names
        // into the evaluation-center request.
        UecEvaluateCreateAbilityReqBO uecEvaluateCreateAbilityReqBO = JSON.parseObject(JSON.toJSONString(reqBO), UecEvaluateCreateAbilityReqBO.class);
        // needAudit is false only when the key equals noNeedAudit, which matches the state choice
        // in synchronousSaleOrderInfo.
        if (reqBO.getCreateEvaProcessKey().equals(noNeedAudit)) {
            uecEvaluateCreateAbilityReqBO.setNeedAudit(false);
        } else {
            uecEvaluateCreateAbilityReqBO.setNeedAudit(true);
        }
        UecEvaluateCreateAbilityRspBO uecEvaluateCreateAbilityRspBO = evaluateCreateAbilityService.createEvaluate(uecEvaluateCreateAbilityReqBO);
        log.info("调用评价中心出参,{}", JSON.toJSONString(uecEvaluateCreateAbilityRspBO));
        // Throws before any order state is changed, so a rejected evaluation leaves the sale order
        // as it was.
        if (!"0000".equals(uecEvaluateCreateAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("调用评价中心失败：" + uecEvaluateCreateAbilityRspBO.getRespDesc());
        }
        // These ids are what the approval submission in saleOrderEvaluate receives.
        return uecEvaluateCreateAbilityRspBO.getEvaIds();
    }

    /**
     * 参数校验
     *
     * @param reqBO 请求对象
     */
    private void verifyParam(DycProSaasOrderSaleOrderEvaluateReqBO reqBO) {
        // Only the request itself and saleOrderId are checked here. Other fields used later, such
        // as createEvaProcessKey and evaBaseInfo, are not.
        if (null == reqBO) {
            throw new ZTBusinessException("入参对象不能为空");
        }
        if (null == reqBO.getSaleOrderId()) {
            throw new ZTBusinessException("销售单id不能为空");
        }
    }

}
