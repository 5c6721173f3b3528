/*
 * Completes an after-sales order by validating the request, copying it into the downstream request
 * type and calling the after-order completion service. When the completion reports a return-type
 * service and the caller's flag is 1, each returned SKU and its return count are sent to the SKU
 * stock service under the order-back change type. A response code other than 0000 from the stock
 * service becomes a business exception. Validation runs before any remote call, so a rejected
 * request reaches neither service. The response object carries no data from either call.
 */
package com.zenronix.dycpro.saas.order.aforder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.base.exception.BaseBusinessException;
import com.zenronix.dyc.base.utils.JUtil;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductRspBO;
import com.zenronix.dyc.pro.egc.service.aforder.api.DycProOrderCompleteAfterOrderService;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderCompleteAfterOrderReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderCompleteAfterOrderRspBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderFinishConfirmAfterOrderReturnInfoBO;
import com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderCompleteAfterOrderService;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderCompleteAfterOrderReqBO;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderCompleteAfterOrderRspBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstant;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The mapping path follows the same group, version and interface-name pattern that the Feign
 * clients in this module use as their path.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderCompleteAfterOrderService")
public class DycProSaasOrderCompleteAfterOrderServiceImpl implements DycProSaasOrderCompleteAfterOrderService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderCompleteAfterOrderServiceImpl.class);

    /**
     * Performs the actual completion; its response supplies the service type and the return lines
     * used for the stock step.
     */
    @Autowired
    private DycProOrderCompleteAfterOrderService dycProOrderCompleteAfterOrderService;

    /**
     * Receives the order-back stock change after a supplier-confirmed return.
     */
    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;

    @Autowired
    private DycProSaasInnerChangeAcctService  dycProSaasInnerChangeAcctService;

    /**
     * Flag value that, together with a return service type, triggers the stock call; any other
     * flag skips it.
     */
    private static final Integer SUP_CONFIRM = 1;

    private static final Integer PUR_CONFIRM = 0;

    @PostMapping("completeAfterOrder")
    @Override
    public DycProSaasOrderCompleteAfterOrderRspBO completeAfterOrder(@RequestBody DycProSaasOrderCompleteAfterOrderReqBO reqBo) {
        // 入参校验
        verifyParam(reqBo);
        // 调用售后完成服务
        DycProOrderCompleteAfterOrderRspBO finishConfirmAfterOrderRspBO = dycProOrderCompleteAfterOrderService.completeAfterOrder(JUtil.js(reqBo, DycProOrderCompleteAfterOrderReqBO.class));
        // Both conditions must hold. For example, servType RETURN with flag 0 completes the order
        // but leaves stock untouched, while servType RETURN with flag 1 sends the returned
        // quantities to the stock service.
        if (DycProSaasOrderConstant.AfterOrderServType.RETURN.equals(finishConfirmAfterOrderRspBO.getServType()) &&
                //供应商确认
                SUP_CONFIRM.equals(reqBo.getFlag())) {
            minusInventory(finishConfirmAfterOrderRspBO.getReturnInfoList());
        }
        return new DycProSaasOrderCompleteAfterOrderRspBO();
    }

    /**
     * 退货售后完成后回退库存
     * @param returnInfoList
     */
    private void minusInventory(List<DycProOrderFinishConfirmAfterOrderReturnInfoBO> returnInfoList) {
        // 调用回退库存入参
        List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>(1);
        // returnInfoList must be non-null here; an empty list still sends one request, with an
        // empty deduction list.
        for (DycProOrderFinishConfirmAfterOrderReturnInfoBO dycProOrderFinishConfirmAfterOrderReturnInfoBO : returnInfoList) {
            DycProCommSkuStockDeductBO dycProCommSkuStockDeductBO = new DycProCommSkuStockDeductBO();
            dycProCommSkuStockDeductBO.setSkuId(dycProOrderFinishConfirmAfterOrderReturnInfoBO.getSkuId());
            // Each return line maps one to one. For example, skuId 101 with returnCount 2 becomes
            // a deduction entry with skuId 101 and amount 2, and duplicate SKUs stay as separate
            // entries.
            dycProCommSkuStockDeductBO.setDeductAmount(dycProOrderFinishConfirmAfterOrderReturnInfoBO.getReturnCount());
            deductBOList.add(dycProCommSkuStockDeductBO);
        }
        DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
        dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
        // The order-back change type tells the stock service how to record these amounts.
        dycProCommSkuStockDeductReqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode()));

        log.debug("售后完成|调用回退库存入参: " + JSON.toJSONString(dycProCommSkuStockDeductReqBO));
        DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO);
        log.debug("售后完成|调用回退库存出参: " + JSON.toJSONString(dycProCommSkuStockDeductRspBO));

        // Only 0000 counts as success. Any other or null code throws with the downstream code and
        // description, after the completion call has already returned.
        if (!"0000".equals(dycProCommSkuStockDeductRspBO.getRespCode())) {
            throw new BaseBusinessException(dycProCommSkuStockDeductRspBO.getRespCode(), "售后完成|调用回退库存失败: " + dycProCommSkuStockDeductRspBO.getRespDesc());
        }
    }

    /**
     * Checks the fields in order and throws on the first missing one, so the message names only
     * that field.
     */
    private void verifyParam(DycProSaasOrderCompleteAfterOrderReqBO reqBo) {
        if (null == reqBo) {
            throw new ZTBusinessException("入参对象为空");
        }
        if (null == reqBo.getOrderId()) {
            throw new ZTBusinessException("订单ID为空");
        }
        if (null == reqBo.getAfOrderId()) {
            throw new ZTBusinessException("售后单ID为空");
        }
        if (null == reqBo.getOrderSource()) {
            throw new ZTBusinessException("订单来源不能为空");
        }
        // External-source orders also need the external after-sales id, the external sale order
        // number and the supplier id, each rejected when null, empty or whitespace.
        if (DycProSaasOrderConstant.OrderSource.E_ORDER.equals(reqBo.getOrderSource())) {
            if (StringUtils.isBlank(reqBo.getExtAfId())) {
                throw new ZTBusinessException("外部售后服务单号为空");
            }
            if (StringUtils.isBlank(reqBo.getSaleOrderNoExt())) {
                throw new ZTBusinessException("外部销售单号为空");
            }
            if (StringUtils.isBlank(reqBo.getSupId())) {
                throw new ZTBusinessException("供应商id为空");
            }
        }
        // The flag is checked for every order source; a non-null value other than 1 passes and
        // simply skips the stock step.
        if (null == reqBo.getFlag()) {
            throw new ZTBusinessException("确认标识为空");
        }
    }
}
