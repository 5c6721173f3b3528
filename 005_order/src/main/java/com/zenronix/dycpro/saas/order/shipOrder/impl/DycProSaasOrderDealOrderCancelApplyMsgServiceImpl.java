/*
 * Handles an order cancel-apply message that arrives as a POST body. It first registers the
 * message with the message pool. It then asks the order service to confirm or refuse the
 * cancellation. When the message's result state is 0, it deletes the workflow process instance
 * that the order service returns. Any exception from these steps is caught, logged and passed as
 * text to the message pool's after hook, which runs in every case; the HTTP response is always an
 * empty response object.
 */
package com.zenronix.dycpro.saas.order.shipOrder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.chngorder.api.DycProOrderConfirmOrRefuseApplyCancelService;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmOrRefuseApplyCancelReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmOrRefuseApplyCancelRspBO;
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealOrderCancelApplyMsgService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderCancelApplyMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderCancelApplyMsgRspBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealOrderCancelApplyMsgService")
public class DycProSaasOrderDealOrderCancelApplyMsgServiceImpl implements DycProSaasOrderDealOrderCancelApplyMsgService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealOrderCancelApplyMsgServiceImpl.class);

    @Autowired
    private DycProOrderConfirmOrRefuseApplyCancelService dycProOrderConfirmOrRefuseApplyCancelService;

    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;

    /**
     * Uses spool.api.before.url when that property is set; otherwise it falls back to
     * spool.ability.api.host plus a fixed path, so with host X the URL becomes
     * X/spool/ability/before/do.
     */
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;

    /**
     * Same fallback rule as the before URL, with a path that ends in /after/do.
     */
    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;

    @PostMapping("dealOrderCancelApplyMsg")
    @Override
    public DycProSaasOrderDealOrderCancelApplyMsgRspBO dealOrderCancelApplyMsg(@RequestBody DycProSaasOrderDealOrderCancelApplyMsgReqBO reqBO) {
        // Stays null when every step succeeds, so the after hook gets null on success and the
        // exception message on failure.
        String exceptionStr = null;
        try {
            // Runs before any order change; if it throws, no order call is made, but the finally
            // block still reports the exception.
            spoolBeforeService(reqBO);
            DycProOrderConfirmOrRefuseApplyCancelRspBO dycProOrderConfirmOrRefuseApplyCancelRspBO = dealCancelapply(reqBO);
            // Only state 0 leads to deleting the process instance, and any other state leaves it
            // in place; the same state is also sent as the operation type in dealCancelapply.
            if (0 == reqBO.getResult().getState()) {
                finishTask(dycProOrderConfirmOrRefuseApplyCancelRspBO);
            }
        } catch (Exception e) {
            log.error("京东电商取消申请消息处理接口报错：", e);
            exceptionStr = e.getMessage();
        } finally {
            // Runs even after a failure, so every message gets an after record; an exception
            // thrown here is not caught and reaches the caller.
            spoolAfterService(reqBO, exceptionStr);
        }
        // Returned whatever happened, so callers cannot tell failure from success by the response.
        return new DycProSaasOrderDealOrderCancelApplyMsgRspBO();
    }

    /**
     * Deletes the single process instance whose id the confirm call returned; a code other than
     * "0000" becomes a ZTBusinessException, which the caller's catch turns into the after-hook
     * exception text.
     */
    private void finishTask(DycProOrderConfirmOrRefuseApplyCancelRspBO dycProOrderConfirmOrRefuseApplyCancelRspBO) {
        DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
        deleteProcInstSingleReqBO.setProcInstId(dycProOrderConfirmOrRefuseApplyCancelRspBO.getProcInstId());
        DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);
        if (!"0000".equals(deleteProcInstSingleRespBO.getRespCode())) {
            throw new ZTBusinessException("流转终止失败！异常编码【" + deleteProcInstSingleRespBO.getRespCode() + "】" + deleteProcInstSingleRespBO.getRespDesc());
        }
    }

    private DycProOrderConfirmOrRefuseApplyCancelRspBO dealCancelapply(DycProSaasOrderDealOrderCancelApplyMsgReqBO reqBO) {

        DycProOrderConfirmOrRefuseApplyCancelReqBO dycProOrderConfirmOrRefuseApplyCancelReqBO = new DycProOrderConfirmOrRefuseApplyCancelReqBO();
        // order source code of the e-commerce channel
        dycProOrderConfirmOrRefuseApplyCancelReqBO.setOrderSource(2);
        // The order id from the message result is sent as the external sale order number, which is
        // what the order service looks the order up by.
        dycProOrderConfirmOrRefuseApplyCancelReqBO.setSetSaleOrderNoExt(reqBO.getResult().getOrderId());
        dycProOrderConfirmOrRefuseApplyCancelReqBO.setOperType(reqBO.getResult().getState());
        // Runs after the setters above and copies every same-named readable property of reqBO onto
        // the request, so any matching property of reqBO overwrites the value set earlier; keep
        // this order in mind when moving these lines.
        BeanUtils.copyProperties(reqBO, dycProOrderConfirmOrRefuseApplyCancelReqBO);
        DycProOrderConfirmOrRefuseApplyCancelRspBO dycProOrderConfirmOrRefuseApplyCancelRspBO = dycProOrderConfirmOrRefuseApplyCancelService.confirmOrRefuseApplyCancel(dycProOrderConfirmOrRefuseApplyCancelReqBO);
        // Any response code other than "0000" aborts before finishTask runs; the exception message
        // carries the order id and the service's description.
        if (!"0000".equals(dycProOrderConfirmOrRefuseApplyCancelRspBO.getRespCode())) {
            throw new ZTBusinessException("订单：" + reqBO.getResult().getOrderId() + "取消申请确认接口异常:" + dycProOrderConfirmOrRefuseApplyCancelRspBO.getRespDesc());
        }
        return dycProOrderConfirmOrRefuseApplyCancelRspBO;

    }

    /**
     * Identifies the message by the same MQ message id, trace id and business center code that
     * spoolBeforeService sends, and adds the exception text, which is null on success.
     */
    private void spoolAfterService(DycProSaasOrderDealOrderCancelApplyMsgReqBO reqBO, String exceptionStr) {
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }

    private void spoolBeforeService(DycProSaasOrderDealOrderCancelApplyMsgReqBO reqBO) {
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }


}
