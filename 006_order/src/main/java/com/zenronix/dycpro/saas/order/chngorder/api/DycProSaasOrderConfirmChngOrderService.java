/*
 * Declares the Spring Cloud OpenFeign client for confirming an exception change order. Calls go to
 * the "saas-pro" service under a group/version/interface path that matches the confirming
 * controller's request mapping.
 */
package com.zenronix.dycpro.saas.order.chngorder.api;

import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmChngOrderReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmChngOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 智慧云采对外服务
 * <p>
 * 确认异常变更单
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro",path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.chngorder.api.DycProSaasOrderConfirmChngOrderService")
public interface DycProSaasOrderConfirmChngOrderService {
	
	/**
	 * Sends the request object as a JSON POST body to "confirmChngOrder" under the client path,
	 * and maps the response body back to the response object.
	 */
	@PostMapping("confirmChngOrder")
    DycProOrderConfirmChngOrderRspBO confirmChngOrder(@RequestBody DycProOrderConfirmChngOrderReqBO reqBO);
    
}
