/*
 * Cancels a sale order in up to three steps through injected services: the order-cancel service,
 * then, for agreement-sourced orders with items, a stock change that returns each item's purchased
 * count, and finally deletion of the order's workflow process instance. Each remote step is
 * checked against the response code "0000", and any other code throws ZTBusinessException, so a
 * later step runs only after the earlier ones reported success. The input is validated first and
 * then mapped to the downstream request type by a JSON round trip.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sofa.sofamq.com.shade.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstants;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderCancelSaleOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderCancelSaleOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderCancelSaleOrderRspBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a POST endpoint, so Spring binds the JSON request body before cancelSaleOrder runs.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderCancelSaleOrderService")
public class DycProSaasOrderCancelSaleOrderServiceImpl implements DycProSaasOrderCancelSaleOrderService {

    @Autowired
    private DycProOrderCancelSaleOrderService dycProOrderCancelSaleOrderService;

    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;

    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;

    @Override
    @PostMapping("cancelSaleOrder")
    public DycProSaasOrderCancelSaleOrderRspBO cancelSaleOrder(@RequestBody DycProSaasOrderCancelSaleOrderReqBO reqBO) {
        //校验入参
        verifyParam(reqBO);
        // Serializes the request to JSON and parses it into the downstream type, so only fields
        // whose names match in both types are carried over.
        DycProOrderCancelSaleOrderReqBO dycProOrderCancelSaleOrderReqBO =
                JSONObject.parseObject(JSON.toJSONString(reqBO), DycProOrderCancelSaleOrderReqBO.class);
        //1.调用销售订单取消的原子服务
        DycProOrderCancelSaleOrderRspBO dycProOrderCancelSaleOrderRspBO =
                dycProOrderCancelSaleOrderService.cancelSaleOrder(dycProOrderCancelSaleOrderReqBO);
        // Any code other than "0000" counts as failure: the downstream description becomes the
        // exception message, and neither the stock step nor the workflow step runs.
        if (!"0000".equals(dycProOrderCancelSaleOrderRspBO.getRespCode())) {
            throw new ZTBusinessException(dycProOrderCancelSaleOrderRspBO.getRespDesc());
        }
        //根据订单来源区分，如果是协议订单则调用增减库存接口退回库存
        if (DycProSaasOrderConstants.OrderSource.AGR_ORDER.equals(reqBO.getOrderSource()) && !CollectionUtils.isEmpty(dycProOrderCancelSaleOrderRspBO.getSaleOrderItemList())) {
            // Reached only when the order source equals the agreement constant and the cancel
            // response listed items; an empty or absent item list skips the stock call entirely.
            DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
            // The ORDER_BACK change type goes with the item amounts to the deduct service; for
            // example, an item with purchaseCount 5 yields one entry of amount 5 for its SKU.
            dycProCommSkuStockDeductReqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode()));
            List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>();
            for (DycProOrderSaleOrderItemApiBO saleOrderItemApiBO : dycProOrderCancelSaleOrderRspBO.getSaleOrderItemList()) {
                DycProCommSkuStockDeductBO dycProCommSkuStockDeductBO = new DycProCommSkuStockDeductBO();
                dycProCommSkuStockDeductBO.setSkuId(Long.valueOf(saleOrderItemApiBO.getSkuId()));
                // Each order item adds its own entry with the full purchased count, so two items
                // with the same SKU stay as two separate entries.
                dycProCommSkuStockDeductBO.setDeductAmount(saleOrderItemApiBO.getPurchaseCount());
                deductBOList.add(dycProCommSkuStockDeductBO);
            }
            dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
            // A reported failure of the stock call stops the cancel before the workflow deletion.
            if (!"0000".equals(dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO).getRespCode())) {
                throw new ZTBusinessException("库存退回失败！");
            }
        }

        // 单个删除流程实例，终止流程
        DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
        // verifyParam already rejected a blank procInstId, so the deletion request always carries
        // a non-blank id.
        deleteProcInstSingleReqBO.setProcInstId(reqBO.getProcInstId());
        DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);
        if (!"0000".equals(deleteProcInstSingleRespBO.getRespCode())) {
            // Unlike the other failures, this message includes the workflow's own response code in
            // brackets, followed by its description.
            throw new ZTBusinessException("流转终止失败！异常编码【" + deleteProcInstSingleRespBO.getRespCode() + "】" + deleteProcInstSingleRespBO.getRespDesc());
        }
        // An empty response means success, because every failure path throws instead of returning.
        return new DycProSaasOrderCancelSaleOrderRspBO();
    }

    /**
     * Rejects a null request and any field that later steps rely on: procInstId must be non-blank,
     * so whitespace-only fails too, and saleOrderId and orderSource must be non-null. The checks
     * run in order, so only the first problem is reported.
     */
    private void verifyParam(DycProSaasOrderCancelSaleOrderReqBO reqBO) {
        if (null == reqBO) {
            throw new ZTBusinessException("入参对象不能为空");
        }
        if (StringUtils.isBlank(reqBO.getProcInstId())) {
            throw new ZTBusinessException("流程实例id不能为空");
        }
        if (null == reqBO.getSaleOrderId()) {
            throw new ZTBusinessException("销售单id不能为空");
        }
        if (null == reqBO.getOrderSource()) {
            throw new ZTBusinessException("订单来源不能为空");
        }
    }

}
