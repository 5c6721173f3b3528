/*
 * Declares an OpenFeign client for the saas-pro service. Calling the method posts the request
 * object as the HTTP body and decodes the reply into the response object. The path carries the
 * group, version and qualified interface name, including its "Transfor" spelling, as fixed text,
 * so it must be edited if any of these change.
 */
package com.zenronix.dycpro.saas.common.flow.api;

import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowTransforApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowTransforApproveTaskRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 流程中心-转交任务公共接口服务
 *
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowTransforApproveTaskService"
)
public interface DycProSaasFlowTransforApproveTaskService {

    /**
     * Resolves to POST SAAS_PRO_GROUP/4.0.0/<qualified name>/transforApproveTask, keeping the
     * spelling used in the mapping.
     */
    @PostMapping("transforApproveTask")
    DycProSaasFlowTransforApproveTaskRspBO transforApproveTask(@RequestBody DycProSaasFlowTransforApproveTaskReqBO transforApproveTaskReqBO);
}
