// Stand-in for the finance service's main-account freeze API (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.account.api;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountFreezeReqBO;

public interface FscMainAccountFreezeService {

    DycProBaseManageRspBO updateMainAccountFreeze(FscMainAccountFreezeReqBO reqBO);
}
