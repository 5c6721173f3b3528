/*
 * Cancels the sale orders linked to a BOM order through a REST endpoint. cancelBomOrder checks the
 * request and fetches the BOM relation records that are eligible for cancellation. It copies the
 * caller's cancel flag, reason and user into a batch object and hands it to cancelListBomOrder,
 * which is also exposed on its own. For each record, the batch method looks up the flow instance
 * when one is needed, cancels the sale order in the order center, deletes that flow instance,
 * refunds the sub-account credit, and marks the relation record cancelled with a refund outcome. A
 * failure in any step before the refund aborts the whole batch.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import com.zenronix.dyc.pro.base.core.dictionary.enums.TradeBusiCategoryEnum;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomNoticeLimitService;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderUpdateApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelCancelReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelErrCancelRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomSaleOrderFlowCheckReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomSaleOrderFlowCheckRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderRspBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderCancelBomOrderService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderCancelBomOrderBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderCancelBomOrderReqBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstant;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring bean that is also a REST controller. Each public method is reachable at this path prefix
 * plus its PostMapping name.
 */
@Service
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderCancelBomOrderService")
public class DycProSaasOrderCancelBomOrderServiceImpl implements DycProSaasOrderCancelBomOrderService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderCancelBomOrderServiceImpl.class);

    /**
     * Supplies the relation records to cancel, and afterwards persists the cancel flag on each
     * one.
     */
    @Autowired
    private DycProBomOrderUpdateApiService dycProBomOrderUpdateApiService;

    /**
     * Order-center call that cancels a sale order. Its response carries the sub-account and amount
     * data that the refund reuses.
     */
    @Autowired
    private DycProOrderCancelSaleOrderService dycProOrderCancelSaleOrderService;

    /**
     * Deletes the flow instance of a sale order once that order has been cancelled.
     */
    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;

    /**
     * Reports the flow instance id that has been started for a sale order.
     */
    @Autowired
    private DycProBomNoticeLimitService dycProBomNoticeLimitService;
    /**
     * Posts the credit refund back to the sub-account.
     */
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    @Override
    @PostMapping("cancelBomOrder")
    public DycProBaseManageRspBO cancelBomOrder(@RequestBody DycProSaasOrderCancelBomOrderReqBO reqBO) {
        log.info("cancelBomOrder()开始执行，BOM单取消处理入参：{}", JSON.toJSONString(reqBO));

        // A null request and a blank BOM id both fail with the same IllegalArgumentException,
        // before any remote call is made.
        if (reqBO == null || StringUtils.isBlank(reqBO.getBomOrderId())) {
            throw new IllegalArgumentException("BOM单号不能为空");
        }
        if (StringUtils.isBlank(reqBO.getCancelFlag())) {
            throw new IllegalArgumentException("取消类型不能为空");
        }

        List<DycProBomOrderRelErrCancelRspBO> relList = dycProBomOrderUpdateApiService.listErrBomOrderRelByErrCancel(reqBO.getBomOrderId());
        log.info("cancelBomOrder，bom单ID：{}，查询listErrBomOrderRelByErrCancel结果：{}", reqBO.getBomOrderId(), JSON.toJSONString(relList));

        DycProBaseManageRspBO rspBO = new DycProBaseManageRspBO();
        rspBO.setBusiCode("0000");
        rspBO.setBusiMsg("成功");

        if (CollectionUtils.isEmpty(relList)) {
            log.info("cancelBomOrder()未查询到需要处理的记录，bomOrderId:[{}]", reqBO.getBomOrderId());
            // The exception thrown below means the caller receives only the ZTBusinessException,
            // not this 8888 response.
            rspBO.setBusiCode("8888");
            rspBO.setBusiMsg("没待取消的订单数据");
            throw new ZTBusinessException("没待取消的订单数据");
        }

        log.info("cancelBomOrder()查询到待处理记录数量:[{}]，bomOrderId:[{}]", relList.size(), reqBO.getBomOrderId());
        DycProSaasOrderCancelBomOrderBO orderBO = new DycProSaasOrderCancelBomOrderBO();
        orderBO.setCancelFlag(reqBO.getCancelFlag());
        orderBO.setCancelReason(reqBO.getCancelReason());
        orderBO.setUserName(reqBO.getUserName());
        orderBO.setUserId(reqBO.getUserId());
        orderBO.setRelList(relList);
        // The batch uses busiMessage only as a tag in its log lines.
        orderBO.setBusiMessage("单笔BOM单取消，cancelBomOrder");
        this.cancelListBomOrder(orderBO);

        log.info("cancelBomOrder()执行完成，共处理记录数量:[{}]，bomOrderId:[{}]", relList.size(), reqBO.getBomOrderId());
        return rspBO;
    }

    @Override
    @PostMapping("cancelListBomOrder")
    public DycProBaseManageRspBO cancelListBomOrder(@RequestBody DycProSaasOrderCancelBomOrderBO orderBO) {
        DycProBaseManageRspBO rspBO = new DycProBaseManageRspBO();
        rspBO.setBusiCode("0000");
        rspBO.setBusiMsg("成功");

        List<DycProBomOrderRelErrCancelRspBO> relList = orderBO.getRelList();
        String busiMessage = orderBO.getBusiMessage();
        for (DycProBomOrderRelErrCancelRspBO relBO : relList) {
            Long relId = relBO.getId();
            Long orderId = relBO.getOrderId();
            Long saleOrderId = relBO.getSaleOrderId();
            log.info("业务：{}，开始处理记录, relId:[{}], orderId:[{}], saleOrderId:[{}]", busiMessage, relId, orderId, saleOrderId);

            // A record that is missing either the order id or the sale order id aborts the whole
            // batch.
            if (orderId == null || saleOrderId ==null) {
                log.info("业务：{}，记录 relId:[{}] 无关联订单（orderId为空），直接标记 cancel_flag=1", busiMessage, relId);
                throw new ZTBusinessException("销售单ID为空，无法处理");
            }
            String saleOrderStatus = relBO.getSaleOrderStatus();
            String createdResult = relBO.getCreatedResult();
            // The value -1 is a sentinel meaning no flow instance. It is sent to the order center
            // as it is, and later it skips the flow deletion.
            String procInstId = "-1";
            // Example: createdResult 2 with status XS_XD_SB skips the lookup. createdResult 2 with
            // any other status, or any other createdResult, runs the lookup.
            boolean createdFailed = "2".equals(createdResult);
            boolean placeOrderFailed = "XS_XD_SB".equals(saleOrderStatus);
            // 仅当创建失败且处于下单失败状态时，无需查询流程实例
            if (!createdFailed || !placeOrderFailed) {
                DycProBomSaleOrderFlowCheckReqBO flowCheckReq = new DycProBomSaleOrderFlowCheckReqBO();
                flowCheckReq.setSaleOrderId(saleOrderId);
                DycProBomSaleOrderFlowCheckRspBO flowCheckRsp = dycProBomNoticeLimitService.checkSaleOrderFlowStarted(flowCheckReq);
                log.info("cancelBomOrder，销售单ID：{}，查询checkSaleOrderFlowStarted结果：{}", saleOrderId, JSON.toJSONString(flowCheckRsp));
                // A null response or a blank instance id aborts the batch, so the order is never
                // cancelled without a known flow instance.
                if(null==flowCheckRsp||StringUtils.isBlank(flowCheckRsp.getProcInstId())){
                    throw new ZTBusinessException("查询流程实例ID为空，无法处理");
                }
                procInstId = flowCheckRsp.getProcInstId();
            }
            // 调用订单中心取消订单
            DycProOrderCancelSaleOrderRspBO cancelRspBO = null;
            try {
                DycProOrderCancelSaleOrderReqBO cancelReqBO = new DycProOrderCancelSaleOrderReqBO();
                cancelReqBO.setOrderId(orderId);
                cancelReqBO.setSaleOrderId(saleOrderId);
                cancelReqBO.setOrderSource(DycProSaasOrderConstant.OrderSource.E_ORDER);
                // Integer.valueOf throws NumberFormatException for a non-numeric flag. The catch
                // below turns that into a ZTBusinessException, so the sale order is not cancelled.
                cancelReqBO.setCancelReasonFlag(orderBO.getCancelFlag() != null ? Integer.valueOf(orderBO.getCancelFlag()) : null);
                cancelReqBO.setCancelReason(orderBO.getCancelReason());
                cancelReqBO.setUserId(orderBO.getUserId());
                cancelReqBO.setName(orderBO.getUserName());
                cancelReqBO.setProcInstId(procInstId);

                log.info("业务：{}，取消订单入参：{}", busiMessage, JSON.toJSONString(cancelReqBO));
                cancelRspBO = dycProOrderCancelSaleOrderService.cancelSaleOrder(cancelReqBO);
                log.info("业务：{}，取消订单出参：{}", busiMessage, JSON.toJSONString(cancelRspBO));

                // A null response would throw here as well, and it is handled by the same catch.
                if (!"0000".equals(cancelRspBO.getRespCode())) {
                    log.error("业务：{}，取消订单返回失败, relId:[{}], orderId:[{}], 原因:[{}]",
                            busiMessage, relId, orderId, cancelRspBO.getRespDesc());
                    throw new ZTBusinessException("取消订单返回失败:" + cancelRspBO.getRespDesc());
                }
                log.info("业务：{}，取消订单成功, relId:[{}], orderId:[{}]", busiMessage, relId, orderId);
            } catch (Exception e) {
                log.error("业务：{}，取消订单异常, relId:[{}], orderId:[{}], 异常:[{}]", busiMessage, relId, orderId, e.getMessage(), e);
                throw new ZTBusinessException("取消订单返回失败:" + e.getMessage());
            }

            // 存在流程实例时终止流程

            if (!"-1".equals(procInstId)) {
                DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
                deleteProcInstSingleReqBO.setProcInstId(procInstId);
                log.info("业务：{}，终止流程，saleOrderId:[{}], procInstId:[{}]", busiMessage, saleOrderId, procInstId);
                DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);
                // At this point the order center has already cancelled the sale order. A failed
                // deletion throws, so this record's cancel flag is left unset and the remaining
                // records are skipped.
                if(!"0000".equals(deleteProcInstSingleRespBO.getRespCode())){
                    throw new ZTBusinessException("流转终止失败！异常编码【" + deleteProcInstSingleRespBO.getRespCode() + "】" + deleteProcInstSingleRespBO.getRespDesc());
                }
            }else{
                log.info("业务：{}，未查询到未完结流程，跳过终止，saleOrderId:[{}]", busiMessage, saleOrderId);
            }

            // The cancel itself counts as done. Only this description is downgraded when the
            // refund throws, and the record is still flagged 1.
            String cancelDesc = "取消成功，额度退回成功";
            try {
                // The refund takes its account, amounts and order ids from the cancel response,
                // not from the relation record.
                refundSubAccount(cancelRspBO, relBO, busiMessage);
                log.info("业务：{}，退回授信成功, relId:[{}], orderId:[{}]", busiMessage, relId, orderId);
            } catch (Exception e) {
                log.error("业务：{}，退回授信失败, relId:[{}], orderId:[{}], 异常:[{}]", busiMessage, relId, orderId, e.getMessage(), e);
                cancelDesc = "取消成功，额度退回失败";
            }

            // 更新BOM单关联记录的 cancel_flag = '1'
            this.updateCancelFlag(relId, "1", cancelDesc, busiMessage);
        }
        return rspBO;
    }
    /**
     * 退回子账户授信额度
     */
    private void refundSubAccount(DycProOrderCancelSaleOrderRspBO cancelRspBO, DycProBomOrderRelErrCancelRspBO relBO,
                                  String busiMessage) {
        // Both early returns only log a warning. The caller then keeps the success description
        // even though no refund was posted.
        if (cancelRspBO == null) {
            log.warn("业务：{}，退回授信跳过，cancelRspBO为空, relId:[{}]", busiMessage, relBO.getId());
            return;
        }
        if (StringUtils.isBlank(cancelRspBO.getSubAccountNo())) {
            log.warn("业务：{}，退回授信跳过，subAccountNo为空, relId:[{}]", busiMessage, relBO.getId());
            return;
        }

        // Copies the refund amount and order identity straight from the order-center response,
        // with no change.
        DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
        acctBO.setSubAccountNo(cancelRspBO.getSubAccountNo());
        acctBO.setPayAmount(cancelRspBO.getPayAmount());
        acctBO.setBusiOrderId(cancelRspBO.getBusiOrderId());
        acctBO.setBusiOrderNo(cancelRspBO.getBusiOrderNo());
        acctBO.setSaleOrderId(cancelRspBO.getSaleOrderId());
        acctBO.setSaleOrderNo(cancelRspBO.getSaleOrderNo());
        //退款
        acctBO.setCutFLagStr("2");
        // These fixed type and category values are the same for every refund. Only the account,
        // amount, order and user fields vary per call.
        acctBO.setBusiOrderType(2);
        // Integer.valueOf requires the enum code to be numeric, or a NumberFormatException reaches
        // the caller's catch.
        acctBO.setBusiCategory(Integer.valueOf(TradeBusiCategoryEnum.ORDER_REFUNDS.getCode()));
        acctBO.setUserId(cancelRspBO.getUserId());
        acctBO.setUserName(cancelRspBO.getUserName());
        log.info("业务：{}，退回授信入参:[{}]", busiMessage, JSON.toJSONString(acctBO));
        // The return value is ignored. Only a thrown exception marks the refund as failed in the
        // caller.
        dycProSaasInnerChangeAcctService.changeAccount(acctBO);
    }

    /**
     * 更新BOM单关联记录的 cancel_flag
     */
    private void updateCancelFlag(Long relId, String cancelFlag, String cancelDesc, String busiMessage) {
        // Exceptions are logged and swallowed here. A failed flag update therefore does not stop
        // the batch, and the record can still look uncancelled even though its sale order was
        // cancelled.
        try {
            DycProBomOrderRelCancelReqBO cancelReqBO = new DycProBomOrderRelCancelReqBO();
            cancelReqBO.setId(relId);
            cancelReqBO.setCancelFlag(cancelFlag);
            cancelReqBO.setBomCancelDesc(cancelDesc);
            // Writes the flag and the description to the relation record with the given id.
            dycProBomOrderUpdateApiService.updateBomOrderRelCancelFlag(cancelReqBO);
            log.info("业务：{}，更新 cancel_flag=[{}] 成功, relId:[{}]", busiMessage, cancelFlag, relId);
        } catch (Exception e) {
            log.error("业务：{}，更新 cancel_flag 失败, relId:[{}], 异常:[{}]", busiMessage, relId, e.getMessage(), e);
        }
    }

}
