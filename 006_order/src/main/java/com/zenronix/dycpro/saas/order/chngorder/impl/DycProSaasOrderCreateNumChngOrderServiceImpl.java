/*
 * Creates a purchase-quantity change order over HTTP and starts its approval workflow. The request
 * is flagged as needing audit and passed to the order service. Failures from that step are
 * reported in the response with code "8888" rather than thrown. The approval process is started
 * through the workflow service only when that service succeeds and returns both a change order id
 * and an audit id; a failure at that stage is thrown instead. The process key and system code come
 * from configuration, with built-in defaults.
 */
package com.zenronix.dycpro.saas.order.chngorder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.chngorder.api.DycProOrderCreateNumChngOrderService;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderCreateNumChngOrderReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderCreateNumChngOrderRspBO;
import com.zenronix.dycpro.saas.order.chngorder.api.DycProSaasOrderCreateNumChngOrderService;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 智慧云采对外服务
 * <p>
 * 采购数量变更
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.chngorder.api.DycProSaasOrderCreateNumChngOrderService")
public class DycProSaasOrderCreateNumChngOrderServiceImpl implements DycProSaasOrderCreateNumChngOrderService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderCreateNumChngOrderServiceImpl.class);

    /**
     * Order-side service that creates the change order and returns its id and audit id.
     */
    @Autowired
    private DycProOrderCreateNumChngOrderService dycProOrderCreateNumChngOrderService;

    /**
     * Workflow definition key for the approval. It falls back to EGC_ORDER_CHNG_NUM_AUDIT_FLOW
     * when the property is not set.
     */
    @Value("${uoc.audit.chng.order.processKey:EGC_ORDER_CHNG_NUM_AUDIT_FLOW}")
    private String auditProcessKey;

    /**
     * System code sent with each process start. It defaults to DYC when the property is not set.
     */
    @Value("${process.sysCode:DYC}")
    private String SYS_CODE;

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    @Override
    @PostMapping("createNumChngOrder")
    public DycProOrderCreateNumChngOrderRspBO createNumChngOrder(@RequestBody DycProOrderCreateNumChngOrderReqBO reqBo) {
        // Set to true whatever the caller sent, so auditing cannot be switched off through this
        // endpoint.
        reqBo.setNeedAudit(true);
        DycProOrderCreateNumChngOrderRspBO rsp = dycProOrderCreateNumChngOrderService.createNumChngOrder(reqBo);
        // A null response is replaced by an empty one, so the checks below report a failure
        // instead of throwing.
        if (null == rsp) {
            rsp = new DycProOrderCreateNumChngOrderRspBO();
        }
        // Any code other than "0000", including the null code of the empty replacement, is
        // normalised to "8888". A blank description becomes "失败".
        if (!"0000".equals(rsp.getRespCode())) {
            rsp.setRespCode("8888");
            rsp.setRespDesc((StringUtils.isBlank(rsp.getRespDesc()) ? "失败" : rsp.getRespDesc()));
            return rsp;
        }
        // Both ids are needed to start approval. The message tests auditId first: with chngOrderId
        // null and auditId 5 it reads "创建变更单失败", and with both null it reports the audit failure.
        if (null == rsp.getChngOrderId() || null == rsp.getAuditId()) {
            rsp.setRespCode("8888");
            rsp.setRespDesc((null == rsp.getAuditId() ? "创建异常变更审批单失败" : "创建变更单失败"));
            return rsp;
        }
        // 审批流启动
        startApproveProcess(reqBo, rsp.getAuditId(), rsp.getChngOrderId());
        return rsp;
    }

    /**
     * 启动审批流
     */
    private void startApproveProcess(DycProOrderCreateNumChngOrderReqBO reqBo, Long auditId, Long chngOrderId) {
        // The audit id is passed to the process as the variable "auditId".
        Map<String, Object> variables = new HashMap<>();
        variables.put("auditId", auditId);
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        // Same-named request fields are copied first, and the setters below overwrite them. userId
        // is converted to a string, so a null userId throws here.
        BeanUtils.copyProperties(reqBo,eacStartProjectAbilityReqBO);
        eacStartProjectAbilityReqBO.setUserId(reqBo.getUserId().toString());
        eacStartProjectAbilityReqBO.setProcDefKey(auditProcessKey);
        eacStartProjectAbilityReqBO.setSysCode(SYS_CODE);
        // The change order id serves both as the partition key and as the single business id that
        // links the process to the change order.
        eacStartProjectAbilityReqBO.setPartitionKey(chngOrderId.toString());
        eacStartProjectAbilityReqBO.setVariables(variables);
        List<String> strings = new ArrayList<>();
        strings.add(chngOrderId.toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(strings);
        log.info("订单异常变更审批流程启动入参为："+ JSON.toJSONString(eacStartProjectAbilityReqBO));
        // Starts the process through the MQ-based start call. A non-"0000" response throws at this
        // point, after the order service has already created the change order.
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
        log.info("订单异常变更审批流程启动出参为："+ JSON.toJSONString(eacStartProjectAbilityRspBO));
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }
}
