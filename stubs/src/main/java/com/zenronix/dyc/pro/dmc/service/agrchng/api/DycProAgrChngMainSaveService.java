// Stand-in for the agreement service's change save API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agrchng.api;

import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainSaveReqBO;
import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainSaveRspBO;

public interface DycProAgrChngMainSaveService {

    DycProAgrChngMainSaveRspBO saveAgrChngMain(DycProAgrChngMainSaveReqBO reqBO);
}
