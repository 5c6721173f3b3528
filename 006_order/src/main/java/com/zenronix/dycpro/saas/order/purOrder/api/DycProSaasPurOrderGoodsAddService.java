/*
 * Remote contract for adding one goods line to a purchase order, sent as a JSON POST body through
 * a Feign proxy to the saas-pro service.
 */
package com.zenronix.dycpro.saas.order.purOrder.api;

import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsAddReqBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsAddRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.purOrder.api.DycProSaasPurOrderGoodsAddService")
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
public interface DycProSaasPurOrderGoodsAddService {
    // The request fields are all strings, while the reply gives back skuId as a Long together with
    // a failure reason.
    @PostMapping("addPurOrderGoods")
    public DycProSaasPurOrderGoodsAddRspBO addPurOrderGoods(@RequestBody DycProSaasPurOrderGoodsAddReqBO addtReqBO);
}
