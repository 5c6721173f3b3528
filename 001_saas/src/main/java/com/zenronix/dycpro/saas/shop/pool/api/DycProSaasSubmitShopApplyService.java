/*
 * Declares the remote contract for submitting a new shop application. It is a Feign client that
 * posts the request body to the saas-pro service under a path built from the group, version and
 * interface name, and the implementing controller maps that same path.
 */
package com.zenronix.dycpro.saas.shop.pool.api;

import com.zenronix.dycpro.saas.shop.pool.bo.DycProSaasSubmitShopApplyReqBO;
import com.zenronix.dycpro.saas.shop.pool.bo.DycProSaasSubmitShopApplyRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description : 提交保存新建店铺
 */

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.shop.pool.api.DycProSaasSubmitShopApplyService")
public interface DycProSaasSubmitShopApplyService {

    @PostMapping("createShopApply")
    DycProSaasSubmitShopApplyRspBO createShopApply(@RequestBody DycProSaasSubmitShopApplyReqBO reqBO);
}
