/*
 * Confirms arrival of one or more ship orders for a sale order and, for operation type 1, returns
 * the affected SKUs to stock. The request is validated, copied by a JSON round trip into the
 * downstream request type, and passed to the downstream confirm-arrival service. Only a response
 * code of "0000" goes on to the stock step and an empty response. Any other code is thrown as a
 * ZTBusinessException carrying the downstream description.
 */
package com.zenronix.dycpro.saas.order.shipOrder.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sofa.sofamq.com.shade.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.api.DycProOrderConfirmArrivalShipOrderService;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderConfirmArrivalShipOrderReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderConfirmArrivalShipOrderRspBO;
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderConfirmArrivalShipOrderService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderConfirmArrivalShipOrderReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderConfirmArrivalShipOrderRspBO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Served as a REST controller under a path made of the service group, version and interface name,
 * so callers reach the method below with a POST to that path plus its own mapping.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderConfirmArrivalShipOrderService")
public class DycProSaasOrderConfirmArrivalShipOrderServiceImpl implements DycProSaasOrderConfirmArrivalShipOrderService {

    /**
     * Performs the confirm itself; its response also supplies the SKU list that is handed to the
     * stock service.
     */
    @Autowired
    private DycProOrderConfirmArrivalShipOrderService dycProOrderConfirmArrivalShipOrderService;
    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;

    @Override
    @PostMapping("confirmArrivalShipOrder")
    public DycProSaasOrderConfirmArrivalShipOrderRspBO confirmArrivalShipOrder(@RequestBody DycProSaasOrderConfirmArrivalShipOrderReqBO reqBO) {
        //数据校验
        verifyParam(reqBO);

        // The request is serialized and parsed back, so fields are copied by matching property
        // name and any field the target type lacks is left out.
        DycProOrderConfirmArrivalShipOrderReqBO dycProOrderConfirmArrivalShipOrderReqBO = JSONObject.parseObject(JSON.toJSONString(reqBO), DycProOrderConfirmArrivalShipOrderReqBO.class);
        DycProOrderConfirmArrivalShipOrderRspBO dycProOrderConfirmArrivalShipOrderRspBO = dycProOrderConfirmArrivalShipOrderService.confirmArrivalShipOrder(dycProOrderConfirmArrivalShipOrderReqBO);
        // A null or any other response code skips the whole block and reaches the throw at the end
        // of the method.
        if ("0000".equals(dycProOrderConfirmArrivalShipOrderRspBO.getRespCode())) {

            //退回商品库存
            if(reqBO.getOperType().equals(1)){
                // Reached only when operType equals 1. verifyParam has already rejected a null
                // operType, so the equals call before this block cannot fail on null.
                DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
                Integer changeType = Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode());
                dycProCommSkuStockDeductReqBO.setChangeType(changeType);

                // Each returned SKU entry is copied into a deduct BO by a JSON round trip, so only
                // fields whose names match carry over.
                List<DycProCommSkuStockDeductBO> deductBOList = JSONArray.parseArray(JSON.toJSONString(dycProOrderConfirmArrivalShipOrderRspBO.getReturnSkuList())).toJavaList(DycProCommSkuStockDeductBO.class);
                dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
                // Runs after the downstream confirm has already completed, so an exception thrown
                // here reaches the caller even though the arrival is already confirmed.
                dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO);
            }
            return new DycProSaasOrderConfirmArrivalShipOrderRspBO();
        }
        // The downstream description becomes the exception message. A null description gives an
        // exception with no message.
        throw new ZTBusinessException(dycProOrderConfirmArrivalShipOrderRspBO.getRespDesc());
    }
    /**
     * Checks run in order and the first failure throws. The ship order id list must be non-empty,
     * but its elements are not checked.
     */
    private void verifyParam(DycProSaasOrderConfirmArrivalShipOrderReqBO reqBO){
        if(null == reqBO){
            throw new ZTBusinessException("入参对象不能为空");
        }
        if(null == reqBO.getSaleOrderId()){
            throw new ZTBusinessException("销售单id不能为空");
        }
        if(null == reqBO.getOperType()){
            throw new ZTBusinessException("操作类型不能为空");
        }
        // CollectionUtils.isEmpty treats a null list and an empty list the same, so both are
        // rejected.
        if(CollectionUtils.isEmpty(reqBO.getShipOrderIdList())){
            throw new ZTBusinessException("发货单id集合不能为空");
        }
    }
}
