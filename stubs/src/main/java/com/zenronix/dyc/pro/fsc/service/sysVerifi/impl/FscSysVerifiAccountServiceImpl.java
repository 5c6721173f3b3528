// Stand-in for the finance service's reconciliation API (outside code, not available here): reads pay logs, sub-accounts and cost centres from FscStore and keeps the records inserted.
package com.zenronix.dyc.pro.fsc.service.sysVerifi.impl;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.impl.FscStore;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.api.FscSysVerifiAccountService;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryCostCenterInfoReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryCostCenterInfoRspBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryPayInfoBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryPayInfoReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryPayInfoRspBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQrySubAccountInfoBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQrySubAccountInfoReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQrySubAccountInfoRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class FscSysVerifiAccountServiceImpl implements FscSysVerifiAccountService {

    @Autowired
    private FscStore store;

    @Override
    public FscSysVerifiQryCostCenterInfoRspBO queryCostCenterInfo(FscSysVerifiQryCostCenterInfoReqBO reqBO) {
        FscSysVerifiQryCostCenterInfoRspBO rspBO = new FscSysVerifiQryCostCenterInfoRspBO();
        rspBO.setCostCenTerInfoBOS(reqBO.getCostCenterNoList().stream().distinct().map(store::getCostCenter)
                .filter(Objects::nonNull).collect(Collectors.toList()));
        return rspBO;
    }

    @Override
    public FscSysVerifiQryPayInfoRspBO queryPayLogInfo(FscSysVerifiQryPayInfoReqBO reqBO) {
        FscSysVerifiQryPayInfoRspBO rspBO = new FscSysVerifiQryPayInfoRspBO();
        rspBO.setPayLogInfoBOs(store.payLogsOfOrders(reqBO.getOrderIds()).stream().map(l -> {
            FscSysVerifiQryPayInfoBO bo = new FscSysVerifiQryPayInfoBO();
            bo.setBusiOrderId(l.getBusiOrderId());
            bo.setSubAccountId(l.getSubAccount().getSubAccountId());
            bo.setAccountId(l.getSubAccount().getAccountId());
            bo.setOrgId(l.getSubAccount().getOrgId());
            bo.setBusiAmount(l.isCut() ? l.getAmount() : l.getAmount().negate());
            bo.setCreateTime(l.getCreateTime());
            return bo;
        }).collect(Collectors.toList()));
        return rspBO;
    }

    @Override
    public FscSysVerifiQrySubAccountInfoRspBO querySubAccountInfo(FscSysVerifiQrySubAccountInfoReqBO reqBO) {
        FscSysVerifiQrySubAccountInfoRspBO rspBO = new FscSysVerifiQrySubAccountInfoRspBO();
        rspBO.setSubAccountInfoBOList(reqBO.getSubAccountIdList().stream().distinct().map(store::subAccountById)
                .filter(Objects::nonNull).map(s -> {
                    FscSysVerifiQrySubAccountInfoBO bo = new FscSysVerifiQrySubAccountInfoBO();
                    bo.setSubAccountId(s.getSubAccountId());
                    bo.setSubAccountName(s.getSubAccountName());
                    bo.setAccountNo(s.getSubAccountNo());
                    bo.setOrgName(s.getOrgName());
                    return bo;
                }).collect(Collectors.toList()));
        return rspBO;
    }

    @Override
    public DycProBaseApiRspBO insertSysAccountInfo(FscSysVerifiAccountReqBO reqBO) {
        DycProBaseApiRspBO rspBO = new DycProBaseApiRspBO();
        if (reqBO.getDetailReqBOList() == null || reqBO.getDetailReqBOList().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("核对明细不能为空");
            return rspBO;
        }
        store.getVerifiRecords().add(reqBO);
        return rspBO;
    }
}
