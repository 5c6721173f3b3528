package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQryBomErrInfoReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQryBomErrInfoRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * BOM单成单失败信息查询
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQryBomErrInfoService",
        name = "saas-pro")
public interface DycProSaasOrderQryBomErrInfoService {
    /**
     * BOM单成单失败信息查询
     * @param reqBO 入参
     * @return 出参
     */
    @PostMapping("qryBomErrInfo")
    DycProSaasOrderQryBomErrInfoRspBO qryBomErrInfo(@RequestBody DycProSaasOrderQryBomErrInfoReqBO reqBO);
}
