package com.zenronix.dycpro.saas.order.saleOrder.api;

import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealRejectSaleOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealRejectSaleOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * DYC MALL saas 拒绝接口 接宁
 *
 */
@TempServiceInfo(version = "4.0.0" , group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealRejectSaleOrderService")
public interface DycProSaasOrderDealRejectSaleOrderService {
    /**
     * saas 拒绝接口 接宁
     *
     * @param reqBO 入参
     * @return 出参
     */
    @PostMapping(value = "dealRejectSaleOrder")
    DycProSaasOrderDealRejectSaleOrderRspBO dealRejectSaleOrder(@RequestBody DycProSaasOrderDealRejectSaleOrderReqBO reqBO);
}
