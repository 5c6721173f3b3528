// Stand-in for the finance service's sub-account query API (outside code, not available here): reads FscStore.
package com.zenronix.dyc.pro.fsc.service.subaccount.impl;

import com.zenronix.dyc.pro.fsc.service.subaccount.api.FscQrySubAccountByOrgService;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountListRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class FscQrySubAccountByOrgServiceImpl implements FscQrySubAccountByOrgService {

    @Autowired
    private FscStore store;

    @Override
    public FscQrySubAccountListRspBO getSubAccountInfoByNoList(List<String> subAccountNoList) {
        FscQrySubAccountListRspBO rspBO = new FscQrySubAccountListRspBO();
        if (subAccountNoList == null || subAccountNoList.isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("子账户编码不能为空");
            return rspBO;
        }
        rspBO.setDataList(subAccountNoList.stream().map(store::getSubAccount).filter(Objects::nonNull).map(s -> {
            FscQrySubAccountBO bo = new FscQrySubAccountBO();
            bo.setSubAccountNo(s.getSubAccountNo());
            bo.setSubAccountName(s.getSubAccountName());
            return bo;
        }).collect(Collectors.toList()));
        return rspBO;
    }
}
