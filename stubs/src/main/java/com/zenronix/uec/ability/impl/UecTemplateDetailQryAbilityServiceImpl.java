// Stand-in for the evaluation center's template detail API (outside code, not available here): reads UecStore.
package com.zenronix.uec.ability.impl;

import com.zenronix.uec.ability.UecTemplateDetailQryAbilityService;
import com.zenronix.uec.ability.bo.UecTemplateDetailQryAbilityReqBO;
import com.zenronix.uec.ability.bo.UecTemplateDetailQryAbilityRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UecTemplateDetailQryAbilityServiceImpl implements UecTemplateDetailQryAbilityService {

    @Autowired
    private UecStore store;

    @Override
    public UecTemplateDetailQryAbilityRspBO qryTemplateDetail(UecTemplateDetailQryAbilityReqBO reqBO) {
        UecTemplateDetailQryAbilityRspBO template = store.template(reqBO.getModId());
        if (template == null) {
            UecTemplateDetailQryAbilityRspBO rspBO = new UecTemplateDetailQryAbilityRspBO();
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("模板不存在：" + reqBO.getModId());
            return rspBO;
        }
        return template;
    }
}
