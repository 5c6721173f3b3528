/*
 * Declares a Spring Cloud OpenFeign client that confirms an after-sales order by posting the
 * request body to the confirmAfterOrder path of the saas-pro service. The base path joins the
 * group, version and full interface name, so it must stay identical to the path under which the
 * serving controller is mapped.
 */
package com.zenronix.dycpro.saas.order.aforder.api;

import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderConfirmAfterOrderReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderConfirmAfterOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "saas-pro",path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.aforder.api.DycSaasProOrderConfirmAfterOrderService")
public interface DycSaasProOrderConfirmAfterOrderService {

    /**
     * 确认售后单
     *
     * @param reqBo
     * @return
     */
    @PostMapping("confirmAfterOrder")
    DycProOrderConfirmAfterOrderRspBO confirmAfterOrder(@RequestBody DycProOrderConfirmAfterOrderReqBO reqBo);
}
