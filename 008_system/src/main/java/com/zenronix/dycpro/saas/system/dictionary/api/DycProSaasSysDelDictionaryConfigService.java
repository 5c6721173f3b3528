/*
 * Declares an OpenFeign client that deletes a dictionary config entry by posting a request object
 * to the saas-pro service and returning its response.
 */
package com.zenronix.dycpro.saas.system.dictionary.api;

import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysDelDictionaryConfigReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysDelDictionaryConfigRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The group and version here are repeated by hand in the Feign path below, which also spells out
 * this interface's full name.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysDelDictionaryConfigService"
)
public interface DycProSaasSysDelDictionaryConfigService {

    // The call resolves to the client path with this segment appended.
    @PostMapping("delDictionaryConfig")
    DycProSaasSysDelDictionaryConfigRspBO delDictionaryConfig(@RequestBody DycProSaasSysDelDictionaryConfigReqBO reqBO);
}
