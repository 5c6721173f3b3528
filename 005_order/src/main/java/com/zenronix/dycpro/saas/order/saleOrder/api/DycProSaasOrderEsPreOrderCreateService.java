package com.zenronix.dycpro.saas.order.saleOrder.api;

import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderEsPreOrderCreateServiceReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderEsPreOrderCreateServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * DYC MALL 处理saas 电超预留订单创建接口
 *
 */
@TempServiceInfo(version = "4.0.0" , group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderEsPreOrderCreateService")
public interface DycProSaasOrderEsPreOrderCreateService {
    /**
     * 处理saas 电超预留订单创建接口
     *
     * @param reqBO 入参
     * @return 出参
     */
    @PostMapping(value = "createEsPreOrder")
    DycProSaasOrderEsPreOrderCreateServiceRspBO createEsPreOrder(@RequestBody DycProSaasOrderEsPreOrderCreateServiceReqBO reqBO);
}
