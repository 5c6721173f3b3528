// Stand-in for the consultation service's submit API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.consult.api;

import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitConsultReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitConsultRspBO;

public interface DycProSscSubmitConsultService {

    DycProSscSubmitConsultRspBO submitConsult(DycProSscSubmitConsultReqBO reqBO);
}
