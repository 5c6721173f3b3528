/*
 * Declares the remote call that processes a ship-order message referencing an upstream order. It
 * posts the request body to dealVoteShipOrderMsg under the Feign client path.
 */
package com.zenronix.dycpro.saas.order.shipOrder.api;

import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealVoteShipOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealVoteShipOrderMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealVoteShipOrderMsgService")
public interface DycProSaasOrderDealVoteShipOrderMsgService {

    /**
     * 处理京东物流单引用上游单推送消息
     *
     * @param reqBO 入参
     * @return 返回
     */
    @PostMapping(value = "dealVoteShipOrderMsg")
    DycProSaasOrderDealVoteShipOrderMsgRspBO dealVoteShipOrderMsg(@RequestBody DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO);
}
