/*
 * Declares an OpenFeign client for the saas-pro service. Invoking the method posts the request
 * object as the HTTP body and decodes the reply into the response object. The path embeds the
 * group and version from the annotation plus this interface's qualified name as plain text, so
 * each must be changed together when any one changes.
 */
package com.zenronix.dycpro.saas.common.flow.api;

import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowPassPerusalApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowPassPerusalApproveTaskRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 流程中心-通过传阅任务公共接口服务
 *
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowPassPerusalApproveTaskService"
)
public interface DycProSaasFlowPassPerusalApproveTaskService {

    /**
     * Mapped under the client path, this call becomes POST
     * …/DycProSaasFlowPassPerusalApproveTaskService/passPerusalApproveTask, and its argument is
     * the request body.
     */
    @PostMapping("passPerusalApproveTask")
    DycProSaasFlowPassPerusalApproveTaskRspBO passPerusalApproveTask(@RequestBody DycProSaasFlowPassPerusalApproveTaskReqBO passPerusalApproveTaskReqBO);
}
