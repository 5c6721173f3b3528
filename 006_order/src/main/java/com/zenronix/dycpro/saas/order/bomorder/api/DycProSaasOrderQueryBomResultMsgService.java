/*
 * Declares a Spring Cloud OpenFeign client with one remote call. The request object is posted as
 * the body to the service registered as saas-pro, and the reply is read into a BOM result
 * response.
 */
package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrdeQryBomResultRspBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQueryBomResultMsgReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path below repeats the group and version named here, so editing only one of them
 * leaves the two disagreeing.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQueryBomResultMsgService")
public interface DycProSaasOrderQueryBomResultMsgService {

    /**
     * The endpoint is resolved relative to the client path, so the full address ends in
     * .../DycProSaasOrderQueryBomResultMsgService/queryBomResultMsg.
     */
    @PostMapping("queryBomResultMsg")
    DycProSaasOrdeQryBomResultRspBO queryBomResultMsg(@RequestBody DycProSaasOrderQueryBomResultMsgReqBO dycProSaasOrderQueryBomResultMsgReqBO);
}
