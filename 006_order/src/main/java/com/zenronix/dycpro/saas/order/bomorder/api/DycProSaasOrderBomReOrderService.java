package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomReOrderReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomReOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 单据重建接口
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomReOrderService",
        name = "saas-pro")
public interface DycProSaasOrderBomReOrderService {

    /**
     * bom单重建
     * @return 返回值
     */
    @PostMapping("bomReOrder")
    DycProSaasOrderBomReOrderRspBO bomReOrder(@RequestBody DycProSaasOrderBomReOrderReqBO reqBO);
}
