// Stand-in for the evaluation center's evaluation create API (outside code, not available here): one evaluation per evaluated object, kept in UecStore.
package com.zenronix.uec.ability.impl;

import com.zenronix.uec.ability.UecEvaluateCreateAbilityService;
import com.zenronix.uec.ability.bo.UecEvaluateCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecEvaluateCreateAbilityRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.stream.Collectors;

@Service
public class UecEvaluateCreateAbilityServiceImpl implements UecEvaluateCreateAbilityService {

    @Autowired
    private UecStore store;

    @Override
    public UecEvaluateCreateAbilityRspBO createEvaluate(UecEvaluateCreateAbilityReqBO reqBO) {
        UecEvaluateCreateAbilityRspBO rspBO = new UecEvaluateCreateAbilityRspBO();
        if (reqBO.getEvaBaseInfo() == null || reqBO.getObjInfoList() == null || reqBO.getObjInfoList().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("评价基本信息和评价对象不能为空");
            return rspBO;
        }
        rspBO.setEvaIds(reqBO.getObjInfoList().stream().map(obj -> store.addEvaluation(reqBO)).collect(Collectors.toList()));
        return rspBO;
    }
}
