/*
 * Declares a Spring Cloud OpenFeign client that confirms an inquiry's result on the saas-pro
 * service. Callers inject this interface, and Feign turns each method call into an HTTP POST whose
 * reply is mapped into the response object.
 */
package com.zenronix.dycpro.saas.ssc.consult.api;

import com.zenronix.dycpro.saas.ssc.consult.bo.DycProSaasSscConfirmInquiryResultReqBO;
import com.zenronix.dycpro.saas.ssc.consult.bo.DycProSaasSscConfirmInquiryResultRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
        version = "4.0.0"
        , group = "SAAS_PRO_GROUP"
        , invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.ssc.consult.api.DycProSaasSscConfirmInquiryResultService"
)
public interface DycProSaasSscConfirmInquiryResultService {
    /**
     * Sends reqBO as the request body to the path plus dealConfirmInquiryResult.
     */
    @PostMapping(value = {"dealConfirmInquiryResult"})
    DycProSaasSscConfirmInquiryResultRspBO dealConfirmInquiryResult(@RequestBody DycProSaasSscConfirmInquiryResultReqBO reqBO);

}
