/*
 * Declares an OpenFeign client that updates a dictionary config entry through one POST call to the
 * saas-pro service.
 */
package com.zenronix.dycpro.saas.system.dictionary.api;

import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysModifyDictionaryConfigReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysModifyDictionaryConfigRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path literal embeds this group, version and package-qualified interface name, so
 * moving or renaming the interface needs a matching path edit.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysModifyDictionaryConfigService"
)
public interface DycProSaasSysModifyDictionaryConfigService {

    // The body is serialized to JSON from the request object.
    @PostMapping("modifyDictionaryConfig")
    DycProSaasSysModifyDictionaryConfigRspBO modifyDictionaryConfig(@RequestBody DycProSaasSysModifyDictionaryConfigReqBO reqBO);
}
