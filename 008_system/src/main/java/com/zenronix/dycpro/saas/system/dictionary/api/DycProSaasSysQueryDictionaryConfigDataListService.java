/*
 * Declares an OpenFeign client that asks the saas-pro service for a list of dictionary config
 * data, sending the criteria object as a POST body and returning the list response object.
 */
package com.zenronix.dycpro.saas.system.dictionary.api;

import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryConfigDataListReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryConfigDataListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The version and group here must match the segments hard-coded at the start of the Feign path.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryConfigDataListService"
)
public interface DycProSaasSysQueryDictionaryConfigDataListService {

    // This endpoint segment is appended to the client path.
    @PostMapping("queryDictionaryConfigDataList")
    DycProSaasSysQueryDictionaryConfigDataListRspBO queryDictionaryConfigDataList(@RequestBody DycProSaasSysQueryDictionaryConfigDataListReqBO reqBO);
}
