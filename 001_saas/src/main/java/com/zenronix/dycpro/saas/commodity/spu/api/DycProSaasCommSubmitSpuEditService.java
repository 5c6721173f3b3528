/*
 * Spring Cloud OpenFeign client for submitting a copy-edit of an existing SPU, which produces a
 * new commodity. The request carries the source SPU id and the new SKU list, and saas-pro returns
 * a plain base response.
 */
package com.zenronix.dycpro.saas.commodity.spu.api;

import com.zenronix.dycpro.saas.commodity.spu.bo.DycProSaasCommSubmitSpuEditReqBO;
import com.zenronix.dycpro.saas.commodity.spu.bo.DycProSaasCommSubmitSpuEditRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 4.0商品复制编辑生成新商品（提交版）
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.spu.api.DycProSaasCommSubmitSpuEditService")
public interface DycProSaasCommSubmitSpuEditService {

    // Sends a POST to saas-pro at SAAS_PRO_GROUP/4.0.0/<full interface name>/submitSpuEdit with
    // the request serialized as the body.
    @PostMapping("submitSpuEdit")
    DycProSaasCommSubmitSpuEditRspBO submitSpuEdit(@RequestBody DycProSaasCommSubmitSpuEditReqBO reqBO);
}
