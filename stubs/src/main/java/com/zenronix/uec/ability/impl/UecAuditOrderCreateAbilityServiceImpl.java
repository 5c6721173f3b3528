// Stand-in for the evaluation center's audit order create API (outside code, not available here): audits an evaluation held in UecStore.
package com.zenronix.uec.ability.impl;

import com.zenronix.uec.ability.UecAuditOrderCreateAbilityService;
import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UecAuditOrderCreateAbilityServiceImpl implements UecAuditOrderCreateAbilityService {

    @Autowired
    private UecStore store;

    @Override
    public UecAuditOrderCreateAbilityRspBO dealAuditOrderCreate(UecAuditOrderCreateAbilityReqBO reqBO) {
        UecAuditOrderCreateAbilityRspBO rspBO = new UecAuditOrderCreateAbilityRspBO();
        if (reqBO.getObjId() == null || !store.getEvaluations().containsKey(reqBO.getObjId())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("评价不存在：" + reqBO.getObjId());
            return rspBO;
        }
        rspBO.setAuditOrderId(store.addAuditOrder(reqBO));
        return rspBO;
    }
}
