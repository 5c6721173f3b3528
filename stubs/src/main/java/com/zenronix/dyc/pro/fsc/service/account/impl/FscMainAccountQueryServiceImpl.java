// Stand-in for the finance service's main-account query API (outside code, not available here): reads FscStore.
package com.zenronix.dyc.pro.fsc.service.account.impl;

import com.zenronix.dyc.pro.fsc.service.account.api.FscMainAccountQueryService;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountInfoBO;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountQueryReqBO;
import com.zenronix.dyc.pro.fsc.service.account.bo.FscMainAccountQueryRspBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.impl.FscStore;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscMainAccountQueryServiceImpl implements FscMainAccountQueryService {

    @Autowired
    private FscStore store;

    @Override
    public FscMainAccountQueryRspBO queryMainAccountByOrg(FscMainAccountQueryReqBO reqBO) {
        FscMainAccountQueryRspBO rspBO = new FscMainAccountQueryRspBO();
        FscStore.MainAccount account = store.mainAccountOfCompany(reqBO.getAttributionCompanyId());
        if (account == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("单位未开通主账户：" + reqBO.getAttributionCompanyId());
            return rspBO;
        }
        FscMainAccountInfoBO info = new FscMainAccountInfoBO();
        BeanUtils.copyProperties(account, info);
        rspBO.setMainAccountInfo(info);
        return rspBO;
    }
}
