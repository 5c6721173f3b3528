/*
 * Remote contract for listing purchase order goods by BOM order id. Callers inject a Feign proxy
 * that sends the request as a JSON POST body to the saas-pro service.
 */
package com.zenronix.dycpro.saas.order.purOrder.api;

import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasBomPurOrderGoodsQryReqBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Describe 按bom单商品查询
 */
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.purOrder.api.DycProSaasBomPurOrderGoodsQryService")
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
public interface DycProSaasBomPurOrderGoodsQryService {
    // Returns the same response type as the plain goods query. The URL is the client path plus
    // this segment, so both must match the provider.
    @PostMapping("qryPurOrderGoodsByBom")
    public DycProSaasPurOrderGoodsQryRspBO qryPurOrderGoodsByBom(@RequestBody DycProSaasBomPurOrderGoodsQryReqBO qryReqBO);
}
