/*
 * Declares a Spring Cloud OpenFeign client, so callers just invoke the method and each call is
 * sent as an HTTP POST to the saas-pro service, with the request bean as the body and the reply
 * mapped back into the response bean.
 */
package com.zenronix.dycpro.saas.order.aforder.api;

import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderCompleteAfterOrderReqBO;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderCompleteAfterOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path joins this annotation's group and version with the interface's full name, so the
 * call targets SAAS_PRO_GROUP/4.0.0/<full interface name>/completeAfterOrder; keep both
 * annotations in step.
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP"+"/"+"4.0.0"+"/"+"com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderCompleteAfterOrderService")
public interface DycProSaasOrderCompleteAfterOrderService {

    /**
     * 完成售后单
     */
    @PostMapping("completeAfterOrder")
    DycProSaasOrderCompleteAfterOrderRspBO completeAfterOrder(@RequestBody DycProSaasOrderCompleteAfterOrderReqBO dycProSaasOrderCompleteAfterOrderReqBO);
}
