/*
 * Spring Cloud OpenFeign client that deletes a comparison order on saas-pro and returns the delete
 * response.
 */
package com.zenronix.dycpro.saas.order.cmporder.api;

import com.zenronix.dycpro.saas.order.cmporder.bo.DycProSaasOrderDeleteCmpOrderReqBO;
import com.zenronix.dycpro.saas.order.cmporder.bo.DycProSaasOrderDeleteCmpOrderRspBO;
import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 项目名称：二供系统
 * 模块名称：二供系统
 * 功能描述：比选单删除API
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.cmporder.api.DycProSaasOrderDeleteCmpOrderService")
public interface DycProSaasOrderDeleteCmpOrderService {

    /**
     * Sends a POST to SAAS_PRO_GROUP/4.0.0/<full interface name>/deleteCmpOrder. The path is a
     * literal, so it must match the provider's mapping exactly.
     */
    @PostMapping("deleteCmpOrder")
    DycProSaasOrderDeleteCmpOrderRspBO deleteCmpOrder(@RequestBody DycProSaasOrderDeleteCmpOrderReqBO reqBO);
}
