package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderQueryBomOrderResultBusiReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrdeQryBomResultRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * BOM单结果查询（模拟）
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomMockService",
        name = "saas-pro")
public interface DycProSaasOrderBomMockService {
    /**
     * BOM单结果查询（模拟）
     * @param reqBO  入参
     * @return 出参
     */
    @PostMapping("qryBomResultMock")
    DycProSaasOrdeQryBomResultRspBO qryBomResultMock(@RequestBody DycProOrderQueryBomOrderResultBusiReqBO reqBO);
}
