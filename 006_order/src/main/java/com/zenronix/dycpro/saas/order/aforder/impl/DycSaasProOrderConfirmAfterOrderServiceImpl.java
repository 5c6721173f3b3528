/*
 * Exposes an after-sale confirmation endpoint that logs each request and passes it unchanged to
 * the order service's confirmation call.
 */
package com.zenronix.dycpro.saas.order.aforder.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.egc.service.aforder.api.DycProOrderConfirmAfterOrderApiService;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderConfirmAfterOrderReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderConfirmAfterOrderRspBO;
import com.zenronix.dycpro.saas.order.aforder.api.DycSaasProOrderConfirmAfterOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 售后确认接口
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.aforder.api.DycSaasProOrderConfirmAfterOrderService")
public class DycSaasProOrderConfirmAfterOrderServiceImpl implements DycSaasProOrderConfirmAfterOrderService {
    private static final Logger log = LoggerFactory.getLogger(DycSaasProOrderConfirmAfterOrderServiceImpl.class);


    @Autowired
    private DycProOrderConfirmAfterOrderApiService dycProOrderConfirmAfterOrderApiService;

    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    /**
     * The downstream response is discarded and the caller always gets a newly built response, so a
     * failure code from the confirmation service does not reach the caller.
     */
    @Override
    @PostMapping("confirmAfterOrder")
    public DycProOrderConfirmAfterOrderRspBO confirmAfterOrder(@RequestBody DycProOrderConfirmAfterOrderReqBO reqBo) {
        // The request is logged as JSON before it is forwarded, so the input is recorded even if
        // the confirmation call throws.
        log.info("售后确认接口入参：{}",JSON.toJSONString(reqBo));
        dycProOrderConfirmAfterOrderApiService.confirmAfterOrder(reqBo);
        return new DycProOrderConfirmAfterOrderRspBO();
    }
}
