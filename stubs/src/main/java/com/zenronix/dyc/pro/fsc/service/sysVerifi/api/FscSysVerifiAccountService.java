// Stand-in for the finance service's reconciliation API (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.sysVerifi.api;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryCostCenterInfoReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryCostCenterInfoRspBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryPayInfoReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryPayInfoRspBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQrySubAccountInfoReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQrySubAccountInfoRspBO;

public interface FscSysVerifiAccountService {

    FscSysVerifiQryCostCenterInfoRspBO queryCostCenterInfo(FscSysVerifiQryCostCenterInfoReqBO reqBO);

    FscSysVerifiQryPayInfoRspBO queryPayLogInfo(FscSysVerifiQryPayInfoReqBO reqBO);

    FscSysVerifiQrySubAccountInfoRspBO querySubAccountInfo(FscSysVerifiQrySubAccountInfoReqBO reqBO);

    DycProBaseApiRspBO insertSysAccountInfo(FscSysVerifiAccountReqBO reqBO);
}
