/*
 * Declares a remote client for submitting supply applications. Spring Cloud OpenFeign builds the
 * implementation. It resolves the service named saas-pro and prefixes every call with the group,
 * version and fully qualified interface name given in path.
 */
package com.zenronix.dycpro.saas.ssc.supplyapply.api;

import com.zenronix.dycpro.saas.ssc.supplyapply.bo.DycProSaasSubmitSupplyApplyReqBO;
import com.zenronix.dycpro.saas.ssc.supplyapply.bo.DycProSaasSubmitSupplyApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 供货申请提交服务
 */
@TempServiceInfo(
        version = "4.0.0"
        , group = "SAAS_PRO_GROUP"
        , invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.ssc.supplyapply.api.DycProSaasSubmitSupplyApplyService"
)
public interface DycProSaasSubmitSupplyApplyService {

    /**
     * Posts the request as the HTTP body to the createSupplyApply path under that prefix, and maps
     * the reply onto the response type.
     */
    @PostMapping(value = {"createSupplyApply"})
    DycProSaasSubmitSupplyApplyRspBO createSupplyApply(@RequestBody DycProSaasSubmitSupplyApplyReqBO reqBO);
}
