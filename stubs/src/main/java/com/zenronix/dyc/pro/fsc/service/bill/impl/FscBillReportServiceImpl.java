// Stand-in for the finance service's bill report API (outside code, not available here): records each report in FscStore.
package com.zenronix.dyc.pro.fsc.service.bill.impl;

import com.zenronix.dyc.pro.fsc.service.bill.api.FscBillReportService;
import com.zenronix.dyc.pro.fsc.service.bill.bo.AutoReportRspBO;
import com.zenronix.dyc.pro.fsc.service.bill.bo.ManualReportReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.impl.FscStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscBillReportServiceImpl implements FscBillReportService {

    @Autowired
    private FscStore store;

    @Override
    public AutoReportRspBO autoReport(ManualReportReqBO reqBO) {
        AutoReportRspBO rspBO = new AutoReportRspBO();
        if (reqBO.getBillCycle() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("出账账期不能为空");
            return rspBO;
        }
        store.getBillReports().add(reqBO);
        return rspBO;
    }
}
