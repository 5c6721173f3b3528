// Stand-in for the finance center's check-import result query API (outside code, not available here).
package com.zenronix.fsc.bill.ability.api;

import com.zenronix.fsc.bill.ability.bo.FscCheckResultReqBO;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultRspBO;

public interface FscBillCheckResultQueryAbliltyService {

    FscCheckResultRspBO getCheckImportResult(FscCheckResultReqBO reqBO);
}
