// Stand-in for the finance service's main-account credit API (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.account.api;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountCreditReqBO;

public interface FscMainAccountCreditService {

    DycProBaseApiRspBO updateMainAccountCredit(FscMainAccountCreditReqBO reqBO);
}
