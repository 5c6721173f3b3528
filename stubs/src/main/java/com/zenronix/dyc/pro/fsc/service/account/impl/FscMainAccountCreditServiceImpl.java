// Stand-in for the finance service's main-account credit API (outside code, not available here): sets the credit in FscStore.
package com.zenronix.dyc.pro.fsc.service.account.impl;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.fsc.service.account.api.FscMainAccountCreditService;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountCreditReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.impl.FscStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscMainAccountCreditServiceImpl implements FscMainAccountCreditService {

    @Autowired
    private FscStore store;

    @Override
    public DycProBaseApiRspBO updateMainAccountCredit(FscMainAccountCreditReqBO reqBO) {
        DycProBaseApiRspBO rspBO = new DycProBaseApiRspBO();
        FscStore.MainAccount account = store.getMainAccount(reqBO.getAccountId());
        if (account == null || reqBO.getCreditAmount() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(account == null ? "主账户不存在：" + reqBO.getAccountId() : "赊销额不能为空");
            return rspBO;
        }
        account.setCreditAmount(reqBO.getCreditAmount());
        return rspBO;
    }
}
