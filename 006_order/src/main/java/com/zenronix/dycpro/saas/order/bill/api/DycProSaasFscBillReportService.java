/*
 * Declares the remote contract for reporting a monthly billing cycle: callers get a Feign client
 * bound to service saas-pro and POST a cycle with a list of unit IDs, and a controller on the
 * provider side maps the same path.
 */
package com.zenronix.dycpro.saas.order.bill.api;

import com.zenronix.dycpro.saas.order.bill.bo.DycProSaasFscBillReportReqBO;
import com.zenronix.dycpro.saas.order.bill.bo.DycProSaasFscBillReportRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description：月出账以及出账明细上报
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bill.api.DycProSaasFscBillReportService",
        name = "saas-pro")
public interface DycProSaasFscBillReportService {

    // The relative path is joined to the client path above, so changing either side alone breaks
    // the route to the controller.
    @PostMapping("fscBillReport")
    DycProSaasFscBillReportRspBO fscBillReport(@RequestBody DycProSaasFscBillReportReqBO reqBO);

}
