package com.zenronix.dycpro.saas.order.chngorder.api;

import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderCreateNumChngOrderReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderCreateNumChngOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 智慧云采对外服务
 * <p>
 * 采购数量变更
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro",path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.chngorder.api.DycProSaasOrderCreateNumChngOrderService")
public interface DycProSaasOrderCreateNumChngOrderService {
	
	/**
	 * 创建变更单
	 */
	@PostMapping("createNumChngOrder")
    DycProOrderCreateNumChngOrderRspBO createNumChngOrder(@RequestBody DycProOrderCreateNumChngOrderReqBO createNumChngOrderReqBO);
    
}
