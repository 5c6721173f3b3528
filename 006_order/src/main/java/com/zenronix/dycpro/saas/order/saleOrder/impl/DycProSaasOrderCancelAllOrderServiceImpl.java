/*
 * Exposes a POST endpoint that cancels a whole order and then undoes its side effects.
 * cancelAllOrder checks the request and hands it to the downstream cancel service. Only when that
 * returns "0000" does it return stock, refund sub-account quota through
 * DycProSaasInnerChangeAcctService, delete workflow instances, suspend the approval and remove the
 * pending to-do item. These steps run in that order and are not undone here, so a failure in a
 * later step leaves earlier changes in place while the caller sees an exception. A non-"0000"
 * cancel result is raised as ZTBusinessException carrying the service's description.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sofa.sofamq.com.shade.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelAllOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllOrderRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dyc.umc.service.todo.UmcDeleteTodoService;
import com.zenronix.dyc.umc.service.todo.bo.UmcDeleteTodoReqBo;
import com.zenronix.dyc.umc.service.todo.bo.UmcDeleteTodoRspBo;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderCancelAllOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderCancelAllOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderCancelAllOrderRspBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;
import com.zenronix.osworkflow.approve.ability.EacRuTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityRspBO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderCancelAllOrderService")
public class DycProSaasOrderCancelAllOrderServiceImpl implements DycProSaasOrderCancelAllOrderService {
    private final static Logger log = LoggerFactory.getLogger(DycProSaasOrderCancelAllOrderServiceImpl.class);
    @Autowired
    private DycProOrderCancelAllOrderService dycProOrderCancelAllOrderService;

    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;

    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;

    @Autowired
    private EacRuTaskAbilityService eacRuTaskAbilityService;
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    @Autowired
    private UmcDeleteTodoService umcDeleteTodoService;

    /**
     * 代办编码
     */
    public static final String TODO_ITEM_CODE = "uoc_to_order_wait_audit";

    @Override
    @PostMapping("cancelAllOrder")
    public DycProSaasOrderCancelAllOrderRspBO cancelAllOrder(@RequestBody DycProSaasOrderCancelAllOrderReqBO reqBO) {
        // Validation runs first so a request without orderId or cancelReason never reaches the
        // cancel service.
        verifyParam(reqBO);
        // The request is copied into the downstream type by serializing to JSON and parsing back,
        // so fields match by JSON property name and fields the target lacks are dropped.
        DycProOrderCancelAllOrderReqBO dycProOrderCancelAllOrderReqBO = JSONObject.parseObject(JSON.toJSONString(reqBO), DycProOrderCancelAllOrderReqBO.class);
        DycProOrderCancelAllOrderRspBO dycProOrderCancelAllOrderRspBO = dycProOrderCancelAllOrderService.cancelAllOrder(dycProOrderCancelAllOrderReqBO);
        if ("0000".equals(dycProOrderCancelAllOrderRspBO.getRespCode())) {
            // Stock return and quota refund both sit inside this check, so a cancel result with no
            // sale order items changes neither stock nor quota.
            if(!CollectionUtils.isEmpty(dycProOrderCancelAllOrderRspBO.getSaleOrderItemList())){
                //回退库存
                String orderSource = dycProOrderCancelAllOrderRspBO.getOrderSource();
                // Stock goes back only for orderSource "3"; other sources go straight to the quota
                // refund.
                if("3".equals(orderSource)){
                    DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
                    Integer changeType = Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode());
                    dycProCommSkuStockDeductReqBO.setChangeType(changeType);
                    List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>();
                    // Each item becomes one entry: skuId "1001" with purchaseCount 2 gives skuId
                    // 1001 and deductAmount 2 under ORDER_BACK, and a non-numeric skuId throws
                    // NumberFormatException before any stock call.
                    for(DycProOrderSaleOrderItemApiBO saleOrderItemApiBO : dycProOrderCancelAllOrderRspBO.getSaleOrderItemList()){
                        DycProCommSkuStockDeductBO dycProCommSkuStockDeductBO = new DycProCommSkuStockDeductBO();
                        dycProCommSkuStockDeductBO.setSkuId(Long.valueOf(saleOrderItemApiBO.getSkuId()));
                        dycProCommSkuStockDeductBO.setDeductAmount(saleOrderItemApiBO.getPurchaseCount());
                        deductBOList.add(dycProCommSkuStockDeductBO);
                    }
                    dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
                    // The stock service's return value is not inspected, so only an exception from
                    // it stops the cancel flow.
                    dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO);
                }
                List<DycProOrderCancelAllAccountBO> cancelAccountList = dycProOrderCancelAllOrderRspBO.getCancelAccountList();
                // 单位额度
                List<DycProSaasInnerChangeAcctBO> detailBOs = new ArrayList<>();
                 // Properties copy by matching name, so only fields the two account types share
                 // reach the refund; entries whose sub-account number stays null are skipped
                 // inside changeAccountList.
                 cancelAccountList.stream().forEach(e->{
                    DycProSaasInnerChangeAcctBO detailBO = new DycProSaasInnerChangeAcctBO();
                    BeanUtils.copyProperties(e,detailBO);
                    detailBOs.add(detailBO);
                });

                // The first refund that fails throws out of this method, so later entries,
                // workflow deletion and approval suspension are not reached.
                dycProSaasInnerChangeAcctService.changeAccountList(detailBOs);
            }
            //取消流程
            for (String procInstId : dycProOrderCancelAllOrderRspBO.getProcInstIdList()) {
                DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
                deleteProcInstSingleReqBO.setProcInstId(procInstId);
                DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);
                if (!"0000".equals(deleteProcInstSingleRespBO.getRespCode())) {
                    throw new ZTBusinessException("流转终止失败！异常编码【"+deleteProcInstSingleRespBO.getRespCode()+ "】" + deleteProcInstSingleRespBO.getRespDesc());
                }
            }
            //取消审批流程
            EacRuInstAbilityReqBO eacRuInstAbilityReqBO = new EacRuInstAbilityReqBO();
            // The approval instance id comes straight from the cancel result; the suspension must
            // return "0000" or the whole cancel is reported as failed.
            eacRuInstAbilityReqBO.setApproveInstId(dycProOrderCancelAllOrderRspBO.getAuditProcInstId());
            EacRuInstAbilityRspBO eacRuInstAbilityRspBO = eacRuTaskAbilityService.suspensionApprove(eacRuInstAbilityReqBO);
            if (!"0000".equals(eacRuInstAbilityRspBO.getRespCode())) {
                throw new ZTBusinessException("流转终止失败！异常编码【"+eacRuInstAbilityRspBO.getRespCode()+ "】" + eacRuInstAbilityRspBO.getRespDesc());
            }

            //取消审核时删除代办
            if (!ObjectUtils.isEmpty(dycProOrderCancelAllOrderRspBO.getAuditObjId())) {
                try {
                    UmcDeleteTodoReqBo todoReqBo = new UmcDeleteTodoReqBo();
                    todoReqBo.setObjId(dycProOrderCancelAllOrderRspBO.getAuditObjId());
                    todoReqBo.setBusiItemCode(TODO_ITEM_CODE);
                    log.info("手动取消订单|删除待办|入参：{}", com.alibaba.fastjson.JSON.toJSONString(todoReqBo));
                    UmcDeleteTodoRspBo todoRspBo = umcDeleteTodoService.deleteTodo(todoReqBo);
                    log.info("手动取消订单|删除待办|出参：{}", com.alibaba.fastjson.JSON.toJSONString(todoRspBo));
                } catch (Exception e) {
                    log.error("手动取消订单|删除待办失败:",e);
                }
            }
        }else {
            throw new ZTBusinessException(dycProOrderCancelAllOrderRspBO.getRespDesc());
        }
        // Success carries no data; the caller learns only that no exception was thrown.
        return new DycProSaasOrderCancelAllOrderRspBO();
    }


    /**
     * Both checks throw ZTBusinessException before any downstream call is made.
     */
    private void verifyParam(DycProSaasOrderCancelAllOrderReqBO reqBO) {
        if (null==reqBO.getOrderId()){
            throw new ZTBusinessException("订单id不能为空");
        }
        // Only null is rejected, so an empty cancelReason string passes validation.
        if (null==reqBO.getCancelReason()){
            throw new ZTBusinessException("取消原因不能为空");
        }
    }
}
