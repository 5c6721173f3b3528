/*
 * Declares a Spring Cloud OpenFeign client for updating an agr SKU on the saas-pro service. A call
 * posts DycProSaasCommAgrSkuUpdateReqBO as the JSON body and returns the decoded
 * DycProSaasCommAgrSkuUpdateRspBO.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.api;

import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuUpdateReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuUpdateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/" + "com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommAgrSkuUpdateService")
public interface DycProSaasCommAgrSkuUpdateService {

    /**
     * SaaS上修改商品API
     *
     * @param reqBO
     * @return com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuUpdateRspBO
     */
    @PostMapping("updateAgrSku")
    DycProSaasCommAgrSkuUpdateRspBO updateAgrSku(@RequestBody DycProSaasCommAgrSkuUpdateReqBO reqBO);

}
