// Stand-in for the finance service's main-account query API (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.account.api;

import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountQueryReqBO;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountQueryRspBO;

public interface FscMainAccountQueryService {

    FscMainAccountQueryRspBO queryMainAccountByOrg(FscMainAccountQueryReqBO reqBO);
}
