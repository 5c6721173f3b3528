// Stand-in for the consultation service's chosen-quotes API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.consult.api;

import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitChosenInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitChosenInfoRspBO;

public interface DycProSscSubmitChosenInfoService {

    DycProSscSubmitChosenInfoRspBO submitChosenInfo(DycProSscSubmitChosenInfoReqBO reqBO);
}
