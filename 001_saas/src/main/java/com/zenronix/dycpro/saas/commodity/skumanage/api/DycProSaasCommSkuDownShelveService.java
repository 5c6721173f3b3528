/*
 * Declares a Spring Cloud OpenFeign client that posts a down-shelve request to the saas-pro
 * service. It takes DycProSaasCommSkuOnShelveReqBO, the same request type the on-shelve client
 * uses. The reply is decoded into DycProSaasCommSkuDownShelveRspBO.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.api;

import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuOnShelveReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuDownShelveRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Calls go to saas-pro under SAAS_PRO_GROUP/4.0.0/ plus this interface's full name, ending in
 * /dealSkuDownShelve.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/" + "com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommSkuDownShelveService")
public interface DycProSaasCommSkuDownShelveService {

    /**
     * 商品下架API
     *
     * @param reqBO
     * @return com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuDownShelveRspBO
     */
    @PostMapping("dealSkuDownShelve")
    DycProSaasCommSkuDownShelveRspBO dealSkuDownShelve(@RequestBody DycProSaasCommSkuOnShelveReqBO reqBO);

}
