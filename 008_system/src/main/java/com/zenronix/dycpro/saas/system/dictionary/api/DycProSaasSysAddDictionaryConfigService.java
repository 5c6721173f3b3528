/*
 * Declares an OpenFeign client that adds a dictionary config entry by posting a request object to
 * the saas-pro service and returning its response object.
 */
package com.zenronix.dycpro.saas.system.dictionary.api;

import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysAddDictionaryConfigReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysAddDictionaryConfigRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path repeats this group, version and full interface name as a literal string, so any
 * rename must update both.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysAddDictionaryConfigService"
)
public interface DycProSaasSysAddDictionaryConfigService {

    // The request is posted as a JSON body, and the reply is mapped onto the response object.
    @PostMapping("addDictionaryConfig")
    DycProSaasSysAddDictionaryConfigRspBO addDictionaryConfig(@RequestBody DycProSaasSysAddDictionaryConfigReqBO reqBO);
}
