/*
 * Declares an OpenFeign client bound to the saas-pro service. Its single method posts the request
 * object as the HTTP body and decodes the reply into the response type. The client path spells out
 * the group, version and qualified interface name literally, so it must be kept in step with the
 * annotation and the package.
 */
package com.zenronix.dycpro.saas.common.flow.api;

import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowBeforeJoinApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowBeforeJoinApproveTaskRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 流程中心-前加签任务公共接口服务
 *
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowBeforeJoinApproveTaskService"
)
public interface DycProSaasFlowBeforeJoinApproveTaskService {

    /**
     * The relative mapping "beforeJoinApproveTask" is joined to the client path to form the full
     * POST URL for this call.
     */
    @PostMapping("beforeJoinApproveTask")
    DycProSaasFlowBeforeJoinApproveTaskRspBO beforeJoinApproveTask(@RequestBody DycProSaasFlowBeforeJoinApproveTaskReqBO beforeJoinApproveTaskReqBO);
}
