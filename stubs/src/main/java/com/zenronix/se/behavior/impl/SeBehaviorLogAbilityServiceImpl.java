// Stand-in for the search engine's behavior log API (outside code, not available here): keeps each commodity-detail visit.
package com.zenronix.se.behavior.impl;

import com.zenronix.se.app.impl.SeStore;
import com.zenronix.se.base.ability.bo.SeQueryRspBaseBO;
import com.zenronix.se.behavior.api.SeBehaviorLogAbilityService;
import com.zenronix.se.behavior.api.bo.SeCommDetailInLogBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SeBehaviorLogAbilityServiceImpl implements SeBehaviorLogAbilityService {

    @Autowired
    private SeStore store;

    @Override
    public SeQueryRspBaseBO putCommDetailInLog(SeCommDetailInLogBO logBO) {
        SeQueryRspBaseBO rspBO = new SeQueryRspBaseBO();
        if (logBO.getSkuId() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("商品ID不能为空");
            return rspBO;
        }
        store.getDetailLogs().add(logBO);
        return rspBO;
    }
}
