/*
 * Spring Cloud OpenFeign client that creates a comparison order on saas-pro from a list of
 * shopping-cart lines and returns the create response.
 */
package com.zenronix.dycpro.saas.order.cmporder.api;

import com.zenronix.dycpro.saas.order.cmporder.bo.DycProSaasOrderCreateCmpOrderReqBO;
import com.zenronix.dycpro.saas.order.cmporder.bo.DycProSaasOrderCreateCmpOrderRspBO;
import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 项目名称：二供系统
 * 模块名称：二供系统
 * 功能描述：比选单创建API
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.cmporder.api.DycProSaasOrderCreateCmpOrderService")
public interface DycProSaasOrderCreateCmpOrderService {

    /**
     * Sends a POST to SAAS_PRO_GROUP/4.0.0/<full interface name>/createCmpOrder. The path is a
     * string literal, so moving or renaming this interface does not change where calls go.
     */
    @PostMapping("createCmpOrder")
    DycProSaasOrderCreateCmpOrderRspBO createCmpOrder(@RequestBody DycProSaasOrderCreateCmpOrderReqBO reqBO);
}
