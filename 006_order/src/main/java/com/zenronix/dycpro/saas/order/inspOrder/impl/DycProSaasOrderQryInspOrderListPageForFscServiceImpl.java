/*
 * Answers paged inspection-order list queries for the FSC caller by translating between this
 * layer's request and response types and the order-layer service's own. The request is copied
 * property by property into a fresh order-layer request and the service is called once. Its
 * response is then converted back by serialising it to JSON and parsing that JSON into the outward
 * type.
 */
package com.zenronix.dycpro.saas.order.inspOrder.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.egc.service.insporder.api.DycProOrderQryInspOrderListPageForFscService;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderQryInspOrderListPageForFscReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderQryInspOrderListPageForFscRspBO;
import com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasOrderQryInspOrderListPageForFscService;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderQryInspOrderListPageForFscReqBO;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderQryInspOrderListPageForFscRspBO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasOrderQryInspOrderListPageForFscService")
public class DycProSaasOrderQryInspOrderListPageForFscServiceImpl implements DycProSaasOrderQryInspOrderListPageForFscService {

    @Autowired
    private DycProOrderQryInspOrderListPageForFscService dycProOrderQryInspOrderListPageForFscService;

    private static final String ROUND_HALF_UP = "1";


    @Override
    @PostMapping("qryInspOrderListPageForFsc")
    public DycProSaasOrderQryInspOrderListPageForFscRspBO qryInspOrderListPageForFsc(@RequestBody DycProSaasOrderQryInspOrderListPageForFscReqBO reqBO) {

        DycProOrderQryInspOrderListPageForFscReqBO dycProOrderQryInspOrderListPageForFscReqBO = new DycProOrderQryInspOrderListPageForFscReqBO();

        // Spring copies only readable properties whose names and types match a writable property
        // on the target. Anything without a match stays at its default, so a field added on one
        // side only is silently left out.
        BeanUtils.copyProperties(reqBO, dycProOrderQryInspOrderListPageForFscReqBO);

        DycProOrderQryInspOrderListPageForFscRspBO result = dycProOrderQryInspOrderListPageForFscService.qryInspOrderListPageForFsc(dycProOrderQryInspOrderListPageForFscReqBO);
        // The JSON round trip maps fields by name between two unrelated classes, including nested
        // lists, and drops keys the target lacks.
        DycProSaasOrderQryInspOrderListPageForFscRspBO rspBO = JSON.parseObject(JSON.toJSONString(result), DycProSaasOrderQryInspOrderListPageForFscRspBO.class);


        return rspBO;
    }
}
