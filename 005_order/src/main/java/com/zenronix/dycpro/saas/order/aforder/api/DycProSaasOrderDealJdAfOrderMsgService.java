/*
 * Declares an OpenFeign client for the saas-pro service; calling dealJdAfOrderMsg sends its
 * request bean as a POST body and returns the response bean built from the reply.
 */
package com.zenronix.dycpro.saas.order.aforder.api;

import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealJdAfOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealJdAfOrderMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The group and version here repeat the Feign path prefix, so a call resolves to
 * SAAS_PRO_GROUP/4.0.0/<full interface name>/dealJdAfOrderMsg; changing one side alone leaves them
 * out of step.
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP"+"/"+"4.0.0"+"/"+"com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderDealJdAfOrderMsgService")
public interface DycProSaasOrderDealJdAfOrderMsgService {

    /**
     * 处理京东售后单消息
     */
    @PostMapping("dealJdAfOrderMsg")
    DycProSaasOrderDealJdAfOrderMsgRspBO dealJdAfOrderMsg(@RequestBody DycProSaasOrderDealJdAfOrderMsgReqBO dycProSaasOrderDealJdAfOrderMsgReqBO);
}
