/*
 * Declares a Spring Cloud OpenFeign client for fast creation of agr SKUs on the saas-pro service.
 * One call posts DycProSaasCommDealFastCreateAgrSkuReqBO as the JSON body and maps the reply into
 * DycProSaasCommDealFastCreateAgrSkuRspBO.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.api;

import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommDealFastCreateAgrSkuReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommDealFastCreateAgrSkuRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The package and interface name sit in the path as a literal string. Moving or renaming this
 * interface leaves the URL unchanged unless that string is edited too.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/" + "com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommDealFastCreateAgrSkuService")
public interface DycProSaasCommDealFastCreateAgrSkuService {


    /**
     * 快速创建协议商品API
     *
     * @param reqBO
     * @return com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommDealFastCreateAgrSkuRspBO
     */
    @PostMapping("dealFastCreateAgrSku")
    DycProSaasCommDealFastCreateAgrSkuRspBO dealFastCreateAgrSku(@RequestBody DycProSaasCommDealFastCreateAgrSkuReqBO reqBO);

}
