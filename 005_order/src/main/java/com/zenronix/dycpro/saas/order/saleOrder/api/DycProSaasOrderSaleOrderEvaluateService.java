package com.zenronix.dycpro.saas.order.saleOrder.api;

import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderSaleOrderEvaluateReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderSaleOrderEvaluateRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * soe 订单评价 接口
 *
 */
@TempServiceInfo(version = "4.0.0" , group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderSaleOrderEvaluateService")
public interface DycProSaasOrderSaleOrderEvaluateService {
    /**
     * soe 订单评价 接口
     *
     * @param reqBO 入参
     * @return 出参
     */
    @PostMapping(value = "saleOrderEvaluate")
    DycProSaasOrderSaleOrderEvaluateRspBO saleOrderEvaluate(@RequestBody DycProSaasOrderSaleOrderEvaluateReqBO reqBO);
}
