package com.zenronix.dycpro.saas.order.sysVerifi.api;

import com.zenronix.dycpro.saas.order.sysVerifi.bo.FscSysVerifiAccountProcessReqBO;
import com.zenronix.dycpro.saas.order.sysVerifi.bo.FscSysVerifiAccountProcessRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @describe 系统核销账处理服务
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.sysVerifi.api.FscSysVerifiAccountReceiptService")
public interface FscSysVerifiAccountReceiptService {

    /**
     * 系统核销账处理
     * @param reqBO 入参
     * @return 响应
     */
    @PostMapping("sysVerifiAccountProcess")
    FscSysVerifiAccountProcessRspBO sysVerifiAccountProcess(@RequestBody FscSysVerifiAccountProcessReqBO reqBO);
}
