// Stand-in for the order service's BOM-order API: interface DycProBomNoticeLimitService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomNoticeLimitCheckReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomNoticeLimitCheckRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomSaleOrderFlowCheckReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomSaleOrderFlowCheckRspBO;

public interface DycProBomNoticeLimitService {
    DycProBomSaleOrderFlowCheckRspBO checkSaleOrderFlowStarted(DycProBomSaleOrderFlowCheckReqBO reqBO);
    DycProBomNoticeLimitCheckRspBO checkAndRecord(DycProBomNoticeLimitCheckReqBO reqBO);
}
