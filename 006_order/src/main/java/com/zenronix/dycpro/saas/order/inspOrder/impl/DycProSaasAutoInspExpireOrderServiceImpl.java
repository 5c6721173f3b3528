/*
 * Serves the automatic inspection-expiry endpoint as a REST controller by passing each request
 * unchanged to the injected order-layer service and returning that service's response as is. The
 * request and response types are shared with that service, so no mapping step sits between them.
 */
package com.zenronix.dycpro.saas.order.inspOrder.impl;

import com.zenronix.dyc.pro.egc.service.insporder.api.DycProAutoInspExpireOrderService;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProAutoInspExpireOrderReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProAutoInspExpireOrderRspBO;
import com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasAutoInspExpireOrderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasAutoInspExpireOrderService")
public class DycProSaasAutoInspExpireOrderServiceImpl implements DycProSaasAutoInspExpireOrderService {
    /**
     * The field name matches its type name, so the call in the method reads like a static call but
     * goes through this injected instance.
     */
    @Autowired
    private DycProAutoInspExpireOrderService DycProAutoInspExpireOrderService;

    @Override
    @PostMapping("autoInspExpire")
    public DycProAutoInspExpireOrderRspBO autoInspExpire(@RequestBody DycProAutoInspExpireOrderReqBO reqBO) {
        return DycProAutoInspExpireOrderService.autoInspExpire(reqBO);
    }
}
