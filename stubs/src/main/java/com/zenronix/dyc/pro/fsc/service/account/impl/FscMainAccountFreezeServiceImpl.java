// Stand-in for the finance service's main-account freeze API (outside code, not available here): marks the account frozen in FscStore.
package com.zenronix.dyc.pro.fsc.service.account.impl;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import com.zenronix.dyc.pro.fsc.service.account.api.FscMainAccountFreezeService;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountFreezeReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.impl.FscStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscMainAccountFreezeServiceImpl implements FscMainAccountFreezeService {

    @Autowired
    private FscStore store;

    @Override
    public DycProBaseManageRspBO updateMainAccountFreeze(FscMainAccountFreezeReqBO reqBO) {
        DycProBaseManageRspBO rspBO = new DycProBaseManageRspBO();
        FscStore.MainAccount account = store.getMainAccount(reqBO.getAccountId());
        if (account == null || (reqBO.getAccountNo() != null && !reqBO.getAccountNo().equals(account.getAccountNo()))) {
            rspBO.setBusiCode("1");
            rspBO.setBusiMsg("主账户不存在：" + reqBO.getAccountId());
            return rspBO;
        }
        account.setFrozen(true);
        rspBO.setBusiCode("0");
        rspBO.setBusiMsg("成功");
        return rspBO;
    }
}
