/*
 * Declares an OpenFeign client for saas-pro. The step-configuration query is sent as a POST whose
 * body is the request object, and the reply is converted into the response type. The path
 * hard-codes the group, version and this interface's full name, so it must be updated with any
 * change to them.
 */
package com.zenronix.dycpro.saas.common.flow.api;

import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveStepConfigReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveStepConfigRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 流程中心-查询审批流程各步骤审批人公共接口服务
 *
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowQueryApproveStepConfigService"
)
public interface DycProSaasFlowQueryApproveStepConfigService {

    /**
     * The relative mapping "queryApproveStepConfig" completes the POST URL under the client path,
     * and the argument travels as the body.
     */
    @PostMapping("queryApproveStepConfig")
    DycProSaasFlowQueryApproveStepConfigRspBO queryApproveStepConfig(@RequestBody DycProSaasFlowQueryApproveStepConfigReqBO queryApproveStepConfigReqBO);
}
