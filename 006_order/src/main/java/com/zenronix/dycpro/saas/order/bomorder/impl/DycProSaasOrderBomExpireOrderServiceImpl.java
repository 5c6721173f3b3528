/*
 * Exposes a POST endpoint for BOM expiry handling that forwards the request body to the downstream
 * BOM expire order service and returns its response unchanged. No logic, validation or error
 * handling sits in this class.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProOrderBomExpireOrderService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderBomExpireOrderReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderBomExpireOrderRspBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomExpireOrderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * BOM到期处理
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomExpireOrderService")
public class DycProSaasOrderBomExpireOrderServiceImpl implements DycProSaasOrderBomExpireOrderService {

    @Autowired
    private DycProOrderBomExpireOrderService dycProOrderBomExpireOrderService;

    @PostMapping("dealOrderBomExpire")
    @Override
    public DycProOrderBomExpireOrderRspBO dealOrderBomExpire(@RequestBody DycProOrderBomExpireOrderReqBO reqBO) {
        // The endpoint method name differs from the downstream method it calls
        // (dealBomOrderExpire); both are used as they stand.
        return dycProOrderBomExpireOrderService.dealBomOrderExpire(reqBO);
    }
}
