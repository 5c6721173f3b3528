/*
 * Declares the remote call that processes a request to cancel an order. It posts the request body
 * to dealOrderCancelApplyMsg under the Feign client path.
 */
package com.zenronix.dycpro.saas.order.shipOrder.api;

import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderCancelApplyMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealOrderCancelApplyMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealOrderCancelApplyMsgService")
public interface DycProSaasOrderDealOrderCancelApplyMsgService {

    /**
     * 处理订单申请取消订单
     *
     * @param reqBO 入参
     * @return 返回
     */
    @PostMapping(value = "dealOrderCancelApplyMsg")
    DycProSaasOrderDealOrderCancelApplyMsgRspBO dealOrderCancelApplyMsg(@RequestBody DycProSaasOrderDealOrderCancelApplyMsgReqBO reqBO);
}
