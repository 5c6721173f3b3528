/*
 * Declares an OpenFeign client for the saas-pro service. The list query is issued as a POST
 * carrying the request object in its body, and the reply is decoded into the response object. The
 * client path literally repeats the group, version and qualified interface name, so renaming,
 * moving or re-versioning the interface requires editing it.
 */
package com.zenronix.dycpro.saas.common.flow.api;

import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveRecordListReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveRecordListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 流程中心-查询审批流程审批记录列表公共接口服务
 *
 */
@TempServiceInfo(
        version = "4.0.0",
        group = "SAAS_PRO_GROUP",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowQueryApproveRecordListService"
)
public interface DycProSaasFlowQueryApproveRecordListService {

    /**
     * Combined with the client path, this yields POST SAAS_PRO_GROUP/4.0.0/<qualified
     * name>/queryApproveRecordList, with the request as the body.
     */
    @PostMapping("queryApproveRecordList")
    DycProSaasFlowQueryApproveRecordListRspBO queryApproveRecordList(@RequestBody DycProSaasFlowQueryApproveRecordListReqBO queryApproveRecordListReqBO);
}
