/*
 * Spring Cloud OpenFeign client that fetches a user's search history records from the saas-pro
 * service, posting the request object as the body.
 */
package com.zenronix.dycpro.saas.mall.se.api;

import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallUserSearchRecordQryListReqBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallUserSearchRecordQryListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Requests go to the saas-pro service at the group, version and interface name in the Feign path,
 * followed by queryUserSearchRecord.
 */
@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.mall.se.api.DycProSaasMallUserSearchRecordQryListService")
public interface DycProSaasMallUserSearchRecordQryListService {
    /**
     * 获取用户搜索历史记录
     */
    @PostMapping("queryUserSearchRecord")
    DycProSaasMallUserSearchRecordQryListRspBO queryUserSearchRecord(@RequestBody DycProSaasMallUserSearchRecordQryListReqBO reqBO);
}
