// Stand-in for the consultation service's status update API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.consult.api;

import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscUpdateConsultInfoStatusReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscUpdateConsultInfoStatusRspBO;

public interface DycProSscUpdateConsultInfoStatusService {

    DycProSscUpdateConsultInfoStatusRspBO updateConsultStatus(DycProSscUpdateConsultInfoStatusReqBO reqBO);
}
