/*
 * Declares the remote contract for expiring inspection orders automatically, called as a Feign
 * client of the saas-pro service over Spring Cloud.
 */
package com.zenronix.dycpro.saas.order.inspOrder.api;

import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProAutoInspExpireOrderReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProAutoInspExpireOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path joins group, version and the fully qualified interface name, and the implementing
 * controller maps the same string, so client calls reach that controller.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasAutoInspExpireOrderService")
public interface DycProSaasAutoInspExpireOrderService {
    @PostMapping("autoInspExpire")
    DycProAutoInspExpireOrderRspBO autoInspExpire(@RequestBody DycProAutoInspExpireOrderReqBO reqBO);
}
