/*
 * Cancels a sale order through the order center and then unwinds what the order set up, in a fixed
 * order: check the request, cancel the order, return stock for agreement orders, post a refund to
 * the inner account, and delete the workflow process instance. Each step runs only after the one
 * before it succeeds. A failed check or any response code other than "0000" is thrown as a
 * ZTBusinessException, which skips the later steps. The cancel response supplies the item list for
 * both the stock return and the account change, while the request supplies the order source and
 * the process instance id.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sofa.sofamq.com.shade.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.base.core.dictionary.enums.TradeBusiCategoryEnum;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstants;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderCancelSaleOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderCancelSaleOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderCancelSaleOrderRspBO;
import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Served as a REST controller whose path prefix carries the service interface name, so the
 * operation is reached by a POST to that prefix plus "cancelSaleOrder".
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderCancelSaleOrderService")
public class DycProSaasOrderCancelSaleOrderServiceImpl implements DycProSaasOrderCancelSaleOrderService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderCancelSaleOrderServiceImpl.class);
    @Autowired
    private DycProOrderCancelSaleOrderService dycProOrderCancelSaleOrderService;
    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;
    @Autowired
    private OsworkflowRuntimeProcInstHandleAbilityService osworkflowRuntimeProcInstHandleAbilityService;
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    @Override
    @PostMapping("cancelSaleOrder")
    public DycProSaasOrderCancelSaleOrderRspBO cancelSaleOrder(@RequestBody DycProSaasOrderCancelSaleOrderReqBO reqBO) {
        // 参数校验
        verifyParam(reqBO);
        // 调用订单中心取消订单接口
        DycProOrderCancelSaleOrderReqBO dycProOrderCancelSaleOrderReqBO =
                JSONObject.parseObject(JSON.toJSONString(reqBO), DycProOrderCancelSaleOrderReqBO.class);
        // Only "0000" counts as success; any other code goes to the else branch, which throws the
        // order center's own description, and none of the later steps run.
        DycProOrderCancelSaleOrderRspBO dycProOrderCancelSaleOrderRspBO = dycProOrderCancelSaleOrderService.cancelSaleOrder(dycProOrderCancelSaleOrderReqBO);
        // 判断订单中心取消订单结果
        if ("0000".equals(dycProOrderCancelSaleOrderRspBO.getRespCode())) {
            // A null or empty item list skips both the stock return and the account change, but
            // the workflow instance below is still deleted.
            if (!CollectionUtils.isEmpty(dycProOrderCancelSaleOrderRspBO.getSaleOrderItemList())) {
                // 判断是否是协议单，是协议单调用退回库存的接口
                if (DycProSaasOrderConstants.OrderSource.AGR_ORDER.equals(reqBO.getOrderSource())) {
                    // 调用库存扣减的接口
                    DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
                    // One change type is set for the whole request and applies to every line built
                    // in the loop below.
                    Integer changeType = Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode());
                    dycProCommSkuStockDeductReqBO.setChangeType(changeType);
                    List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>();
                    // Builds one stock line per order item with the purchase count as the amount.
                    // For example, items with counts 3 and 5 give two lines of 3 and 5. Items that
                    // share a sku are not merged.
                    for (DycProOrderSaleOrderItemApiBO saleOrderItemApiBO : dycProOrderCancelSaleOrderRspBO.getSaleOrderItemList()) {
                        DycProCommSkuStockDeductBO dycProCommSkuStockDeductBO = new DycProCommSkuStockDeductBO();
                        dycProCommSkuStockDeductBO.setSkuId(Long.valueOf(saleOrderItemApiBO.getSkuId()));
                        dycProCommSkuStockDeductBO.setDeductAmount(saleOrderItemApiBO.getPurchaseCount());
                        deductBOList.add(dycProCommSkuStockDeductBO);
                    }
                    dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
                    // A reported failure of the stock call stops the cancel before the account
                    // change and the workflow deletion.
                    if (!"0000".equals(dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO).getRespCode())) {
                        throw new ZTBusinessException("库存退回失败！");
                    }
                }

                List<DycProOrderSaleOrderItemApiBO> saleOrderItemList = dycProOrderCancelSaleOrderRspBO.getSaleOrderItemList();
                DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
                // Copies every property with a matching name and compatible type from the cancel
                // response; the setters that follow overwrite the type, category and sub-account.
                BeanUtils.copyProperties(dycProOrderCancelSaleOrderRspBO, acctBO);
                // Business order type 2 is the same value the pre-order confirmation uses when it
                // changes the account.
                acctBO.setBusiOrderType(2);
                acctBO.setBusiCategory(Integer.valueOf(TradeBusiCategoryEnum.ORDER_REFUNDS.getCode()));
                // Calling get(0) cannot fail because the list was checked as non-empty. Only the
                // first item's account number is used for the whole refund.
                acctBO.setSubAccountNo(saleOrderItemList.get(0).getAccountNo());

                // Nothing in this method reads a result from the account change.
                dycProSaasInnerChangeAcctService.changeAccount(acctBO);
            }
            // 流转终止
            DeleteProcInstSingleReqBO deleteProcInstSingleReqBO = new DeleteProcInstSingleReqBO();
            // The process instance id cannot be blank here because verifyParam rejects that case.
            // The deletion runs after every successful cancel, with or without items.
            deleteProcInstSingleReqBO.setProcInstId(reqBO.getProcInstId());
            DeleteProcInstSingleRespBO deleteProcInstSingleRespBO = osworkflowRuntimeProcInstHandleAbilityService.deleteProcInstSingle(deleteProcInstSingleReqBO);

            if (!"0000".equals(deleteProcInstSingleRespBO.getRespCode())) {
                // The message carries both the workflow response code and its description.
                throw new ZTBusinessException("流转终止失败！异常编码【" + deleteProcInstSingleRespBO.getRespCode() + "】" + deleteProcInstSingleRespBO.getRespDesc());
            }
            // A successful call returns a fresh response with no fields set; every failure leaves
            // this method as an exception.
            return new DycProSaasOrderCancelSaleOrderRspBO();
        } else {
            throw new ZTBusinessException(dycProOrderCancelSaleOrderRspBO.getRespDesc());
        }
    }

    /**
     * The checks run in order and the first one that fails throws. "Blank" covers null, empty and
     * whitespace-only process instance ids.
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
