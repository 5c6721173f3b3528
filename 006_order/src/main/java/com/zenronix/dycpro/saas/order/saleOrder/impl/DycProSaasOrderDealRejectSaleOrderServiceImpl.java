/*
 * Handles rejection of a sale order. After checking that saleOrderId and operType are present, it
 * passes the request to the downstream reject service and then, depending on operType, completes
 * or terminates the workflow. With operType 0 and a non-empty returned item list, it also refunds
 * the account data from the reject response and returns each item's purchase count to SKU stock
 * with change type ORDER_BACK. operType 1 completes the task named by taskId; every other value, 0
 * included, deletes the process instance named by procInstId. A non-0000 response from any
 * downstream call throws and stops the remaining steps, and steps already done are not undone
 * here.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.base.exception.BaseBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderDealRejectSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealRejectSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealRejectSaleOrderRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealRejectSaleOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealRejectSaleOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealRejectSaleOrderRspBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.OsworkflowTaskCompleteAbilityService;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceRespBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealRejectSaleOrderService")
public class DycProSaasOrderDealRejectSaleOrderServiceImpl implements DycProSaasOrderDealRejectSaleOrderService {

    /**
     * Performs the reject itself and returns the sale items and account data that the later steps
     * use.
     */
    @Autowired
    private DycProOrderDealRejectSaleOrderService dycProOrderDealRejectSaleOrderService;
    /**
     * Returns stock for rejected items; called only on the operType 0 path.
     */
    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;
    /**
     * Used only when operType is 1.
     */
    @Autowired
    private OsworkflowTaskCompleteAbilityService osworkflowTaskCompleteAbilityService;
    /**
     * Used for every operType other than 1, to terminate the process instance.
     */
    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;
    /**
     * Refund service; its return value is not checked, so only an exception from it stops the
     * stock return and workflow steps that follow.
     */
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    /**
     * Example: operType 0 with two returned items runs the refund, then one stock call with two
     * entries, then deletes the process instance. operType 1 skips stock and refund and completes
     * the task. operType 2 only deletes the process instance.
     */
    @Override
    @PostMapping("dealRejectSaleOrder")
    public DycProSaasOrderDealRejectSaleOrderRspBO dealRejectSaleOrder(@RequestBody DycProSaasOrderDealRejectSaleOrderReqBO reqBO) {
        //参数校验
        verifyParam(reqBO);

        DycProOrderDealRejectSaleOrderReqBO dycProOrderDealRejectSaleOrderReqBO = new DycProOrderDealRejectSaleOrderReqBO();
        // copyProperties copies same-named, type-compatible properties; any field of the
        // downstream request without a match keeps its default value.
        BeanUtils.copyProperties(reqBO, dycProOrderDealRejectSaleOrderReqBO);
        DycProOrderDealRejectSaleOrderRspBO rejectSaleOrderRspBO = dycProOrderDealRejectSaleOrderService.dealRejectSaleOrder(dycProOrderDealRejectSaleOrderReqBO);
        // Only a 0000 response continues; otherwise the else branch throws with the downstream
        // description.
        if ("0000".equals(rejectSaleOrderRspBO.getRespCode())) {
            // Stock return and refund both need operType 0 and at least one returned item. With a
            // null or empty item list the refund is skipped too, even if account data came back.
            if (reqBO.getOperType().equals(0) && !CollectionUtils.isEmpty(rejectSaleOrderRspBO.getSaleItemList())) {
                List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>();
                for (DycProOrderSaleOrderItemApiBO saleOrderItemApiBo : rejectSaleOrderRspBO.getSaleItemList()) {
                    DycProCommSkuStockDeductBO dycProCommSkuStockDeductBO = new DycProCommSkuStockDeductBO();
                    // One stock entry per item: skuId is converted with Long.valueOf and
                    // purchaseCount becomes the amount to return. Duplicate SKUs produce separate
                    // entries.
                    dycProCommSkuStockDeductBO.setSkuId(Long.valueOf(saleOrderItemApiBo.getSkuId()));
                    dycProCommSkuStockDeductBO.setDeductAmount(saleOrderItemApiBo.getPurchaseCount());
                    deductBOList.add(dycProCommSkuStockDeductBO);
                }

                //退款
                DycProOrderCancelAllAccountBO accountBO = rejectSaleOrderRspBO.getAccountBO();
                // No refund is made when the reject response carries no account data.
                if (null != accountBO) {
                    DycProSaasInnerChangeAcctBO detailBO = new DycProSaasInnerChangeAcctBO();
                    // Account fields reach the refund request only through matching property
                    // names.
                    BeanUtils.copyProperties(accountBO, detailBO);
                    //进行退款操作
                    dycProSaasInnerChangeAcctService.changeAccount(detailBO);
                }

                // All items go in one stock request, and the ORDER_BACK change type is the enum's
                // code parsed to an Integer.
                DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
                dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
                dycProCommSkuStockDeductReqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode()));
                DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO);
                // This check runs after the refund, so a stock failure throws with the refund
                // already made, using the stock service's own response code.
                if (!"0000".equals(dycProCommSkuStockDeductRspBO.getRespCode())) {
                    throw new BaseBusinessException(dycProCommSkuStockDeductRspBO.getRespCode(), "调用商品库存退回API失败：" + dycProCommSkuStockDeductRspBO.getRespDesc());
                }
            }

            //操作类型为1时完成流程任务
            if (1 == reqBO.getOperType()) {
                CompleteWithInstanceReqBO completeWithInstanceReqBO = new CompleteWithInstanceReqBO();
                // taskId is taken from the caller's request, not from the reject response.
                completeWithInstanceReqBO.setTaskId(reqBO.getTaskId());
                CompleteWithInstanceRespBO completeWithInstanceRespBO = osworkflowTaskCompleteAbilityService.completeWithInstanceByMq(completeWithInstanceReqBO);
                if (!"0000".equals(completeWithInstanceRespBO.getRespCode())) {
                    throw new ZTBusinessException(completeWithInstanceRespBO.getRespDesc());
                }
            } else {
                //其他操作类型终止流程实例
                DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
                // procInstId also comes from the caller's request; on the operType 0 path this
                // runs after stock has been returned.
                deleteProcInstSingleReqBO.setProcInstId(reqBO.getProcInstId());
                DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);
                if (!"0000".equals(deleteProcInstSingleRespBO.getRespCode())) {
                    // The error message includes both the workflow service's response code and its
                    // description.
                    throw new ZTBusinessException("流转终止失败！异常编码【" + deleteProcInstSingleRespBO.getRespCode() + "】" + deleteProcInstSingleRespBO.getRespDesc());
                }
            }
        } else {
            // A failure of the reject itself throws before any stock, refund or workflow step
            // runs.
            throw new ZTBusinessException(rejectSaleOrderRspBO.getRespDesc());
        }
        // An empty response on success; failures surface only as exceptions.
        return new DycProSaasOrderDealRejectSaleOrderRspBO();
    }

    /**
     * Only saleOrderId and operType are required. A null in either throws before any downstream
     * call, while taskId and procInstId are not checked here.
     */
    private void verifyParam(DycProSaasOrderDealRejectSaleOrderReqBO reqBO) {
        if (null == reqBO.getSaleOrderId()) {
            throw new ZTBusinessException("销售单id不能为空");
        }
        if (null == reqBO.getOperType()) {
            throw new ZTBusinessException("操作类型不能为空");
        }
    }
}
