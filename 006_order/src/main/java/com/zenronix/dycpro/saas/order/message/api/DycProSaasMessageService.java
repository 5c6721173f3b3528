/*
 * Declares the remote contract for listing and deleting messages, called as a Feign client of
 * saas-pro at the same group, version and interface path as its controller.
 */
package com.zenronix.dycpro.saas.order.message.api;

import com.zenronix.dycpro.saas.order.message.bo.DycProSaasMessageQueryReqBO;
import com.zenronix.dycpro.saas.order.message.bo.DycProSaasMessageQueryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Both operations take the same request type and return the same response type, so a delete
 * response fills only the code, message, success flag and an empty result.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.message.api.DycProSaasMessageService")
public interface DycProSaasMessageService {
    /**
     * 消息查询接口
     */
    @PostMapping("queryMessageList")
    DycProSaasMessageQueryRspBO queryMessageList(@RequestBody DycProSaasMessageQueryReqBO reqBO);

    /**
     * 消息删除接口
     */
    @PostMapping("deleteMessage")
    DycProSaasMessageQueryRspBO deleteMessage(@RequestBody DycProSaasMessageQueryReqBO reqBO);
}
