/*
 * Spring Cloud OpenFeign client that asks the saas-pro service to delete a user's search history
 * records. It posts the request object as the body and returns the service's response object.
 */
package com.zenronix.dycpro.saas.mall.se.api;

import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallUserSearchRecordDeleteReqBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallUserSearchRecordDeleteRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.mall.se.api.DycProSaasMallUserSearchRecordDeleteService")
public interface DycProSaasMallUserSearchRecordDeleteService {
    /**
     * 删除用户搜索历史记录
     */
    @PostMapping("deleteUserSearchRecord")
    DycProSaasMallUserSearchRecordDeleteRspBO deleteUserSearchRecord(@RequestBody DycProSaasMallUserSearchRecordDeleteReqBO reqBO);
}
