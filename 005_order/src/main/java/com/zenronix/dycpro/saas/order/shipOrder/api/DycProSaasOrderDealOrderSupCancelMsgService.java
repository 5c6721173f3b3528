/*
 * Declares the remote call that processes a supplier's order-cancel message. It posts the request
 * body to dealOrderSupCancelMsg under the Feign client path.
 */
package com.zenronix.dycpro.saas.order.shipOrder.api;

import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderSupCancelMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderSupCancelMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealOrderSupCancelMsgService")
public interface DycProSaasOrderDealOrderSupCancelMsgService {

    /**
     * 处理供应商取消订单消息
     *
     * @param reqBO 入参
     * @return 返回
     */
    @PostMapping(value = "dealOrderSupCancelMsg")
    DycProSaasOrderDealOrderSupCancelMsgRspBO dealOrderSupCancelMsg(@RequestBody DycProSaasOrderDealOrderSupCancelMsgReqBO reqBO);
}
