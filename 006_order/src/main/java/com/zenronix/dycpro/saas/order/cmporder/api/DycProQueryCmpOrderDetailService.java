/*
 * Declares the remote contract for fetching one cmp order's detail, called over Feign by posting
 * the request body to queryCmpOrderDetail under a group, version and interface-name path prefix.
 */
package com.zenronix.dycpro.saas.order.cmporder.api;

import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQueryCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQueryCmpOrderRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path repeats this group and version, and it must equal the implementing controller's
 * request mapping for calls to reach it.
 */
@TempServiceInfo(version = "4.0.0",group = "SAAS_PRO_GROUP",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro",path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.cmporder.api.DycProQueryCmpOrderDetailService")
public interface DycProQueryCmpOrderDetailService {

    /**
     * 比选单查询接口
     */
    @PostMapping("queryCmpOrderDetail")
    DycProQueryCmpOrderRspBO queryCmpOrderDetail(@RequestBody DycProQueryCmpOrderReqBO queryCmpOrderReqOBj);
}
