/*
 * Declares an OpenFeign client for the service named saas-pro. Calling the method sends the
 * request object as a POST body and decodes the reply into the response object. The path repeats
 * the annotation's group and version and this interface's full name, so a rename, move or version
 * change needs the path edited to match.
 */
package com.zenronix.dycpro.saas.common.flow.api;

import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowAfterJoinApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowAfterJoinApproveTaskRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 流程中心-后加签任务公共接口服务
 *
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowAfterJoinApproveTaskService"
)
public interface DycProSaasFlowAfterJoinApproveTaskService {

    /**
     * Appended to the client path, giving the call POST SAAS_PRO_GROUP/4.0.0/<full interface
     * name>/afterJoinApproveTask.
     */
    @PostMapping("afterJoinApproveTask")
    DycProSaasFlowAfterJoinApproveTaskRspBO afterJoinApproveTask(@RequestBody DycProSaasFlowAfterJoinApproveTaskReqBO afterJoinApproveTaskReqBO);
}
