/*
 * Remote contract for querying the goods of a purchase order by order id, a sort field and a list
 * of goods codes. It is sent as a JSON POST body through a Feign proxy to saas-pro.
 */
package com.zenronix.dycpro.saas.order.purOrder.api;

import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsQryReqBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Only the last path segment differs from the sibling clients, so a copied client must change it.
 */
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.purOrder.api.DycProSaasPurOrderGoodsQryService")
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = {ServiceInvokeType.SpringCloud})
public interface DycProSaasPurOrderGoodsQryService {
    @PostMapping("qryPurOrderGoods")
    public DycProSaasPurOrderGoodsQryRspBO qryPurOrderGoods(@RequestBody DycProSaasPurOrderGoodsQryReqBO qryReqBO);
}
