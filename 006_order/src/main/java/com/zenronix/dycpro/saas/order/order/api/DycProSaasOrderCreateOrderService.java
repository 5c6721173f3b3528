package com.zenronix.dycpro.saas.order.order.api;

import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCreateOrderReqBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCreateOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 下单
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.order.api.DycProSaasOrderCreateOrderService",
        name = "saas-pro")
public interface DycProSaasOrderCreateOrderService {
    /**
     * 下单
     * @param reqBO  入参
     * @return 出参
     */
    @PostMapping("createOrder")
    DycProSaasOrderCreateOrderRspBO createOrder(@RequestBody DycProSaasOrderCreateOrderReqBO reqBO);
}
