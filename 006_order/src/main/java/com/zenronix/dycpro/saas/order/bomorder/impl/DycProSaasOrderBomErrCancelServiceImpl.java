/*
 * Exposes a no-argument POST endpoint that selects BOM order relation records left in an error
 * state longer than a configured timeout. It then cancels all of them in one batch through the BOM
 * order cancel service, marked as a system auto-cancel. The selection rule lives in the update API
 * service; this class only supplies the timeout in seconds. Two private helpers are also present:
 * one builds a credit sub-account refund from a sale-order cancel result, and one writes a cancel
 * flag onto a single relation record, logging failures instead of rethrowing them.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomNoticeLimitService;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderUpdateApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelCancelReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelErrCancelRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderRspBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomErrCancelService;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderCancelBomOrderService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderCancelBomOrderBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstant;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * BOM异常单取消暴露服务实现
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomErrCancelService")
public class DycProSaasOrderBomErrCancelServiceImpl implements DycProSaasOrderBomErrCancelService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderBomErrCancelServiceImpl.class);

    /** BOM 单异常超时时间(s)，默认 86400s(24h)，可通过配置 bom.order.cancel.timeout.seconds 覆盖 */
    @Value("${bom.order.cancel.timeout.seconds:86400}")
    private int cancelTimeoutSeconds;

    @Autowired
    private DycProBomOrderUpdateApiService dycProBomOrderUpdateApiService;

    @Autowired
    private DycProOrderCancelSaleOrderService dycProOrderCancelSaleOrderService;

    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;

    @Autowired
    private DycProBomNoticeLimitService dycProBomNoticeLimitService;

    @Autowired
    private DycProSaasOrderCancelBomOrderService dycProSaasOrderCancelBomOrderService;

    /**
     * Runs one scan-and-cancel pass. The timeout is read from configuration at startup, so
     * changing it requires a restart or a configuration refresh.
     */
    @Override
    @PostMapping("dealBomOrderErrCancel")
    public void dealBomOrderErrCancel() {
        log.info("dealBomOrderErrCancel()开始执行，扫描 bom_order_status=2 且 cancel_flag=0 超{}秒的记录", cancelTimeoutSeconds);
        //查询 bom_order_status=2、cancel_flag=0 且超过超时阈值的记录
        List<DycProBomOrderRelErrCancelRspBO> relList = dycProBomOrderUpdateApiService
                .listBomOrderRelByErrCancel(cancelTimeoutSeconds);
        // Covers both a null and an empty result, so the cancel service is never called with an
        // empty batch.
        if (CollectionUtils.isEmpty(relList)) {
            log.info("dealBomOrderErrCancel()未查询到需要处理的记录，退出");
            return;
        }

        log.info("dealBomOrderErrCancel()查询到待处理记录数量:[{}]", relList.size());
        //构建自动取消参数
        DycProSaasOrderCancelBomOrderBO orderBO = new DycProSaasOrderCancelBomOrderBO();
        // The same fixed reason text, operator name and user id are applied to every record in the
        // batch, because the cancel service receives a single request object carrying the whole
        // list.
        orderBO.setCancelFlag(DycProSaasOrderConstant.CancelReasonFlag.AUTO_CANCEL.toString());
        orderBO.setCancelReason("BOM单下单失败，系统自动取消");
        orderBO.setUserName("系统自动");
        // The numeric id 1 is paired with the system user name for these automatic cancellations.
        orderBO.setUserId(1L);
        orderBO.setRelList(relList);
        orderBO.setBusiMessage("BOM单自动取消，dealBomOrderErrCancel");
        // Per-record cancellation, including any partial failure, is handled inside
        // cancelListBomOrder. Any exception it throws propagates, and the completion log below is
        // then skipped.
        dycProSaasOrderCancelBomOrderService.cancelListBomOrder(orderBO);
        log.info("dealBomOrderErrCancel()执行完成，共处理记录数量:[{}]", relList.size());
    }

    /**
     * 根据取消结果将金额退回授信子账户
     */
    private void refundSubAccount(DycProOrderCancelSaleOrderRspBO cancelRspBO, DycProBomOrderRelErrCancelRspBO relBO) {
        // Both guards only log a warning and return, so a missing cancel result or a blank
        // sub-account number means no refund is attempted for that relation.
        if (cancelRspBO == null) {
            log.warn("dealBomOrderErrCancel()退回授信跳过，cancelRspBO为空, relId:[{}]", relBO.getId());
            return;
        }
        if (StringUtils.isBlank(cancelRspBO.getSubAccountNo())) {
            log.warn("dealBomOrderErrCancel()退回授信跳过，subAccountNo为空, relId:[{}]", relBO.getId());
            return;
        }
        // Amounts, order identifiers and user details are copied field by field from the cancel
        // result. The refund therefore uses whatever pay amount the sale-order cancel reported.
        DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
        acctBO.setSubAccountNo(cancelRspBO.getSubAccountNo());
        acctBO.setPayAmount(cancelRspBO.getPayAmount());
        acctBO.setBusiOrderId(cancelRspBO.getBusiOrderId());
        acctBO.setBusiOrderNo(cancelRspBO.getBusiOrderNo());
        acctBO.setSaleOrderId(cancelRspBO.getSaleOrderId());
        acctBO.setSaleOrderNo(cancelRspBO.getSaleOrderNo());
        // The cut flag is always passed as false here.
        acctBO.setCutFLag(false);
        acctBO.setBusiOrderType(cancelRspBO.getBusiOrderType());
        acctBO.setBusiCategory(cancelRspBO.getBusiCategory());
        acctBO.setUserId(cancelRspBO.getUserId());
        acctBO.setUserName(cancelRspBO.getUserName());
        log.info("dealBomOrderErrCancel()退回授信入参:[{}]", JSON.toJSONString(acctBO));
        // No response is inspected and no exception is caught, so a failure inside changeAccount
        // propagates to the caller.
        dycProSaasInnerChangeAcctService.changeAccount(acctBO);
    }

    /**
     * 更新 dyc_bom_order_rel 的 cancel_flag 字段
     */
    private void updateCancelFlag(Long relId, String cancelFlag, String cancelDesc) {
        // Builds a request with the relation id, the new flag and a description, then calls the
        // update API. Any exception is caught and logged with its stack trace, so the caller
        // cannot tell success from failure.
        try {
            DycProBomOrderRelCancelReqBO cancelReqBO = new DycProBomOrderRelCancelReqBO();
            cancelReqBO.setId(relId);
            cancelReqBO.setCancelFlag(cancelFlag);
            cancelReqBO.setBomCancelDesc(cancelDesc);
            dycProBomOrderUpdateApiService.updateBomOrderRelCancelFlag(cancelReqBO);
            log.info("dealBomOrderErrCancel()更新 cancel_flag=[{}] 成功, relId:[{}]", cancelFlag, relId);
        } catch (Exception e) {
            log.error("dealBomOrderErrCancel()更新 cancel_flag 失败, relId:[{}], 异常:[{}]", relId, e.getMessage(), e);
        }
    }
}
