package com.zenronix.dycpro.saas.order.saleOrder.api;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealStockExpireCancelOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealStockExpireCancelOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * saas 备货超时订单接宁
 *
 */
@TempServiceInfo(version = "4.0.0" , group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealStockExpireCancelOrderService")
public interface DycProSaasOrderDealStockExpireCancelOrderService {
    /**
     * saas 备货超时订单接宁
     *
     * @param reqBO 入参
     * @return 出参
     */
    @PostMapping(value = "dealStockExpireCancelOrder")
    DycProSaasOrderDealStockExpireCancelOrderRspBO dealStockExpireCancelOrder(@RequestBody DycProSaasOrderDealStockExpireCancelOrderReqBO reqBO);

    /**
     * 备货超时待办通知
     *
     * @param jsonObject 入参
     * @return 待办通知结果
     */
    @PostMapping(value = "dealTodoNotice")
    DycProSaasOrderDealStockExpireCancelOrderRspBO dealTodoNotice(@RequestBody JSONObject jsonObject);
}
