/*
 * Declares an OpenFeign client targeting saas-pro. A call serializes the request object into a
 * POST body and converts the reply into the response type. Because the path literally contains the
 * group, version and qualified interface name, changing the version, package or interface name
 * requires updating that path string as well.
 */
package com.zenronix.dycpro.saas.common.flow.api;

import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowCompleteApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowCompleteApproveTaskRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 流程中心-完成任务审批公共接口服务
 *
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowCompleteApproveTaskService"
)
public interface DycProSaasFlowCompleteApproveTaskService {

    /**
     * Resolves to POST SAAS_PRO_GROUP/4.0.0/<qualified name>/completeApproveTask, with the
     * argument carried as the body.
     */
    @PostMapping("completeApproveTask")
    DycProSaasFlowCompleteApproveTaskRspBO completeApproveTask(@RequestBody DycProSaasFlowCompleteApproveTaskReqBO completeApproveTaskReqBO);
}
