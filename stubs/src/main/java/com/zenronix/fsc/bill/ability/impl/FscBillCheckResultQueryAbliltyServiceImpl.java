// Stand-in for the finance center's check-import result query API (outside code, not available here): answers from FscBillCheckResultStore.
package com.zenronix.fsc.bill.ability.impl;

import com.zenronix.fsc.bill.ability.api.FscBillCheckResultQueryAbliltyService;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultBO;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultReqBO;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class FscBillCheckResultQueryAbliltyServiceImpl implements FscBillCheckResultQueryAbliltyService {

    @Autowired
    private FscBillCheckResultStore store;

    @Override
    public FscCheckResultRspBO getCheckImportResult(FscCheckResultReqBO reqBO) {
        FscCheckResultRspBO rspBO = new FscCheckResultRspBO();
        if (CollectionUtils.isEmpty(reqBO.getAcceptIds())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("验收单ID不能为空");
            return rspBO;
        }
        rspBO.setFscCheckResultBOList(reqBO.getAcceptIds().stream().map(store::getResult).filter(Objects::nonNull).collect(Collectors.toList()));
        return rspBO;
    }
}
