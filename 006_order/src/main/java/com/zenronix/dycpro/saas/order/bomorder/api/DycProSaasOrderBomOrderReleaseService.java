/*
 * Remote contract for releasing a BOM order, called through a Feign client bound to service
 * saas-pro.
 */
package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProReleaseBomOrderBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProReleaseBomOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomOrderReleaseService",
        name = "saas-pro")
public interface DycProSaasOrderBomOrderReleaseService {
    // Takes the release BO as the entire request body; the reply type also comes from the egc
    // bomorder package, so caller and provider must agree on both classes.
    @PostMapping("releaseBomOrder")
    DycProReleaseBomOrderRspBO releaseBomOrder(@RequestBody DycProReleaseBomOrderBO reqBO);
}
