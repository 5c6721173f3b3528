// Stand-in for the finance service's bill report API (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.bill.api;

import com.zenronix.dyc.pro.fsc.service.bill.bo.AutoReportRspBO;
import com.zenronix.dyc.pro.fsc.service.bill.bo.ManualReportReqBO;

public interface FscBillReportService {

    AutoReportRspBO autoReport(ManualReportReqBO reqBO);
}
