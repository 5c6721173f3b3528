/*
 * Declares an OpenFeign client that queries a list of dictionary data items from the saas-pro
 * service, posting the request object and returning the list response.
 */
package com.zenronix.dycpro.saas.system.dictionary.api;

import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryDataListReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryDataListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The same group and version appear as the leading segments of the Feign path; both are literals,
 * and neither is derived from the other.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryDataListService"
)
public interface DycProSaasSysQueryDictionaryDataListService {

    // Sent as a JSON POST body.
    @PostMapping("queryDictionaryDataList")
    DycProSaasSysQueryDictionaryDataListRspBO queryDictionaryDataList(@RequestBody DycProSaasSysQueryDictionaryDataListReqBO reqBO);
}
