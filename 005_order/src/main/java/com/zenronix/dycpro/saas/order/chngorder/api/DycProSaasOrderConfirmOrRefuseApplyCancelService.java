/*
 * Declares a Feign client for the "saas-pro" service that sends a confirm-or-refuse decision on a
 * cancellation application as a JSON POST. The FeignClient path is built from the TempServiceInfo
 * group and version plus the interface's fully qualified name, so the call resolves to
 * SAAS_PRO_GROUP/4.0.0/<that name>/confirmOrRefuseApplyCancel.
 */
package com.zenronix.dycpro.saas.order.chngorder.api;

import com.zenronix.dycpro.saas.order.chngorder.bo.DycProSaasOrderConfirmOrRefuseApplyCancelReqBO;
import com.zenronix.dycpro.saas.order.chngorder.bo.DycProSaasOrderConfirmOrRefuseApplyCancelRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * <p>确认退订接口</p>
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
@FeignClient(name = "saas-pro"
        , path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.chngorder.api.DycProSaasOrderConfirmOrRefuseApplyCancelService")
public interface DycProSaasOrderConfirmOrRefuseApplyCancelService {
    // The decision travels in the request's operType, and the result comes back in the shared base
    // manage response shape.
    @PostMapping("confirmOrRefuseApplyCancel")
    DycProSaasOrderConfirmOrRefuseApplyCancelRspBO confirmOrRefuseApplyCancel(@RequestBody DycProSaasOrderConfirmOrRefuseApplyCancelReqBO reqBO);
}
