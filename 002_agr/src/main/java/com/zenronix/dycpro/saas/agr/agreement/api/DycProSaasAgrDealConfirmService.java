/*
 * Declares an OpenFeign client for the "saas-pro" service that confirms an agreement deal. Calling
 * dealAgrConfirm sends an HTTP POST to "dealAgrConfirm" under a base path made of the group, the
 * version and this interface's fully qualified name. The request is sent as the JSON body.
 */
package com.zenronix.dycpro.saas.agr.agreement.api;

import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrDealConfirmReqBO;
import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrDealConfirmRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.agr.agreement.api.DycProSaasAgrDealConfirmService")
public interface DycProSaasAgrDealConfirmService {
    @PostMapping(value = "dealAgrConfirm")
    DycProSaasAgrDealConfirmRspBO dealAgrConfirm(@RequestBody DycProSaasAgrDealConfirmReqBO reqBO);
}
