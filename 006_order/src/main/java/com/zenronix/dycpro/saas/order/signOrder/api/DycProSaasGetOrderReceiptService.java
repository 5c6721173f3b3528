package com.zenronix.dycpro.saas.order.signOrder.api;

import com.zenronix.dycpro.saas.order.signOrder.bo.DycProSaasGetOrderReceiptReqBO;
import com.zenronix.dycpro.saas.order.signOrder.bo.DycProSaasGetOrderReceiptRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @describe 查询订单签收单信息服务
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.signOrder.api.DycProSaasGetOrderReceiptService")
public interface DycProSaasGetOrderReceiptService {
    /**
     * 查询订单签收单信息
     * @param reqBO 入参
     * @return DycProSaasGetOrderReceiptRspBO 响应
     */
    @PostMapping("getOrderReceiptRspBo")
    DycProSaasGetOrderReceiptRspBO getOrderReceiptRspBo(@RequestBody DycProSaasGetOrderReceiptReqBO reqBO);
}
