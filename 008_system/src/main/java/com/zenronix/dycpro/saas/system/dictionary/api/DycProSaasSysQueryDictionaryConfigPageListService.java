/*
 * Declares an OpenFeign client that posts a query object for a paged listing of dictionary config
 * entries to the saas-pro service and returns the response object.
 */
package com.zenronix.dycpro.saas.system.dictionary.api;

import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryConfigPageListReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryConfigPageListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path below hard-codes this group and version plus the full interface name, so these
 * values and the path change together.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryConfigPageListService"
)
public interface DycProSaasSysQueryDictionaryConfigPageListService {

    // The request object travels as the JSON body.
    @PostMapping("queryDictionaryConfigPageList")
    DycProSaasSysQueryDictionaryConfigPageListRspBO queryDictionaryConfigPageList(@RequestBody DycProSaasSysQueryDictionaryConfigPageListReqBO reqBO);
}
