/*
 * Declares an OpenFeign client that queries dictionary data from the saas-pro service with one
 * POST call carrying the request object as its body.
 */
package com.zenronix.dycpro.saas.system.dictionary.api;

import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryDataReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryDataRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path spells out this group, version and full interface name by hand, so each rename
 * needs a matching path edit.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryDataService"
)
public interface DycProSaasSysQueryDictionaryDataService {

    @PostMapping("queryDictionaryData")
    DycProSaasSysQueryDictionaryDataRspBO queryDictionaryData(@RequestBody DycProSaasSysQueryDictionaryDataReqBO reqBO);
}
