/*
 * Serves the billing report endpoint by copying the cycle and unit IDs from the incoming request
 * into a ManualReportReqBO and passing it to the injected FscBillReportService.autoReport, logging
 * the request and reply on either side of that call.
 */
package com.zenronix.dycpro.saas.order.bill.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.fsc.service.bill.api.FscBillReportService;
import com.zenronix.dyc.pro.fsc.service.bill.bo.AutoReportRspBO;
import com.zenronix.dyc.pro.fsc.service.bill.bo.ManualReportReqBO;
import com.zenronix.dycpro.saas.order.bill.api.DycProSaasFscBillReportService;
import com.zenronix.dycpro.saas.order.bill.bo.DycProSaasFscBillReportReqBO;
import com.zenronix.dycpro.saas.order.bill.bo.DycProSaasFscBillReportRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The base mapping must equal the Feign client path of the implemented interface, otherwise calls
 * made through that interface do not reach this controller.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bill.api.DycProSaasFscBillReportService")
public class DycProSaasFscBillReportServiceImpl implements DycProSaasFscBillReportService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasFscBillReportServiceImpl.class);

    /**
     * Spring fills this package-private field when it creates the bean, so a plain unit test has
     * to set it by hand.
     */
    @Autowired
    FscBillReportService fscBillReportService;

    @Override
    @PostMapping("fscBillReport")
    public DycProSaasFscBillReportRspBO fscBillReport(@RequestBody DycProSaasFscBillReportReqBO reqBO) {
        ManualReportReqBO reportReqBO = new ManualReportReqBO();
        reportReqBO.setBillCycle(reqBO.getBillCycle());
        reportReqBO.setOrgIds(reqBO.getOrgIds());
        // The JSON string is built before the logger checks its level, so serialization costs time
        // even when INFO is disabled.
        log.info("自动出账入参：{}", JSON.toJSONString(reportReqBO));
        AutoReportRspBO reportRspBO =  fscBillReportService.autoReport(reportReqBO);
        log.info("自动出账出参：{}", JSON.toJSONString(reportRspBO));
        // No field of the downstream reply is copied over; that reply reaches only the log, and
        // the caller gets a newly constructed response object.
        return new DycProSaasFscBillReportRspBO();
    }
}
