/*
 * Completes an after-sales order and, for a return the supplier has confirmed, sends the returned
 * quantities to the stock service. completeAfterOrder runs verifyParam first, then passes the
 * request, converted by JUtil.js, to the downstream completion service. minusInventory runs only
 * when the downstream response's service type is RETURN and the request flag equals SUP_CONFIRM.
 * Both validation failures and stock failures are thrown as business exceptions.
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
 * 售后单完成
 *
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderCompleteAfterOrderService")
public class DycProSaasOrderCompleteAfterOrderServiceImpl implements DycProSaasOrderCompleteAfterOrderService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderCompleteAfterOrderServiceImpl.class);
    @Autowired
    private DycProOrderCompleteAfterOrderService dycProOrderCompleteAfterOrderService;
    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;

    /**
     * Flag value for supplier confirmation. Only a flag of 1 leads to the stock call; any other
     * non-null flag passes validation and only completes the order.
     */
    private final static Integer SUP_CONFIRM = 1;

    /**
     * The steps always run in this order: validation, completion, then stock. For example,
     * servType RETURN with flag 1 triggers the stock call, while RETURN with flag 0, or any other
     * servType with flag 1, skips it. A stock failure throws only after completion has already
     * returned, and nothing here reverses that completion.
     */
    @Override
    @PostMapping("completeAfterOrder")
    public DycProSaasOrderCompleteAfterOrderRspBO completeAfterOrder(@RequestBody DycProSaasOrderCompleteAfterOrderReqBO reqBo) {
        //入参校验
        verifyParam(reqBo);
        //提交
        DycProOrderCompleteAfterOrderRspBO finishConfirmAfterOrderRspBO = dycProOrderCompleteAfterOrderService.completeAfterOrder(JUtil.js(reqBo, DycProOrderCompleteAfterOrderReqBO.class));
        //退货类型且供应商确认时回退库存
        if (DycProSaasOrderConstant.AfterOrderServType.RETURN.equals(finishConfirmAfterOrderRspBO.getServType())
                && SUP_CONFIRM.equals(reqBo.getFlag())) {
            //回退库存
            minusInventory(finishConfirmAfterOrderRspBO.getReturnInfoList());
        }
        // The response holds no data, so callers learn of failures only through the exceptions
        // thrown above.
        return new DycProSaasOrderCompleteAfterOrderRspBO();
    }

    /**
     * Builds one stock item per return line, using the line's skuId and its returnCount as the
     * deduct amount. For example, lines SKU A with 2 and SKU B with 1 become two items with
     * amounts 2 and 1. An empty list still sends a request with an empty item list.
     */
    private void minusInventory(List<DycProOrderFinishConfirmAfterOrderReturnInfoBO> returnInfoList) {
        //构建回退库存参数
        List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>(1);
        for (DycProOrderFinishConfirmAfterOrderReturnInfoBO dycProOrderFinishConfirmAfterOrderReturnInfoBO : returnInfoList) {
            DycProCommSkuStockDeductBO dycProCommSkuStockDeductBO = new DycProCommSkuStockDeductBO();
            dycProCommSkuStockDeductBO.setSkuId(dycProOrderFinishConfirmAfterOrderReturnInfoBO.getSkuId());
            dycProCommSkuStockDeductBO.setDeductAmount(dycProOrderFinishConfirmAfterOrderReturnInfoBO.getReturnCount());
            deductBOList.add(dycProCommSkuStockDeductBO);
        }
        DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
        dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
        dycProCommSkuStockDeductReqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode()));
        log.debug("售后完成|调用回退库存入参: " + JSON.toJSONString(dycProCommSkuStockDeductReqBO));
        DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dycProCommSkuStockDeductService.dealSkuStockDeduct(
                dycProCommSkuStockDeductReqBO);
        log.debug("售后完成|调用回退库存出参: " + JSON.toJSONString(dycProCommSkuStockDeductRspBO));
        // Any response code other than "0000", including null, throws BaseBusinessException with
        // the stock service's own code and description.
        if (!"0000".equals(dycProCommSkuStockDeductRspBO.getRespCode())) {
            throw new BaseBusinessException(
                    dycProCommSkuStockDeductRspBO.getRespCode(),
                    "售后完成|调用回退库存失败: " + dycProCommSkuStockDeductRspBO.getRespDesc());
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure. A request missing both orderId
     * and flag therefore reports only the missing order ID.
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
        // Only E_ORDER requests need the external after-sales id, the external sale order number
        // and the supplier id. isBlank also rejects empty and whitespace-only strings.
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
        // Only the flag's presence is checked here; its value decides the stock step in
        // completeAfterOrder.
        if (null == reqBo.getFlag()) {
            throw new ZTBusinessException("确认标识为空");
        }
    }
}
