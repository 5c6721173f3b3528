/*
 * Handles a message that the supplier cancelled an e-commerce order. It cancels the matching sale
 * order by its external number, deletes the workflow process instance and suspends the approval
 * instance when the cancel response names them, and then returns the order's account quota. Each
 * step runs only if the ones before it succeeded, because any exception skips the rest and jumps
 * to the catch. The catch's message is reported to the message pool in the finally block, and the
 * caller always gets an empty response.
 */
package com.zenronix.dycpro.saas.order.shipOrder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealOrderSupCancelMsgService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderSupCancelMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderSupCancelMsgRspBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;
import com.zenronix.osworkflow.approve.ability.EacRuTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityRspBO;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealOrderSupCancelMsgService")
@Slf4j
public class DycProSaasOrderDealOrderSupCancelMsgServiceImpl implements DycProSaasOrderDealOrderSupCancelMsgService {

    @Autowired
    private DycProOrderCancelSaleOrderService dycProOrderCancelSaleOrderService;
    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;
    @Autowired
    private EacRuTaskAbilityService eacRuTaskAbilityService;
    /**
     * Before-processing pool endpoint; falls back to spool.ability.api.host plus a fixed path when
     * spool.api.before.url is unset.
     */
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;

    /**
     * After-processing pool endpoint, with the same fallback rule as the before URL.
     */
    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    /**
     * Runs the steps in order: pool-before, cancel, process deletion, approval suspension, quota
     * return, pool-after. The quota is returned only after both workflow calls succeed, so a
     * workflow failure skips the quota return even though cancelSaleOrder already returned "0000".
     * In that case the pool record carries the failure's message.
     */
    @Override
    @PostMapping("dealOrderSupCancelMsg")
    public DycProSaasOrderDealOrderSupCancelMsgRspBO dealOrderSupCancelMsg(@RequestBody DycProSaasOrderDealOrderSupCancelMsgReqBO reqBO) {
        // 记录异常信息
        String exceptionStr = null;
        try {
            // 池上行前处理
            spoolBeforeService(reqBO);
            // 调用电商取消订单
            DycProOrderCancelSaleOrderRspBO rspBO = dealSupCancel(reqBO);
            // 根据实例id 结束流程任务
            if (!StringUtils.isEmpty(rspBO.getProcInstId())) {
                // Runs only when the cancel response has a non-empty process instance id; a null
                // or empty id skips it.
                finishTask(rspBO);
            }
            // 根据审批实例id 终止审批
            if (!StringUtils.isEmpty(rspBO.getAuditProcInstId())) {
                // Checked independently of the process id above, so either, both or neither
                // instance may be handled.
                finishAuditTask(rspBO);
            }
            //取消订单后退还额度
            DycProSaasInnerChangeAcctBO detailB = new DycProSaasInnerChangeAcctBO();
            // Spring copies each readable property of the cancel response into a writable property
            // of the same name and compatible type. The quota request therefore carries whatever
            // matching account fields the cancel service returned.
            BeanUtils.copyProperties(rspBO,detailB);
            // Business order type and category are both fixed to 2 for this quota return, whatever
            // the response holds.
            detailB.setBusiOrderType(2);
            detailB.setBusiCategory(2);
            log.info("电商主动取消额度退回：{}", JSON.toJSONString(detailB));
            dycProSaasInnerChangeAcctService.changeAccount(detailB);
        } catch (Exception e) {
            log.error("京东电商主动取消消息处理接口报错：", e);
            // Only the message is reported to the pool; the stack trace is available from the log
            // call above.
            exceptionStr = e.getMessage();
        } finally {
            spoolAfterService(reqBO, exceptionStr);
        }
        // The response carries no result fields; a failure is visible only through the pool record
        // and the log.
        return new DycProSaasOrderDealOrderSupCancelMsgRspBO();
    }

    /**
     * Suspends the approval instance named by auditProcInstId. A non-"0000" code aborts the
     * handling with the code and description in the message, which skips the quota return.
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
     * Deletes the single workflow process instance named by procInstId. A non-"0000" code aborts
     * the same way, before the approval step is tried.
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
     * Passes the external order id and the cancel reason from the message's result to
     * cancelSaleOrder. Only a "0000" response is returned, and its process ids and account fields
     * drive every later step.
     */
    private DycProOrderCancelSaleOrderRspBO dealSupCancel(DycProSaasOrderDealOrderSupCancelMsgReqBO reqBO) {
        DycProOrderCancelSaleOrderReqBO dycProOrderCancelSaleOrderReqBO = new DycProOrderCancelSaleOrderReqBO();
        dycProOrderCancelSaleOrderReqBO.setSetSaleOrderNoExt(reqBO.getResult().getOrderId());
        dycProOrderCancelSaleOrderReqBO.setCancelReason(reqBO.getResult().getCancelReason());
        DycProOrderCancelSaleOrderRspBO dycProOrderCancelSaleOrderRspBO = dycProOrderCancelSaleOrderService.cancelSaleOrder(dycProOrderCancelSaleOrderReqBO);
        if (!"0000".equals(dycProOrderCancelSaleOrderRspBO.getRespCode())) {
            throw new ZTBusinessException("电商订单：" + reqBO.getResult().getOrderId() + "主动取消接口异常:" + dycProOrderCancelSaleOrderRspBO.getRespDesc());
        }
        return dycProOrderCancelSaleOrderRspBO;
    }

    /**
     * Reports the outcome under the same message and trace ids used before processing; a null
     * exceptionStr marks a run with no exception.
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
     * Registers the message with the pool under business center "UOC" before the cancel call, so a
     * failure in this call skips the whole cancellation.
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
