// Stand-in for the finance service's sub-account API: interface FscCheckSubAccountService (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.subaccount.api;

import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscCheckSubAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountRspBO;

public interface FscCheckSubAccountService {
    FscQrySubAccountRspBO checkSubAccount(FscCheckSubAccountReqBO reqBO);
}
