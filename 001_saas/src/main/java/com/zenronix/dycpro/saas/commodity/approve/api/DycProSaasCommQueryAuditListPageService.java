/*
 * Spring Cloud OpenFeign client for the paged commodity audit list. A caller sends a paged request
 * filtered by business type and receives a page of audit package rows from the saas-pro service.
 */
package com.zenronix.dycpro.saas.commodity.approve.api;

import com.zenronix.dycpro.saas.commodity.approve.bo.DycProSaasCommQueryAuditListPageReqBO;
import com.zenronix.dycpro.saas.commodity.approve.bo.DycProSaasCommQueryAuditListPageRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 商品审核列表查询
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.approve.api.DycProSaasCommQueryAuditListPageService")
public interface DycProSaasCommQueryAuditListPageService {

    // Sends a POST to saas-pro at SAAS_PRO_GROUP/4.0.0/<full interface name>/queryAuditListPage
    // with the request as the JSON body. The path is a string literal, so renaming the interface
    // does not change the URL.
    @PostMapping("queryAuditListPage")
    DycProSaasCommQueryAuditListPageRspBO queryAuditListPage(@RequestBody DycProSaasCommQueryAuditListPageReqBO reqBO);
}
