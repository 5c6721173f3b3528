// Stand-in for the finance service's sub-account quota change API (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.subaccount.api;

import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscChngSubAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscChngSubAccountRspBO;

public interface FscChngSubAccountService {

    FscChngSubAccountRspBO modifySubAccountAmount(FscChngSubAccountReqBO reqBO);

    FscChngSubAccountRspBO delParentPayLog(FscChngSubAccountReqBO reqBO);

    FscChngSubAccountRspBO qryCutLog(FscChngSubAccountReqBO reqBO);

    FscChngSubAccountRspBO qryBusiAmountBYSubAccountId(FscChngSubAccountReqBO reqBO);
}
