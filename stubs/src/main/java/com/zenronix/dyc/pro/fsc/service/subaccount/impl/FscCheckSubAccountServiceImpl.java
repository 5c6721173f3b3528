// Stand-in for the finance service's sub-account quota check (outside code, not available here): checks the amount against the balance held in FscStore.
package com.zenronix.dyc.pro.fsc.service.subaccount.impl;

import com.zenronix.dyc.pro.fsc.service.subaccount.api.FscCheckSubAccountService;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscCheckSubAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscCheckSubAccountServiceImpl implements FscCheckSubAccountService {

    @Autowired
    private FscStore store;

    @Override
    public FscQrySubAccountRspBO checkSubAccount(FscCheckSubAccountReqBO reqBO) {
        FscQrySubAccountRspBO rspBO = new FscQrySubAccountRspBO();
        FscStore.SubAccount subAccount = store.getSubAccount(reqBO.getAccountNo());
        if (subAccount == null || reqBO.getPayAmount() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(subAccount == null ? "子账户不存在：" + reqBO.getAccountNo() : "校验金额不能为空");
        } else if (subAccount.getBalance().compareTo(reqBO.getPayAmount()) < 0) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("超出子账户可用额度，可用额度：" + subAccount.getBalance().toPlainString());
        }
        return rspBO;
    }
}
