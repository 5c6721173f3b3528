// Stand-in for the agreement service's detail API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.api;

import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDetailQryApiReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDetailQryApiRspBO;

public interface DycProAgrDetailQryApiService {

    DycProAgrDetailQryApiRspBO qryAgrDetail(DycProAgrDetailQryApiReqBO reqBO);
}
