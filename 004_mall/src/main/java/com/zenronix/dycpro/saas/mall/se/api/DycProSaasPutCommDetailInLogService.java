/*
 * Spring Cloud OpenFeign client with a single call that posts a request object to the saas-pro
 * service's putCommDetailInLog endpoint and returns the response object.
 */
package com.zenronix.dycpro.saas.mall.se.api;

import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasPutCommDetailInLogReqBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasPutCommDetailInLogRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "4.0.0", group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.mall.se.api.DycProSaasPutCommDetailInLogService")
public interface DycProSaasPutCommDetailInLogService {

    @PostMapping("putCommDetailInLog")
    DycProSaasPutCommDetailInLogRspBO putCommDetailInLog(@RequestBody DycProSaasPutCommDetailInLogReqBO reqBO);
}
