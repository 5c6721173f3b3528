package com.zenronix.dycpro.saas.order.bomorder.api;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * BOM单异常自动取消相关
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomErrCancelService",
        name = "saas-pro")
public interface DycProSaasOrderBomErrCancelService {
    /**
     * 处理异常BOM单自动取消
     */
    @PostMapping("dealBomOrderErrCancel")
    void dealBomOrderErrCancel();
}
