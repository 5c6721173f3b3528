package com.zenronix.dycpro.saas.order.saleOrder.api;

import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderConfirmPreOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderConfirmPreOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 功能描述：确认预下单
 *
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderConfirmPreOrderService")
public interface DycProSaasOrderConfirmPreOrderService {

    /**
     * 确认预下单
     */
    @PostMapping(value = "confirmOrder")
    DycProSaasOrderConfirmPreOrderRspBO confirmOrder(@RequestBody DycProSaasOrderConfirmPreOrderReqBO dycProSaasOrderConfirmPreOrderReqBO);
}
