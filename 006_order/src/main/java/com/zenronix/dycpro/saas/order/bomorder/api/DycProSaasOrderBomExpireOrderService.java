package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderBomExpireOrderReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderBomExpireOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * BOM单过期处理
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomExpireOrderService",
        name = "saas-pro")
public interface DycProSaasOrderBomExpireOrderService {
    /**
     * BOM单过期处理
     * @param reqBO 入参
     * @return 返回参数
     */
    @PostMapping("dealOrderBomExpire")
    DycProOrderBomExpireOrderRspBO dealOrderBomExpire(@RequestBody DycProOrderBomExpireOrderReqBO reqBO);
}
