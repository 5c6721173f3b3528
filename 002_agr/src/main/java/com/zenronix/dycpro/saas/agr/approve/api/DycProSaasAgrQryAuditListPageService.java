/*
 * Spring Cloud OpenFeign client for the paged agreement approval list on saas-pro. It takes a
 * paged request and returns a page of agreement change records.
 */
package com.zenronix.dycpro.saas.agr.approve.api;

import com.zenronix.dycpro.saas.agr.approve.bo.DycProSaasAgrQryAuditListPageReqBO;
import com.zenronix.dycpro.saas.agr.approve.bo.DycProSaasAgrQryAuditListPageRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 协议审批列表分页查询
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.agr.approve.api.DycProSaasAgrQryAuditListPageService")
public interface DycProSaasAgrQryAuditListPageService {

    /**
     * Sends a POST to SAAS_PRO_GROUP/4.0.0/<full interface name>/qryAuditListPage. That prefix
     * matches the group and version in the annotation above.
     */
    @PostMapping(value = "qryAuditListPage")
    DycProSaasAgrQryAuditListPageRspBO qryAuditListPage(@RequestBody DycProSaasAgrQryAuditListPageReqBO reqBO);
}
