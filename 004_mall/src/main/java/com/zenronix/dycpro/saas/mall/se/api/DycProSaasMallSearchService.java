/*
 * Spring Cloud OpenFeign client to the saas-pro service for mall goods search. Both calls POST the
 * same request object as the body: one returns goods and the other returns filter groups.
 */
package com.zenronix.dycpro.saas.mall.se.api;

import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallSearchPropertyRspBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallSearchReqBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallSearchRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The group and version here reappear at the start of the Feign path, which ends in the
 * interface's full name; each mapping below is appended to it.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.mall.se.api.DycProSaasMallSearchService")
public interface DycProSaasMallSearchService {

    @PostMapping("searchGoods")
    DycProSaasMallSearchRspBO searchGoods(@RequestBody DycProSaasMallSearchReqBO reqBO);


    @PostMapping("searchProperty")
    DycProSaasMallSearchPropertyRspBO searchProperty(@RequestBody DycProSaasMallSearchReqBO reqBO);
}
