/*
 * Serves audit-list page queries over HTTP POST by passing them to an injected inner query
 * service. Request and response are converted between the outer and inner business-object types by
 * a JSON round trip, with a failure check in between.
 */
package com.zenronix.dycpro.saas.agr.approve.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrQryAuditListPageService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQryAuditListPageReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQryAuditListPageRspBO;
import com.zenronix.dycpro.saas.agr.approve.api.DycProSaasAgrQryAuditListPageService;
import com.zenronix.dycpro.saas.agr.approve.bo.DycProSaasAgrQryAuditListPageReqBO;
import com.zenronix.dycpro.saas.agr.approve.bo.DycProSaasAgrQryAuditListPageRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The endpoint is this base path followed by "/qryAuditListPage".
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.agr.approve.api.DycProSaasAgrQryAuditListPageService")
public class DycProSaasAgrQryAuditListPageServiceImpl implements DycProSaasAgrQryAuditListPageService {

    @Autowired
    private DycProAgrQryAuditListPageService dycProAgrQryAuditListPageService;

    @Override
    @PostMapping("qryAuditListPage")
    public DycProSaasAgrQryAuditListPageRspBO qryAuditListPage(@RequestBody DycProSaasAgrQryAuditListPageReqBO reqBO) {
        // The JSON round trip copies values by matching property names, so fields the inner
        // request type lacks are dropped.
        DycProAgrQryAuditListPageReqBO agrQryAuditListPageReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProAgrQryAuditListPageReqBO.class);
        DycProAgrQryAuditListPageRspBO agrQryAuditListPageRspBO = dycProAgrQryAuditListPageService.qryAuditListPage(agrQryAuditListPageReqBO);
        // Any response code other than "0000", null included, becomes a ZTBusinessException
        // carrying the inner response's description.
        if (!"0000".equals(agrQryAuditListPageRspBO.getRespCode())) {
            throw new ZTBusinessException(agrQryAuditListPageRspBO.getRespDesc());
        }
        // The same name-based JSON copy turns the inner response into the outer response type.
        DycProSaasAgrQryAuditListPageRspBO rspBO = JSON.parseObject(JSON.toJSONString(agrQryAuditListPageRspBO), DycProSaasAgrQryAuditListPageRspBO.class);
        return rspBO;
    }

}
