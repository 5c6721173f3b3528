/*
 * Contract for BOM stock notices and for reporting whether order creation from a BOM succeeded or
 * failed, exposed through a Feign client on service saas-pro.
 */
package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderInfoRspBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomStockNoticeReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * A method can carry only one request body, so notifyOrderFail sends the order info as the body
 * and the failure reason as a query parameter named failResult, which Spring MVC treats as
 * required by default. The notify methods return void, but under Feign's default error handling a
 * non-2xx reply still throws an exception at the caller.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomStockNoticeService",
        name = "saas-pro")
public interface DycProSaasOrderBomStockNoticeService {
    /**
     * bom单备货通知接口
     * @return 返回值
     */
    @PostMapping("bomOrderStockNotice")
    DycProBaseManageRspBO bomOrderStockNotice(@RequestBody DycProSaasOrderBomStockNoticeReqBO reqBO);

    /**
     * BOM成单失败（弃单）处理
     * @param orderInfoRspBO 订单信息
     * @param failResult 失败原因
     */
    @PostMapping("notifyOrderFail")
    void notifyOrderFail(@RequestBody DycProBomOrderInfoRspBO orderInfoRspBO, @RequestParam("failResult") String failResult);

    /**
     * BOM成单成功处理
     * @param orderInfoRspBO 订单信息
     */
    @PostMapping("notifyOrderSuccess")
    void notifyOrderSuccess(@RequestBody DycProBomOrderInfoRspBO orderInfoRspBO);

}
