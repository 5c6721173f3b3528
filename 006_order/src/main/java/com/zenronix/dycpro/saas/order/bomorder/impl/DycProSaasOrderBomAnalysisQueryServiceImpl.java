/*
 * Exposes a POST endpoint that queries BOM analysis results by passing the request body straight
 * to the downstream BOM analysis query API service and returning its response. No checks or
 * transformation happen here, so the request and response shapes are set entirely by the
 * downstream service's objects.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomAnalysisQueryApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomAnalysisQueryApiReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomAnalysisQueryApiRspBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomAnalysisQueryService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * BOM解析结果查询服务实现
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomAnalysisQueryService")
public class DycProSaasOrderBomAnalysisQueryServiceImpl implements DycProSaasOrderBomAnalysisQueryService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderBomAnalysisQueryServiceImpl.class);

    @Autowired
    private DycProBomAnalysisQueryApiService dycProBomAnalysisQueryApiService;

    @Override
    @PostMapping("queryBomAnalysisList")
    public DycProBomAnalysisQueryApiRspBO queryBomAnalysisList(@RequestBody DycProBomAnalysisQueryApiReqBO reqBO) {
        // The request object is passed through unchanged. Any exception thrown by the delegate
        // propagates to the caller because nothing here catches it.
        return dycProBomAnalysisQueryApiService.queryBomAnalysisList(reqBO);
    }
}
