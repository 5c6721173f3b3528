/*
 * Declares a Spring Cloud OpenFeign client for the "saas-pro" service that saves and submits an
 * agreement change. Calling saveAndSubmitAgrChng sends an HTTP POST to "saveAndSubmitAgrChng"
 * under a base path built from the group, the version and the fully qualified interface name. The
 * request object travels as the JSON body.
 */
package com.zenronix.dycpro.saas.agr.agreement.api;

import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrChngSaveAndSubmitReqBO;
import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrChngSaveAndSubmitRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The group and version here repeat the first two segments of the Feign path, so change them
 * together.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.agr.agreement.api.DycProSaasAgrChngSaveAndSubmitService")
public interface DycProSaasAgrChngSaveAndSubmitService {
    @PostMapping(value = "saveAndSubmitAgrChng")
    DycProSaasAgrChngSaveAndSubmitRspBO saveAndSubmitAgrChng(@RequestBody DycProSaasAgrChngSaveAndSubmitReqBO reqBO);
}
