// Stand-in for the agreement service's confirm API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.api;

import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDealConfirmReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDealConfirmRspBO;

public interface DycProAgrDealConfirmService {

    DycProAgrDealConfirmRspBO dealAgrConfirm(DycProAgrDealConfirmReqBO reqBO);
}
