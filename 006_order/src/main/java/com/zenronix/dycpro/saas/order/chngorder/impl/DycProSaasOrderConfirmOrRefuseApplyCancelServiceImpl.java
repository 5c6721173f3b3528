/*
 * Handles agreement to, or refusal of, an order cancellation request over HTTP. After the required
 * fields are checked, the request is copied into the order service's request and passed on. Any
 * response code other than "0000" becomes a ZTBusinessException carrying the downstream
 * description. When operType is 0, the code returns stock for agreement-source orders, applies the
 * account change returned by the order service, and then deletes the workflow process instance.
 * Other operType values stop after the delegated call. These steps run in this order, and a
 * failure in any of them throws before the later ones run.
 */
package com.zenronix.dycpro.saas.order.chngorder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.base.exception.BaseBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductRspBO;
import com.zenronix.dyc.pro.egc.service.chngorder.api.DycProOrderConfirmOrRefuseApplyCancelService;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmOrRefuseApplyCancelReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmOrRefuseApplyCancelRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dycpro.saas.order.chngorder.api.DycProSaasOrderConfirmOrRefuseApplyCancelService;
import com.zenronix.dycpro.saas.order.chngorder.bo.DycProSaasOrderConfirmOrRefuseApplyCancelReqBO;
import com.zenronix.dycpro.saas.order.chngorder.bo.DycProSaasOrderConfirmOrRefuseApplyCancelRspBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstant;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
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

/**
 * 智慧云采SaaS对外服务
 * 订单取消申请单同意、拒绝接口
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.chngorder.api.DycProSaasOrderConfirmOrRefuseApplyCancelService")
public class DycProSaasOrderConfirmOrRefuseApplyCancelServiceImpl implements DycProSaasOrderConfirmOrRefuseApplyCancelService {

    /**
     * Order-side service called first. Its response supplies the sale items, the account entry and
     * the process instance id that the later steps use.
     */
    @Autowired
    private DycProOrderConfirmOrRefuseApplyCancelService dycProOrderConfirmOrRefuseApplyCancelService;
    /**
     * Stock service that takes back the item quantities of agreement orders.
     */
    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;
    /**
     * Workflow service used to delete the cancellation's process instance.
     */
    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;
    /**
     * Account service that receives the account change built from the order service's response.
     */
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    @Override
    @PostMapping("confirmOrRefuseApplyCancel")
    public DycProSaasOrderConfirmOrRefuseApplyCancelRspBO confirmOrRefuseApplyCancel(@RequestBody DycProSaasOrderConfirmOrRefuseApplyCancelReqBO reqBO) {
        // 参数校验
        verifyParam(reqBO);
        DycProOrderConfirmOrRefuseApplyCancelReqBO dycProOrderConfirmOrRefuseApplyCancelReqBO = new DycProOrderConfirmOrRefuseApplyCancelReqBO();
        // copyProperties copies only properties whose names match, so fields the order request
        // does not declare are dropped. Properties whose types are not assignable are skipped.
        BeanUtils.copyProperties(reqBO, dycProOrderConfirmOrRefuseApplyCancelReqBO);
        DycProOrderConfirmOrRefuseApplyCancelRspBO cancelRspBO = dycProOrderConfirmOrRefuseApplyCancelService.confirmOrRefuseApplyCancel(dycProOrderConfirmOrRefuseApplyCancelReqBO);
        // Only "0000" counts as success; any other code, including null, goes to the else branch.
        if ("0000".equals(cancelRspBO.getRespCode())) {
            // operType is known to be non-null from verifyParam. Integer.equals(0) matches only an
            // Integer with value 0, so 0 triggers the stock, account and process steps, while any
            // other value just returns an empty response.
            if (reqBO.getOperType().equals(0)) {
                // 若是协议单，则需要退回库存
                if (DycProSaasOrderConstant.OrderSource.AGR_ORDER.equals(reqBO.getOrderSource())
                        && reqBO.getOperType().equals(0)
                        && !CollectionUtils.isEmpty(cancelRspBO.getSaleItemList())) {
                    // 库存退回
                    DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
                    // Builds one deduct entry per returned sale item, using the purchase count as
                    // the amount. All entries are sent in a single call, with the change type set
                    // below.
                    List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>();
                    for (DycProOrderSaleOrderItemApiBO saleOrderItemApiBo : cancelRspBO.getSaleItemList()) {
                        DycProCommSkuStockDeductBO dycProCommSkuStockDeductBO = new DycProCommSkuStockDeductBO();
                        // The skuId is converted to Long, so a null or non-numeric id makes the
                        // conversion throw before the stock service is called.
                        dycProCommSkuStockDeductBO.setSkuId(Long.valueOf(saleOrderItemApiBo.getSkuId()));
                        dycProCommSkuStockDeductBO.setDeductAmount(saleOrderItemApiBo.getPurchaseCount());
                        deductBOList.add(dycProCommSkuStockDeductBO);
                    }
                    dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
                    // 变更类型：订单退回
                    dycProCommSkuStockDeductReqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode()));
                    // A response code other than "0000" becomes a BaseBusinessException that keeps
                    // the stock service's own code and description.
                    DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO);
                    if (!"0000".equals(dycProCommSkuStockDeductRspBO.getRespCode())) {
                        throw new BaseBusinessException(dycProCommSkuStockDeductRspBO.getRespCode(), "调用商品库存退回API失败：" + dycProCommSkuStockDeductRspBO.getRespDesc());
                    }
                }
                // The account entry from the order service is copied into the account-change
                // request as is; unlike the exception change confirmation, no fields are
                // overridden.
                DycProOrderCancelAllAccountBO accountBO = cancelRspBO.getAccountBO();
                DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
                // This runs for every operType-0 request, including orders that are not agreement
                // orders and orders with no sale items.
                BeanUtils.copyProperties(accountBO, acctBO);
                dycProSaasInnerChangeAcctService.changeAccount(acctBO);
            }
            // Checks operType 0 again, so the process instance is deleted only after the stock and
            // account steps have finished without throwing.
            if (0 == reqBO.getOperType().intValue()) {
                finishTask(cancelRspBO);
            }
            // On success, returns a new, empty response object; nothing from the order service's
            // response is passed back.
            return new DycProSaasOrderConfirmOrRefuseApplyCancelRspBO();
        } else {
            // A failure from the order service reaches the caller as an exception with its
            // description, not as an error code in the response.
            throw new ZTBusinessException(cancelRspBO.getRespDesc());
        }
    }

    /**
     * 流程结束
     */
    private void finishTask(DycProOrderConfirmOrRefuseApplyCancelRspBO dycProOrderConfirmOrRefuseApplyCancelRspBO) {
        // Deletes the single process instance whose id the order service returned. Any code other
        // than "0000" throws, with both the code and the description in the message.
        DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
        deleteProcInstSingleReqBO.setProcInstId(dycProOrderConfirmOrRefuseApplyCancelRspBO.getProcInstId());
        DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);
        if (!"0000".equals(deleteProcInstSingleRespBO.getRespCode())) {
            throw new ZTBusinessException("流转终止失败！异常编码【" + deleteProcInstSingleRespBO.getRespCode() + "】" + deleteProcInstSingleRespBO.getRespDesc());
        }
    }


    /**
     * Rejects the request if any of the four fields the flow relies on is null. The fields are
     * checked in order, so the first missing one determines the message. Their values are not
     * checked further.
     */
    private void verifyParam(DycProSaasOrderConfirmOrRefuseApplyCancelReqBO reqBO) {
        if (null == reqBO.getChngOrderId()) {
            throw new ZTBusinessException("取消申请单id不能为空");
        }
        if (null == reqBO.getSaleOrderId()) {
            throw new ZTBusinessException("销售单id不能为空");
        }
        if (null == reqBO.getOperType()) {
            throw new ZTBusinessException("操作类型不能为空");
        }
        if (null == reqBO.getOrderSource()) {
            throw new ZTBusinessException("订单来源不能为空");
        }
    }
}
