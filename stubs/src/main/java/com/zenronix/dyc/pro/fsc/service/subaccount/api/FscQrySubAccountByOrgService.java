// Stand-in for the finance service's sub-account query API (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.subaccount.api;

import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountListRspBO;

import java.util.List;

public interface FscQrySubAccountByOrgService {

    FscQrySubAccountListRspBO getSubAccountInfoByNoList(List<String> subAccountNoList);
}
