/*
 * Feign client for the pool-supplier page query; its path equals the controller mapping in the
 * implementation, so remote calls to the saas-pro service land on that controller.
 */
package com.zenronix.dycpro.saas.commodity.pool.api;

import com.zenronix.dycpro.saas.commodity.pool.bo.DycProSaasPoolRelationSupplierQryListPageReqBO;
import com.zenronix.dycpro.saas.commodity.pool.bo.DycProSaasPoolRelationSupplierQryListPageRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.pool.api.DycProSaasPoolRelationSupplierQryListPageService")
public interface DycProSaasPoolRelationSupplierQryListPageService {
    // Sends the request as a JSON body in a POST to the path segment that the controller method
    // also maps.
    @PostMapping("qryListPageRelationSupplier")
    DycProSaasPoolRelationSupplierQryListPageRspBO qryListPageRelationSupplier(@RequestBody DycProSaasPoolRelationSupplierQryListPageReqBO reqBO);
}
