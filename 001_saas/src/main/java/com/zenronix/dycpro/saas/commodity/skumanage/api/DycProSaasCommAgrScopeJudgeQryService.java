/*
 * Declares a Spring Cloud OpenFeign client for the scope-judge query on the saas-pro service. A
 * call posts a DycProSaasCommAgrScopeJudgeQryReqBO, which holds lists of SKU IDs and agr IDs, as
 * the JSON body. The reply is decoded into DycProSaasCommAgrScopeJudgeQryRspBO.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.api;

import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrScopeJudgeQryReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrScopeJudgeQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The request URL is saas-pro, then SAAS_PRO_GROUP/4.0.0/, then this interface's full name, then
 * /qryAgrScopeJudge.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/" + "com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommAgrScopeJudgeQryService")
public interface DycProSaasCommAgrScopeJudgeQryService {

    /**
     * 协议的商品与协议范围判断API
     *
     * @param reqBO
     * @return com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommAgrScopeJudgeQryRspBO
     */
    @PostMapping("qryAgrScopeJudge")
    DycProSaasCommAgrScopeJudgeQryRspBO qryAgrScopeJudge(@RequestBody DycProSaasCommAgrScopeJudgeQryReqBO reqBO);

}
