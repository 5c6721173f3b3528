/*
 * Declares a remote paged query for acceptance orders used by settlement. It is an OpenFeign
 * client for the service named saas-pro, and its path embeds the group, version 4.0.0 and this
 * interface's full name. The caller posts a request object as the JSON body and receives a
 * response object.
 */
package com.zenronix.dycpro.saas.order.inspOrder.api;

import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderQryInspOrderListPageForFscReqBO;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderQryInspOrderListPageForFscRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 项目名称：二供系统
 * 模块名称：二供系统
 * 功能描述：验收单分页列表查询API（结算用）
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasOrderQryInspOrderListPageForFscService")
public interface DycProSaasOrderQryInspOrderListPageForFscService {

    /**
     * The path appends qryInspOrderListPageForFsc to the class-level path; the request object is
     * serialized as the body, and the response object is read from the reply.
     */
    @PostMapping("qryInspOrderListPageForFsc")
    DycProSaasOrderQryInspOrderListPageForFscRspBO qryInspOrderListPageForFsc(@RequestBody DycProSaasOrderQryInspOrderListPageForFscReqBO bo);
}
