package com.zenronix.dycpro.saas.order.account.api;

import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountCreditReqBO;
import com.zenronix.dycpro.saas.order.account.bo.DycProSaasFscMainAccountCreditRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 主账户赊销额修改服务
 */
@TempServiceInfo(
    version =  "4.0.0",
    group =  "SAAS_PRO_GROUP",
    invokeTypes=ServiceInvokeType.SpringCloud
)
@FeignClient(
    name = "saas-pro",
    path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.account.api.DycProSaasFscMainAccountCreditService"
)
public interface DycProSaasFscMainAccountCreditService {

    /**
     * 修改主账户赊销额
     *
     * @param reqBO 请求参数
     * @return 修改结果
     */
    @PostMapping("updateMainAccountCredit")
    DycProSaasFscMainAccountCreditRspBO updateMainAccountCredit(@RequestBody FscMainAccountCreditReqBO reqBO);
}
