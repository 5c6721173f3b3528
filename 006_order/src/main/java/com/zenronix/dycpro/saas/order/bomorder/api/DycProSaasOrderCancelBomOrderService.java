/*
 * Remote contract for cancelling BOM orders, either through a single request or through a list
 * form, reached via a Feign client on service saas-pro.
 */
package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderCancelBomOrderBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderCancelBomOrderReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderCancelBomOrderService",
        name = "saas-pro")
public interface DycProSaasOrderCancelBomOrderService {
    // Both cancel methods answer with the base manage response, so callers check the outcome the
    // same way for single and list cancellation.
    @PostMapping("cancelBomOrder")
    DycProBaseManageRspBO cancelBomOrder(@RequestBody DycProSaasOrderCancelBomOrderReqBO reqBO);

    // Takes a different body type from cancelBomOrder, the plain BO rather than the ReqBO, so a
    // request built for one method does not fit the other.
    @PostMapping("cancelListBomOrder")
    DycProBaseManageRspBO cancelListBomOrder(@RequestBody DycProSaasOrderCancelBomOrderBO reqBO);
}
