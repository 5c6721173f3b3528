/*
 * Declares an OpenFeign client for saas-pro. A query is sent as a POST, not a GET, with the
 * request object as its body, and the reply is decoded into the response type. The path holds the
 * group, version and fully-qualified interface name verbatim, so these must stay consistent with
 * the annotation.
 */
package com.zenronix.dycpro.saas.common.flow.api;

import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveDetailReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveDetailRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 流程中心-查询审批详情公共接口服务
 *
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowQueryApproveDetailService"
)
public interface DycProSaasFlowQueryApproveDetailService {

    /**
     * The relative path "queryApproveDetail" is appended to the client path, and the argument is
     * serialized into the POST body.
     */
    @PostMapping("queryApproveDetail")
    DycProSaasFlowQueryApproveDetailRspBO queryApproveDetail(@RequestBody DycProSaasFlowQueryApproveDetailReqBO queryApproveDetailReqBO);
}
