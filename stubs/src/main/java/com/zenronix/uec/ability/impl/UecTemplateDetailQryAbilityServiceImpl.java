// Stand-in for the evaluation center's template detail API (outside code, not available here): a copy of the template UecStore holds.
package com.zenronix.uec.ability.impl;

import com.alibaba.fastjson.JSON;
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
        return JSON.parseObject(JSON.toJSONString(template), UecTemplateDetailQryAbilityRspBO.class);
    }
}
