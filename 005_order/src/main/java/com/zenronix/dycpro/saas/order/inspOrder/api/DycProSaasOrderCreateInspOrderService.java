/*
 * Declares a remote call that creates an acceptance order. It is a Spring Cloud OpenFeign client
 * for the service named saas-pro, and its path embeds the group, version 4.0.0 and this
 * interface's full name. The caller sends a request object as a JSON POST body and receives a
 * response object.
 */
package com.zenronix.dycpro.saas.order.inspOrder.api;

import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderCreateInspOrderReqBO;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderCreateInspOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 项目名称：二供系统
 * 模块名称：二供系统
 * 功能描述：验收单生成接口
 */

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasOrderCreateInspOrderService")
public interface DycProSaasOrderCreateInspOrderService {

    /**
     * Resolves to the class-level path plus createAcceptOrder under saas-pro, so renaming the
     * interface or the mapping changes the URL the remote side must serve.
     */
    @PostMapping("createAcceptOrder")
    DycProSaasOrderCreateInspOrderRspBO createAcceptOrder(@RequestBody DycProSaasOrderCreateInspOrderReqBO bycProSaasOrderCreateInspOrderReqBO);
}
