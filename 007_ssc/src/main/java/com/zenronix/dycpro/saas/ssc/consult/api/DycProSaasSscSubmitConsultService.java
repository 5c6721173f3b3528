/*
 * Declares a Spring Cloud OpenFeign client that submits an inquiry to the saas-pro service. Feign
 * turns each method call into an HTTP POST and maps the reply into the response object.
 */
package com.zenronix.dycpro.saas.ssc.consult.api;

import com.zenronix.dycpro.saas.ssc.consult.bo.DycProSaasSscSubmitConsultReqBO;
import com.zenronix.dycpro.saas.ssc.consult.bo.DycProSaasSscSubmitConsultRspBO;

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
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.ssc.consult.api.DycProSaasSscSubmitConsultService"
)
public interface DycProSaasSscSubmitConsultService {
    /**
     * Posts reqBO as the body to the path plus submitConsult.
     */
    @PostMapping(value = {"submitConsult"})
    DycProSaasSscSubmitConsultRspBO submitConsult(@RequestBody DycProSaasSscSubmitConsultReqBO reqBO);

}
