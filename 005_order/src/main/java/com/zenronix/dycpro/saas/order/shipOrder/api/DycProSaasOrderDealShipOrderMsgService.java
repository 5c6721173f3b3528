/*
 * Declares the remote call that processes a ship-order message. It posts the request body to
 * dealShipOrderMsg under the Feign client path.
 */
package com.zenronix.dycpro.saas.order.shipOrder.api;

import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealShipOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealShipOrderMsgRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealShipOrderMsgService")
public interface DycProSaasOrderDealShipOrderMsgService {

    /**
     * 处理物流API服务接口
     *
     * @param reqBO 入参
     * @return 返回
     */
    @PostMapping(value = "dealShipOrderMsg")
    DycProSaasOrderDealShipOrderMsgRspBO dealShipOrderMsg(@RequestBody DycProSaasOrderDealShipOrderMsgReqBO reqBO);
}
