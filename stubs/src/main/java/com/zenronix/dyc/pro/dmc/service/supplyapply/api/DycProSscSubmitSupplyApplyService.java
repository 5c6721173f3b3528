// Stand-in for the supply application service's submit API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.supplyapply.api;

import com.zenronix.dyc.pro.dmc.service.supplyapply.bo.DycProSscSubmitSupplyApplyReqBO;
import com.zenronix.dyc.pro.dmc.service.supplyapply.bo.DycProSscSubmitSupplyApplyRspBO;

public interface DycProSscSubmitSupplyApplyService {

    DycProSscSubmitSupplyApplyRspBO submitSupplyApply(DycProSscSubmitSupplyApplyReqBO reqBO);
}
