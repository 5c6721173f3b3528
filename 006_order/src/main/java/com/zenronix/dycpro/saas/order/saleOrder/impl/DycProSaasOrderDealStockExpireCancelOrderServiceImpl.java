/*
 * Cancels e-commerce sale orders whose stock-reservation time limit has run out, and undoes the
 * related account, workflow and to-do records. dealStockExpireCancelOrder first loads a
 * supplier-to-aging map, then pages through open orders at step E0002 and keeps those whose
 * creation time plus aging is already in the past. Each kept order goes through a fixed sequence:
 * cancel the sale order, post a refund account change, delete its process instance, then stop its
 * audit approval and remove its to-do when those exist. Only orders that finish this sequence
 * without an exception get a follow-up notice, sent through the lazily injected proxy of this same
 * service.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.TradeBusiCategoryEnum;
import com.zenronix.dyc.pro.egc.service.order.api.DycProOrderQueryConfEffectiveListApiService;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderConfEffectiveBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEffectiveListApiReqBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEffectiveListApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderAndTaskListPageApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderListPageApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderAndTaskListPageApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderAndTaskListPageApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderAndTaskApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dyc.umc.service.todo.UmcDeleteTodoService;
import com.zenronix.dyc.umc.service.todo.bo.UmcDeleteTodoReqBo;
import com.zenronix.dyc.umc.service.todo.bo.UmcDeleteTodoRspBo;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstant;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealStockExpireCancelOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealStockExpireCancelOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealStockExpireCancelOrderRspBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;
import com.zenronix.osworkflow.approve.ability.EacRuTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityRspBO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each public method is a POST endpoint under this versioned path, so the service can be called
 * over HTTP as well as through its interface.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealStockExpireCancelOrderService")
public class DycProSaasOrderDealStockExpireCancelOrderServiceImpl implements DycProSaasOrderDealStockExpireCancelOrderService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealStockExpireCancelOrderServiceImpl.class);
    @Autowired
    private DycProOrderQueryConfEffectiveListApiService dycProOrderQueryConfEffectiveListApiService;
    @Autowired
    private DycProOrderQrySaleOrderListPageApiService dycProOrderQrySaleOrderListPageApiService;
    @Autowired
    private DycProOrderQrySaleOrderAndTaskListPageApiService dycProOrderQrySaleOrderAndTaskListPageApiService;
    @Autowired
    private DycProOrderCancelSaleOrderService dycProOrderCancelSaleOrderService;
    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;
    @Autowired
    private EacRuTaskAbilityService eacRuTaskAbilityService;
    @Lazy
    @Autowired
    private DycProSaasOrderDealStockExpireCancelOrderService dycProSaasOrderDealStockExpireCancelOrderService;
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    @Autowired
    private UmcDeleteTodoService umcDeleteTodoService;

    /**
     * Business item code sent with the audit object id when deleting the pending-audit to-do of a
     * cancelled order.
     */
    public static final String TODO_ITEM_CODE = "uoc_to_order_wait_audit";

    @Override
    @PostMapping("dealStockExpireCancelOrder")
    public DycProSaasOrderDealStockExpireCancelOrderRspBO dealStockExpireCancelOrder(@RequestBody DycProSaasOrderDealStockExpireCancelOrderReqBO reqBO) {
        // 查询电商预占库存时限配置
        DycProOrderQueryConfEffectiveListApiReqBO queryConfEffectiveListApiReqBO = new DycProOrderQueryConfEffectiveListApiReqBO();
        // Each returned config entry pairs a supplier number with an aging value; later code adds
        // aging to a creation time in milliseconds, so aging is used as a millisecond span.
        queryConfEffectiveListApiReqBO.setEffectiveCode("1");
        DycProOrderQueryConfEffectiveListApiRspBO confEffectiveListRspBO = dycProOrderQueryConfEffectiveListApiService.queryConfEffectiveList(queryConfEffectiveListApiReqBO);
        // A non-"0000" code aborts the whole run before any order is touched.
        if (!"0000".equals(confEffectiveListRspBO.getRespCode())) {
            throw new ZTBusinessException("库存时限到期取消订单|查询电商预占库存时限失败|失败原因: " + confEffectiveListRspBO.getRespDesc());
        }
        // With no aging config at all, no order is queried or cancelled and an empty response is
        // returned.
        if (!CollectionUtils.isEmpty(confEffectiveListRspBO.getConfEffectiveList())) {
            // Collectors.toMap throws IllegalStateException if two entries share a supplier
            // number; the key "0" serves as the default aging for suppliers without their own
            // entry.
            Map<String, Long> effectiveMap = confEffectiveListRspBO.getConfEffectiveList().stream().collect(Collectors.toMap(DycProOrderConfEffectiveBO::getSupplierNo, DycProOrderConfEffectiveBO::getAging));

            DycProOrderQrySaleOrderAndTaskListPageApiReqBO qrySaleOrderAndTaskReqBO = new DycProOrderQrySaleOrderAndTaskListPageApiReqBO();
            // This first query only supplies recordsTotal for the page count; its rows are never
            // processed, and the loop below re-queries with page size 10.
            qrySaleOrderAndTaskReqBO.setPageNo(1);
            qrySaleOrderAndTaskReqBO.setPageSize(100);
            // These three filters must match the ones in the loop below, otherwise the page count
            // would not fit the pages actually read.
            qrySaleOrderAndTaskReqBO.setOrderSource(DycProSaasOrderConstant.OrderSource.E_ORDER);
            qrySaleOrderAndTaskReqBO.setStepCode("E0002");
            qrySaleOrderAndTaskReqBO.setFinishTag(0);
            DycProOrderQrySaleOrderAndTaskListPageApiRspBO saleOrderAndTaskListPageRspBO = dycProOrderQrySaleOrderAndTaskListPageApiService.qrySaleOrderAndTaskListPage(qrySaleOrderAndTaskReqBO);
            if (!"0000".equals(saleOrderAndTaskListPageRspBO.getRespCode())) {
                throw new ZTBusinessException("库存时限到期取消订单|查询库存时限到期取消订单列表失败: " + saleOrderAndTaskListPageRspBO.getRespDesc());
            }

                // Ceiling division of the record count by the page size 10, e.g. 25 records give
                // 25 / 10 + 1 = 3 pages, while 30 give exactly 3.
                int total = saleOrderAndTaskListPageRspBO.getRecordsTotal() % 10 == 0 ? saleOrderAndTaskListPageRspBO.getRecordsTotal() / 10 : saleOrderAndTaskListPageRspBO.getRecordsTotal() / 10 + 1;

                for (int i = 1; i <= total; i++) {
                DycProOrderQrySaleOrderAndTaskListPageApiReqBO qryThisSaleOrderAndTaskReqBO = new DycProOrderQrySaleOrderAndTaskListPageApiReqBO();
                qryThisSaleOrderAndTaskReqBO.setPageNo(i);
                qryThisSaleOrderAndTaskReqBO.setPageSize(10);
                qryThisSaleOrderAndTaskReqBO.setOrderSource(DycProSaasOrderConstant.OrderSource.E_ORDER);
                qryThisSaleOrderAndTaskReqBO.setStepCode("E0002");
                qryThisSaleOrderAndTaskReqBO.setFinishTag(0);
                // The response code of each page query is not checked here, unlike the first
                // query; the variable is reused for the current page.
                saleOrderAndTaskListPageRspBO = dycProOrderQrySaleOrderAndTaskListPageApiService.qrySaleOrderAndTaskListPage(qryThisSaleOrderAndTaskReqBO);

                List<DycProOrderSaleOrderAndTaskApiBO> saleOrderAndTaskBOList =  saleOrderAndTaskListPageRspBO.getRows();
                saleOrderAndTaskBOList = saleOrderAndTaskBOList.stream().filter(saleOrderAndTaskBO -> {
                    // Falls back to the default "0" entry when the order's supplier id has no
                    // aging of its own.
                    Long aging = effectiveMap.get(saleOrderAndTaskBO.getSupId());
                    if(ObjectUtil.isEmpty(aging)){
                        aging = effectiveMap.get("0");
                    }
                    long nowMills = System.currentTimeMillis();
                    Long createOrderTime = saleOrderAndTaskBO.getOrderCreateTime().getTime();
                    log.info("需要预占库存自动取消的订单号：{},下单时间:{},当前时间：{},配置截止时间：{}", saleOrderAndTaskBO.getSaleOrderNoExt(),saleOrderAndTaskBO.getOrderCreateTime(), new Date(), aging);
                    // The order is expired once now passes creation time plus aging, e.g. aging
                    // 86400000 (one day), created at T, now T + 90000000 gives 86400000 + T - (T +
                    // 90000000) = -3600000 < 0, so it is cancelled and overMill is 3600000.
                    if(aging+createOrderTime-nowMills<0){
                        log.info("需要预占库存自动取消的订单号：{}需要自动取消", saleOrderAndTaskBO.getSaleOrderNoExt());
                        long overMill = nowMills - (aging+createOrderTime);
                        // The reason is stored on the row itself so the cancel request below can
                        // read it, e.g. an overMill of 3600000 yields "超过1小时未审批，订单自动取消".
                        saleOrderAndTaskBO.setCancelReason("超过" + formatTime(overMill) + "未审批，订单自动取消");
                        return true;
                    }
                    return false;
                }).collect(Collectors.toList());
                log.debug("库存时限到期取消订单|处理第" +  i +  "页数据: " + JSON.toJSONString(saleOrderAndTaskBOList));

                // 取消销售订单
                for (DycProOrderSaleOrderAndTaskApiBO saleOrderAndTaskBO : saleOrderAndTaskBOList) {
                    // Each order has its own try block, so a failure at any step is logged and the
                    // loop moves on to the next order.
                    try {
                        DycProOrderCancelSaleOrderReqBO cancelSaleOrder = new DycProOrderCancelSaleOrderReqBO();
                        cancelSaleOrder.setProcInstId(saleOrderAndTaskBO.getProcInstId());
                        cancelSaleOrder.setOrderId(saleOrderAndTaskBO.getOrderId());
                        cancelSaleOrder.setSaleOrderId(saleOrderAndTaskBO.getSaleOrderId());
                        cancelSaleOrder.setOrderSource(DycProSaasOrderConstant.OrderSource.E_ORDER);
                        cancelSaleOrder.setCancelReasonFlag(DycProSaasOrderConstant.CancelReasonFlag.AUTO_CANCEL);
                        cancelSaleOrder.setCancelReason(saleOrderAndTaskBO.getCancelReason());
                        // The cancellation is recorded under the fixed operator id 1 and the name
                        // "系统自动".
                        cancelSaleOrder.setUserId(1L);
                        cancelSaleOrder.setName("系统自动");

                        log.debug("库存时限到期取消订单|取消销售订单入参: " + JSON.toJSONString(cancelSaleOrder));
                        DycProOrderCancelSaleOrderRspBO dycProOrderCancelSaleOrderRspBO = dycProOrderCancelSaleOrderService.cancelSaleOrder(cancelSaleOrder);
                        log.debug("库存时限到期取消订单|取消销售订单出参: " + JSON.toJSONString(dycProOrderCancelSaleOrderRspBO));
                        // Throwing here jumps to the catch below, so no account, workflow or to-do
                        // step runs for an order whose cancellation failed.
                        if (!"0000".equals(dycProOrderCancelSaleOrderRspBO.getRespCode())) {
                            throw new ZTBusinessException("库存时限到期取消订单|取消销售订单失败: " + dycProOrderCancelSaleOrderRspBO.getRespDesc());
                        }
                        List<DycProOrderSaleOrderItemApiBO> saleOrderItemList = dycProOrderCancelSaleOrderRspBO.getSaleOrderItemList();
                        DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
                        // Copies matching properties of the cancel response into the
                        // account-change request, which is then marked as business order type 2
                        // with the order-refunds category.
                        BeanUtils.copyProperties(dycProOrderCancelSaleOrderRspBO,acctBO);
                        acctBO.setBusiOrderType(2);
                        acctBO.setBusiCategory(Integer.valueOf(TradeBusiCategoryEnum.ORDER_REFUNDS.getCode()));
                        //暂时只考虑订单里所有商品都是一个账户的，退款商品也是一个账户
                        acctBO.setSubAccountNo(saleOrderItemList.get(0).getAccountNo());
                        dycProSaasInnerChangeAcctService.changeAccount(acctBO);

                        // 调用流程中心流程终止
                        DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
                        deleteProcInstSingleReqBO.setProcInstId(saleOrderAndTaskBO.getProcInstId());
                        log.debug("库存时限到期取消订单|调用流程中心流转终止入参: " + JSON.toJSONString(deleteProcInstSingleReqBO));
                        DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);
                        log.debug("库存时限到期取消订单|调用流程中心流转终止出参: " + JSON.toJSONString(deleteProcInstSingleRespBO) + " 流程实例ID: " + saleOrderAndTaskBO.getProcInstId());
                        if (!"0000".equals(deleteProcInstSingleRespBO.getRespCode())) {
                            throw new ZTBusinessException("库存时限到期取消订单|调用流程中心流程终止失败: " + deleteProcInstSingleRespBO.getRespDesc());
                        }

                        // Orders without an audit process id skip both the approval suspension and
                        // the to-do deletion.
                        if (StringUtils.isNotBlank(dycProOrderCancelSaleOrderRspBO.getAuditProcInstId())) {
                            EacRuInstAbilityReqBO eacRuInstAbilityReqBO = new EacRuInstAbilityReqBO();
                            eacRuInstAbilityReqBO.setApproveInstId(dycProOrderCancelSaleOrderRspBO.getAuditProcInstId());
                            log.debug("库存时限到期取消订单|调用流程中心审批流程终止入参: " + JSON.toJSONString(eacRuInstAbilityReqBO));
                            EacRuInstAbilityRspBO eacRuInstAbilityRspBO = eacRuTaskAbilityService.suspensionApprove(eacRuInstAbilityReqBO);
                            log.debug("库存时限到期取消订单|调用流程中心审批流程终止出参: " + JSON.toJSONString(eacRuInstAbilityRspBO));
                            if (!"0000".equals(eacRuInstAbilityRspBO.getRespCode())) {
                                throw new ZTBusinessException("库存时限到期取消订单|调用流程中心审批流程终止失败: " + eacRuInstAbilityRspBO.getRespDesc());
                            }
                            if(!ObjectUtils.isEmpty(dycProOrderCancelSaleOrderRspBO.getAuditObjId())){
                                // A failed to-do deletion is only logged, so it neither counts as
                                // a failed cancellation nor blocks the notice.
                                try {
                                    UmcDeleteTodoReqBo todoReqBo = new UmcDeleteTodoReqBo();
                                    todoReqBo.setObjId(dycProOrderCancelSaleOrderRspBO.getAuditObjId());
                                    todoReqBo.setBusiItemCode(TODO_ITEM_CODE);
                                    log.info("库存时限到期取消订单|删除待办|入参：{}", JSON.toJSONString(todoReqBo));
                                    UmcDeleteTodoRspBo todoRspBo = umcDeleteTodoService.deleteTodo(todoReqBo);
                                    log.info("库存时限到期取消订单|删除待办|出参：{}", JSON.toJSONString(todoRspBo));

                                } catch (Exception e) {
                                    log.error("库存时限到期取消订单|删除待办失败:", e);
                                }
                            }
                        }
                    } catch (Exception e) {
                        log.error("库存时限到期取消订单|取消订单失败, 订单ID: " + saleOrderAndTaskBO.getOrderId() + " 销售单ID: " + saleOrderAndTaskBO.getSaleOrderId() + " 失败原因: " + e.getMessage(), e);
                        // Skips sendDealTodoNotice, so orders that failed at any step get no
                        // notice.
                        continue;
                    }
                    // Reached only when every step above finished without an exception.
                    sendDealTodoNotice(effectiveMap, saleOrderAndTaskBO);
                }
            }
        }
        return new DycProSaasOrderDealStockExpireCancelOrderRspBO();
    }

    /**
     * Breaks a millisecond span into days, hours, minutes and seconds by repeated subtraction and
     * division, e.g. 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, returned as
     * "1天1小时1分1秒".
     */
    public String formatTime(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // The int unit sizes are widened to long because ms is a long, and the largest, 86400000
        // for a day, fits in an int.
        long day = ms / dd;
        long hour = (ms - day * dd) / hh;
        long minute = (ms - day * dd - hour * hh) / mi;
        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        // Zero-valued units are left out, so 3600000 gives "1小时", and any span under one second
        // yields an empty string.
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        if (minute > 0) {
            sb.append(minute).append("分");
        }
        if (second > 0) {
            sb.append(second).append("秒");
        }
        return String.valueOf(sb);
    }

    @Override
    @PostMapping("dealTodoNotice")
    public DycProSaasOrderDealStockExpireCancelOrderRspBO dealTodoNotice(@RequestBody JSONObject reqBO) {
        return new DycProSaasOrderDealStockExpireCancelOrderRspBO();
    }

    /**
     * Builds the notice payload for one cancelled order with the same aging lookup as the expiry
     * filter, including the "0" default.
     */
    private void sendDealTodoNotice(Map<String, Long> effectiveMap, DycProOrderSaleOrderAndTaskApiBO saleOrderAndTaskBO) {
        Long aging = effectiveMap.get(saleOrderAndTaskBO.getSupId());
        if(null == aging){
            aging = effectiveMap.get("0");
        }
        // Integer division truncates to whole days, e.g. 172800000 gives 2 and 129600000 (one and
        // a half days) gives 1.
        Long agingDay = aging/(1000*60*60*24);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", saleOrderAndTaskBO.getOrderId());
        jsonObject.put("saleOrderId", saleOrderAndTaskBO.getSaleOrderId());
        // The notice carries the same fixed operator id 1 that was used for the cancellation.
        jsonObject.put("userId", 1L);
        jsonObject.put("agingDay", agingDay);
        // Calls dealTodoNotice through the injected proxy instead of this, so the call goes
        // through the Spring proxy rather than as a direct internal call.
        dycProSaasOrderDealStockExpireCancelOrderService.dealTodoNotice(jsonObject);
    }
}
