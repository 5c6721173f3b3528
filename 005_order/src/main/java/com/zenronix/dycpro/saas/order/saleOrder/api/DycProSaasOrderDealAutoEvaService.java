package com.zenronix.dycpro.saas.order.saleOrder.api;

import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealAutoEvaReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealAutoEvaRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * saas ==> mall 自动评价
 *
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(
        name = "saas-pro",
        path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealAutoEvaService")
public interface DycProSaasOrderDealAutoEvaService {
    /**
     * saas ==> mall 自动评价
     *
     * @param reqBO 入参
     * @return 出参
     */
    @PostMapping(value = "dealAutoEva")
    DycProSaasOrderDealAutoEvaRspBO dealAutoEva(@RequestBody DycProSaasOrderDealAutoEvaReqBO reqBO);
}
