package com.zenronix.dycpro.saas.commodity.skumanage.api;

import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuCreateReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuCreateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 协议商品新增Service
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/" + "com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommAgrSkuCreateService")
public interface DycProSaasCommAgrSkuCreateService {

    /**
     * SAAS上维护商品API
     *
     * @param reqBO
     * @return com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrSkuCreateRspBO
     */
    @PostMapping("createAgrSku")
    DycProSaasCommAgrSkuCreateRspBO createAgrSku(@RequestBody DycProSaasCommAgrSkuCreateReqBO reqBO);

}
