/*
 * Handles an order cancel message that arrives as a POST body. After registering the message with
 * the message pool, it cancels the sale order matched by the message's order id. It then deletes
 * the returned workflow process instance and suspends the returned approval instance, each only
 * when that id is present. Exceptions from any step are caught, logged and passed as text to the
 * message pool's after hook, which runs in every case, and the response is always an empty object.
 */
package com.zenronix.dycpro.saas.order.shipOrder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderRspBO;
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealOrderSupCancelMsgService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderSupCancelMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderSupCancelMsgRspBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;
import com.zenronix.osworkflow.approve.ability.EacRuTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealOrderSupCancelMsgService")
public class DycProSaasOrderDealOrderSupCancelMsgServiceImpl implements DycProSaasOrderDealOrderSupCancelMsgService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealOrderSupCancelMsgServiceImpl.class);

    @Autowired
    private DycProOrderCancelSaleOrderService dycProOrderCancelSaleOrderService;

    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;

    @Autowired
    private EacRuTaskAbilityService eacRuTaskAbilityService;

    /**
     * Uses spool.api.before.url when set; otherwise it falls back to spool.ability.api.host plus a
     * fixed path, so with host X the URL becomes X/spool/ability/before/do.
     */
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;

    /**
     * Same fallback rule as the before URL, with a path that ends in /after/do.
     */
    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;

    @PostMapping("dealOrderSupCancelMsg")
    @Override
    public DycProSaasOrderDealOrderSupCancelMsgRspBO dealOrderSupCancelMsg(@RequestBody DycProSaasOrderDealOrderSupCancelMsgReqBO reqBO) {
        // Stays null when every step succeeds, so the after hook gets null on success and the
        // exception message on failure.
        String exceptionStr = null;
        try {
            // Runs before the order is cancelled; if it throws, nothing is cancelled, but the
            // finally block still reports the exception.
            spoolBeforeService(reqBO);
            DycProOrderCancelSaleOrderRspBO dycProOrderCancelSaleOrderRspBO = dealSupCancel(reqBO);
            // A null procInstId means there is no process instance to delete, so the delete call
            // is skipped rather than sent with a null id.
            if (null != dycProOrderCancelSaleOrderRspBO.getProcInstId()) {
                finishTask(dycProOrderCancelSaleOrderRspBO);
            }
            // Checked independently of procInstId, so one response may trigger both steps, one
            // step or neither; if finishTask threw, this step never runs because control jumps to
            // the catch.
            if (null != dycProOrderCancelSaleOrderRspBO.getAuditProcInstId()) {
                finishAuditTask(dycProOrderCancelSaleOrderRspBO);
            }
        } catch (Exception e) {
            log.error("京东电商主动取消消息处理接口报错：", e);
            exceptionStr = e.getMessage();
        } finally {
            // Runs even after a failure, so every message gets an after record; an exception
            // thrown here is not caught and reaches the caller.
            spoolAfterService(reqBO, exceptionStr);
        }
        // Returned whatever happened, so callers cannot tell failure from success by the response.
        return new DycProSaasOrderDealOrderSupCancelMsgRspBO();
    }

    /**
     * Suspends the approval instance through suspensionApprove instead of deleting it; a code
     * other than "0000" raises a ZTBusinessException with the code and description, which ends up
     * as the after-hook exception text.
     */
    private void finishAuditTask(DycProOrderCancelSaleOrderRspBO dycProOrderCancelSaleOrderRspBO) {
        EacRuInstAbilityReqBO eacRuInstAbilityReqBO = new EacRuInstAbilityReqBO();
        eacRuInstAbilityReqBO.setApproveInstId(dycProOrderCancelSaleOrderRspBO.getAuditProcInstId());
        EacRuInstAbilityRspBO eacRuInstAbilityRspBO = eacRuTaskAbilityService.suspensionApprove(eacRuInstAbilityReqBO);
        if (!"0000".equals(eacRuInstAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("流转终止失败！异常编码【" + eacRuInstAbilityRspBO.getRespCode() + "】" + eacRuInstAbilityRspBO.getRespDesc());
        }
    }

    /**
     * Deletes the workflow process instance tied to the cancelled order; failure is reported the
     * same way as in finishAuditTask.
     */
    private void finishTask(DycProOrderCancelSaleOrderRspBO dycProOrderCancelSaleOrderRspBO) {
        DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
        deleteProcInstSingleReqBO.setProcInstId(dycProOrderCancelSaleOrderRspBO.getProcInstId());
        DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);
        if (!"0000".equals(deleteProcInstSingleRespBO.getRespCode())) {
            throw new ZTBusinessException("流转终止失败！异常编码【" + deleteProcInstSingleRespBO.getRespCode() + "】" + deleteProcInstSingleRespBO.getRespDesc());
        }
    }

    /**
     * Cancels the order found by the message's order id, sent as the external sale order number,
     * along with the message's cancel reason; the returned response carries the ids that the later
     * workflow steps act on.
     */
    private DycProOrderCancelSaleOrderRspBO dealSupCancel(DycProSaasOrderDealOrderSupCancelMsgReqBO reqBO) {

        DycProOrderCancelSaleOrderReqBO dycProOrderCancelSaleOrderReqBO = new DycProOrderCancelSaleOrderReqBO();
        dycProOrderCancelSaleOrderReqBO.setSetSaleOrderNoExt(reqBO.getResult().getOrderId());
        dycProOrderCancelSaleOrderReqBO.setCancelReason(reqBO.getResult().getCancelReason());
        DycProOrderCancelSaleOrderRspBO dycProOrderCancelSaleOrderRspBO = dycProOrderCancelSaleOrderService.cancelSaleOrder(dycProOrderCancelSaleOrderReqBO);
        // A code other than "0000" aborts before either workflow step runs, and the message names
        // the order id and the service's description.
        if (!"0000".equals(dycProOrderCancelSaleOrderRspBO.getRespCode())) {
            throw new ZTBusinessException("电商订单：" + reqBO.getResult().getOrderId() + "主动取消接口异常:" + dycProOrderCancelSaleOrderRspBO.getRespDesc());
        }
        return dycProOrderCancelSaleOrderRspBO;

    }

    /**
     * Sends the same MQ message id, trace id and business center code as spoolBeforeService, plus
     * the exception text, which is null on success.
     */
    private void spoolAfterService(DycProSaasOrderDealOrderSupCancelMsgReqBO reqBO, String exceptionStr) {
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }

    /**
     * Registers the message with the pool using the fixed business center code "UOC" and the
     * resolved before URL.
     */
    private void spoolBeforeService(DycProSaasOrderDealOrderSupCancelMsgReqBO reqBO) {
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }


}
