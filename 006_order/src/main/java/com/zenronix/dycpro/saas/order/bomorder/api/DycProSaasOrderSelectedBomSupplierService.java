/*
 * Declares a Spring Cloud OpenFeign client whose one call posts a supplier-selection request to
 * the service registered as saas-pro. It returns the shared base manage response rather than a
 * type of its own.
 */
package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderSelectedBomSupplierReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path below repeats the group and version named here, so a version change that touches
 * only one line leaves them disagreeing.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderSelectedBomSupplierService")
public interface DycProSaasOrderSelectedBomSupplierService {

    /**
     * The endpoint is relative to the client path, so the full address ends in
     * .../DycProSaasOrderSelectedBomSupplierService/selectedBomOrderSupplier.
     */
    @PostMapping("selectedBomOrderSupplier")
    DycProBaseManageRspBO selectedBomOrderSupplier(@RequestBody DycProSaasOrderSelectedBomSupplierReqBO dycProSaasOrderSelectedBomSupplierReqBO);
}
