/*
 * Handles evaluation approval submissions over HTTP. submitEvaluationApproval validates the
 * request, fixes the evaluation id to report, and, when the switch is on, hands the ids to
 * startApprovalFlow. For each id, startApprovalFlow first creates an audit order and then starts a
 * workflow through eacStartProjectByMq. The request object is shared state: its base-info evaId is
 * overwritten on each pass, so the workflow call picks up the current id. Every failure ends as a
 * ZTBusinessException thrown to the caller.
 */
package com.zenronix.dycpro.saas.order.evaluation.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dycpro.saas.order.evaluation.api.DycProSaasUecEvaluationApprovalService;
import com.zenronix.dycpro.saas.order.evaluation.bo.DycProSaasUecEvaluationApprovalRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderSaleOrderEvaluateReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.impl.DycProSaasOrderSaleOrderEvaluateServiceImpl;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;
import com.zenronix.uec.ability.UecAuditOrderCreateAbilityService;
import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityRspBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.evaluation.api.DycProSaasUecEvaluationApprovalService")
public class DycProSaasUecEvaluationApprovalServiceImpl implements DycProSaasUecEvaluationApprovalService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasUecEvaluationApprovalServiceImpl.class);

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    @Autowired
    private UecAuditOrderCreateAbilityService uecAuditOrderCreateAbilityService;

    /**
     * Used as the workflow system code in eacStartProjectByMq; unlike the two properties below, it
     * has no default, so the property must be defined.
     */
    @Value("${process.sysCode}")
    private String processSysCode;

    /**
     * Defaults to true, so approval flows start unless the property is set to false.
     */
    @Value("${ucc.approve.uec.evaluation.switch:true}")
    private Boolean uccApproveUecEvaluationSwitch;

    /**
     * Sent as the process definition key, selecting which workflow is started for each evaluation.
     */
    @Value("${ucc.approve.uec.evaluation.key:UEC_EVALUATION_APPROVAL}")
    private String uccApproveUecEvaluationKey;
    
    @Override
    @PostMapping("submitEvaluationApproval")
    public DycProSaasUecEvaluationApprovalRspBO submitEvaluationApproval(@RequestBody DycProSaasOrderSaleOrderEvaluateReqBO reqBO,@RequestParam("evaIds") List<Long> evaIds) {
        DycProSaasUecEvaluationApprovalRspBO rspBO = new DycProSaasUecEvaluationApprovalRspBO();
        
        try {
            log.info("UEC评价审批服务（SAAS层）入参：{}", JSON.toJSONString(reqBO));
            
            // 参数校验
            validateRequest(reqBO,evaIds);

            //获取评价id
            Long primaryEvaId = null;
            // An id in the base info takes precedence over the list for the reported evaId; the
            // approval loop iterates the list, or that id alone when the list is empty.
            if (reqBO.getEvaBaseInfo().getEvaId() != null) {
                primaryEvaId = reqBO.getEvaBaseInfo().getEvaId();
            } else if (!CollectionUtils.isEmpty(evaIds)) {
                // With no base-info id and evaIds [7, 9], the reported id is 7. It is fixed here,
                // before startApprovalFlow overwrites the base-info id, so the response keeps this
                // value.
                primaryEvaId = evaIds.get(0);
            }
            log.info("评价提交审批，评价ID：{}", primaryEvaId);
            
            // 根据开关决定是否启动审批流程
            if (uccApproveUecEvaluationSwitch) {
                log.info("UEC评价审批开关已开启，准备启动审批流");
                
                // 启动评价审批流（先创建审批单，再启动流程）
                startApprovalFlow(reqBO,evaIds);
                
                rspBO.setApprovalStarted(true);
                log.info("UEC评价审批流启动成功");
            } else {
                log.info("UEC评价审批开关未开启，无需启动审批流");
                rspBO.setApprovalStarted(false);
            }
            
            rspBO.setBusiCode("0");
            rspBO.setBusiMsg("评价提交审批成功");
            rspBO.setEvaId(primaryEvaId);

        } catch (Exception e) {
            // Validation errors are caught here too, so their message gets prefixed: "用户ID不能为空"
            // becomes "UEC评价提交审批失败：用户ID不能为空". The busi fields set below never reach the caller
            // because the method rethrows.
            log.error("UEC评价审批（SAAS层）系统异常", e);
            rspBO.setBusiCode("-1");
            rspBO.setBusiMsg("评价提交审批失败：" + e.getMessage());
            throw new ZTBusinessException("UEC评价提交审批失败：" + e.getMessage());
        }
        return rspBO;
    }

    /**
     * 请求参数校验
     */
    private void validateRequest(DycProSaasOrderSaleOrderEvaluateReqBO reqBO,List<Long> evaIds) {
        if (reqBO == null) {
            throw new ZTBusinessException("请求参数不能为空");
        }
        // Requires at least one id source, either the base-info id or a non-empty evaIds; a null
        // base id with an empty or null evaIds is rejected.
        if (reqBO.getEvaBaseInfo().getEvaId() == null && CollectionUtils.isEmpty(evaIds)) {
            throw new ZTBusinessException("评价ID不能为空");
        }
        // 校验用户信息
        if (reqBO.getUserId() == null) {
            throw new ZTBusinessException("用户ID不能为空");
        }
        if (reqBO.getOrgId() == null) {
            throw new ZTBusinessException("机构ID不能为空");
        }
    }

    /**
     * 启动评价审批流（先创建审批单，再启动流程）
     */
    private void startApprovalFlow(DycProSaasOrderSaleOrderEvaluateReqBO reqBO,List<Long> evaIds) {
        // An empty list falls back to the base-info id, which validateRequest guarantees is then
        // non-null. A non-empty list is used as is, so with base id 5 and evaIds [7, 9] the loop
        // handles 7 and 9 but the response reports 5.
        List<Long> ids = CollectionUtils.isEmpty(evaIds) ? Collections.singletonList(reqBO.getEvaBaseInfo().getEvaId()) : evaIds;
        for (Long evaId : ids) {
            UecAuditOrderCreateAbilityReqBO uecAuditOrderCreateAbilityReqBO = new UecAuditOrderCreateAbilityReqBO();
            uecAuditOrderCreateAbilityReqBO.setOrderId(evaId);
            uecAuditOrderCreateAbilityReqBO.setObjBusiType(1);
            uecAuditOrderCreateAbilityReqBO.setUserId(reqBO.getUserId());
            uecAuditOrderCreateAbilityReqBO.setUsername(reqBO.getName());
            uecAuditOrderCreateAbilityReqBO.setObjId(evaId);
            // Object type 2 is chosen only when the evaluation action equals AFTER_EVALUATE;
            // otherwise it is 1.
            uecAuditOrderCreateAbilityReqBO.setObjType(DycProSaasOrderSaleOrderEvaluateServiceImpl.AFTER_EVALUATE.equals(reqBO.getEvaBaseInfo().getEvaAct()) ? 2 : 1);
            log.info("调用评价中心审批单创建入参为：" + JSON.toJSONString(uecAuditOrderCreateAbilityReqBO));
            UecAuditOrderCreateAbilityRspBO uecAuditOrderCreateAbilityRspBO = uecAuditOrderCreateAbilityService.dealAuditOrderCreate(uecAuditOrderCreateAbilityReqBO);
            log.info("调用评价中心审批单创建出参为：" + JSON.toJSONString(uecAuditOrderCreateAbilityRspBO));
            // Only the code "0000" counts as success; any other aborts the loop with the
            // evaluation centre's description.
            if (!"0000".equals(uecAuditOrderCreateAbilityRspBO.getRespCode())) {
                throw new ZTBusinessException("调用评价中心创建审批错误：" + uecAuditOrderCreateAbilityRspBO.getRespDesc());
            }
            //设置为uec层id
            reqBO.getEvaBaseInfo().setEvaId(evaId);
            // 调用流程发起流程
            log.info("订单下单审批流程启动入参为：" + JSON.toJSONString(reqBO));
            // eacStartProjectByMq reads the id only from the base info, so the overwrite just
            // above gives each pass its own business id; after the loop, the base info holds the
            // last id of the list.
            EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacStartProjectByMq(reqBO);
            log.info("订单下单审批流程启动出参为：" + JSON.toJSONString(eacStartProjectAbilityRspBO));
            if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
                throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
            }
        }
    }

    /**
     * <后端||feign||eac-mq>【流程审批】启动流程审批
     * 
     * @param reqBO 提交审批请求BO
     * @return 启动流程审批响应BO
     */
    private EacStartProjectAbilityRspBO eacStartProjectByMq(DycProSaasOrderSaleOrderEvaluateReqBO reqBO) {
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(uccApproveUecEvaluationKey);
        //参数装配
        List<String> businessIdList = new ArrayList<>();
        // Holds at most one element, the current evaluation id; a null id leaves the list empty.
        if (reqBO.getEvaBaseInfo().getEvaId() != null) {
            businessIdList.add(reqBO.getEvaBaseInfo().getEvaId().toString());
        }
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);
        // validateRequest has already rejected null org and user ids, so both toString calls here
        // get a value.
        eacStartProjectAbilityReqBO.setOrgId(reqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(reqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(reqBO.getName() != null ? reqBO.getName() : "");

        // 设置变量
        Map<String, Object> variables = new HashMap<>();
        variables.put("evaId", reqBO.getEvaBaseInfo().getEvaId());
        // Only the first object entry's content is sent. This line sits outside the local try, so
        // an empty list fails here and surfaces through submitEvaluationApproval's catch.
        variables.put("evaContent", reqBO.getObjInfoList().get(0).getEvaContent());
        variables.put("objName", reqBO.getEvaBaseInfo().getObjName());
        variables.put("busiSn", reqBO.getEvaBaseInfo().getBusiSn());
        eacStartProjectAbilityReqBO.setVariables(variables);

        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO;
        try {
            log.info("UEC评价启动审批流入参：{}", JSON.toJSONString(eacStartProjectAbilityReqBO));
            eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("UEC评价启动审批流出参：{}", JSON.toJSONString(eacStartProjectAbilityRspBO));
        } catch (Exception e) {
            // The cause is kept in the log only; the thrown exception carries a fixed message,
            // which the outer catch then prefixes again.
            log.error("UEC评价启动审批流异常，原因：" + e.getMessage(), e);
            throw new ZTBusinessException("UEC评价启动审批流异常");
        }

        // A non-"0000" code throws with both the returned code and description in the message, so
        // callers see the workflow's own reason.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("UEC评价启动审批流失败，返回编码:" + eacStartProjectAbilityRspBO.getRespCode() + " , 失败原因:" + eacStartProjectAbilityRspBO.getRespDesc());
        }
        return eacStartProjectAbilityRspBO;
    }
}
