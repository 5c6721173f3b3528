/*
 * REST endpoint that forwards an agreement scope judgement query to the downstream service and
 * passes its answer back. The SaaS request and response types are mapped to and from the
 * downstream types by a JSON round trip. A failure code from downstream becomes a
 * ZTBusinessException instead of a response.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommAgrScopeJudgeQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryRspBO;
import com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommAgrScopeJudgeQryService;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrScopeJudgeQryReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrScopeJudgeQryRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommAgrScopeJudgeQryService")
public class DycProSaasCommAgrScopeJudgeQryServiceImpl implements DycProSaasCommAgrScopeJudgeQryService {

    @Autowired
    private DycProCommAgrScopeJudgeQryService dycProCommAgrScopeJudgeQryService;

    @Override
    @PostMapping("qryAgrScopeJudge")
    public DycProSaasCommAgrScopeJudgeQryRspBO qryAgrScopeJudge(@RequestBody DycProSaasCommAgrScopeJudgeQryReqBO reqBO) {
        // Serializing to JSON and parsing into the downstream type copies every field whose name
        // matches; fields with no counterpart in the target type are dropped silently.
        DycProCommAgrScopeJudgeQryReqBO dycProCommAgrScopeJudgeQryReqBO = JSON.parseObject(JSON.toJSONString(reqBO),
                DycProCommAgrScopeJudgeQryReqBO.class);
        DycProCommAgrScopeJudgeQryRspBO dycProCommAgrScopeJudgeQryRspBO = dycProCommAgrScopeJudgeQryService.qryAgrScopeJudge(dycProCommAgrScopeJudgeQryReqBO);
        // Any response code other than "0000" counts as failure, and the downstream description
        // becomes the exception message.
        if (!"0000".equals(dycProCommAgrScopeJudgeQryRspBO.getRespCode())) {
            throw new ZTBusinessException(dycProCommAgrScopeJudgeQryRspBO.getRespDesc());
        }
        // On success the downstream response is mapped back to the SaaS type the same way, by
        // matching field names.
        return JSON.parseObject(JSON.toJSONString(dycProCommAgrScopeJudgeQryRspBO), DycProSaasCommAgrScopeJudgeQryRspBO.class);
    }
}
