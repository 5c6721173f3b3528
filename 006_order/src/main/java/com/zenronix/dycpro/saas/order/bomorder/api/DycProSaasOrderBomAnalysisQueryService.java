/*
 * Exposes the BOM analysis list query as a Feign contract on service saas-pro, reusing the request
 * and response types from the egc bomorder package, so no mapping layer sits between caller and
 * provider.
 */
package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomAnalysisQueryApiReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomAnalysisQueryApiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomAnalysisQueryService",
        name = "saas-pro")
public interface DycProSaasOrderBomAnalysisQueryService {
    // Posted to the client path plus queryBomAnalysisList, with the whole request object sent as
    // the body.
    @PostMapping("queryBomAnalysisList")
    DycProBomAnalysisQueryApiRspBO queryBomAnalysisList(@RequestBody DycProBomAnalysisQueryApiReqBO reqBO);
}
