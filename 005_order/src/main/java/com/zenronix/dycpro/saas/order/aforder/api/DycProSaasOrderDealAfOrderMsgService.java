/*
 * Declares an OpenFeign client whose one method posts the message request bean as the body to the
 * saas-pro service and returns the decoded response bean, so callers never build the HTTP call
 * themselves.
 */
package com.zenronix.dycpro.saas.order.aforder.api;

import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealAfOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealAfOrderMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Group and version here match the first two Feign path segments, giving
 * SAAS_PRO_GROUP/4.0.0/<full interface name>/dealAfOrderMsg as the target path.
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP"+"/"+"4.0.0"+"/"+"com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderDealAfOrderMsgService")
public interface DycProSaasOrderDealAfOrderMsgService {

    /**
     * 处理售后单消息
     */
    @PostMapping("dealAfOrderMsg")
    DycProSaasOrderDealAfOrderMsgRspBO dealAfOrderMsg(@RequestBody DycProSaasOrderDealAfOrderMsgReqBO dycProSaasOrderDealAfOrderMsgReqBO);
}
