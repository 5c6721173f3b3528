/*
 * Declares a Spring Cloud OpenFeign client that posts an on-shelve request to the saas-pro
 * service. A DycProSaasCommSkuOnShelveReqBO goes out as the JSON body and
 * DycProSaasCommSkuOnShelveRspBO comes back.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.api;

import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuOnShelveReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuOnShelveRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * This client shares the service name and group/version prefix with the down-shelve client. The
 * interface-name segment and dealSkuOnShelve keep the two URLs apart.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/" + "com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommSkuOnShelveService")
public interface DycProSaasCommSkuOnShelveService {

    /**
     * 商品上架API
     *
     * @param reqBO
     * @return com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuOnShelveRspBO
     */
    @PostMapping("dealSkuOnShelve")
    DycProSaasCommSkuOnShelveRspBO dealSkuOnShelve(@RequestBody DycProSaasCommSkuOnShelveReqBO reqBO);

}
