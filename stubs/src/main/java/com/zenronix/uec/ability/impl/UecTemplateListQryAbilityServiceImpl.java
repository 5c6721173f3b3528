// Stand-in for the evaluation center's template list API (outside code, not available here): the templates of UecStore of the asked kind.
package com.zenronix.uec.ability.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.uec.ability.UecTemplateListQryAbilityService;
import com.zenronix.uec.ability.bo.UecTemplateListQryAbilityReqBO;
import com.zenronix.uec.ability.bo.UecTemplateListQryAbilityRspBO;
import com.zenronix.uec.common.bo.mod.TemplateBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.stream.Collectors;

@Service
public class UecTemplateListQryAbilityServiceImpl implements UecTemplateListQryAbilityService {

    @Autowired
    private UecStore store;

    @Override
    public UecTemplateListQryAbilityRspBO qryTemplateList(UecTemplateListQryAbilityReqBO reqBO) {
        UecTemplateListQryAbilityRspBO rspBO = new UecTemplateListQryAbilityRspBO();
        rspBO.setRows(store.templatesOf(reqBO.getSysCode(), reqBO.getTypeCode()).stream()
                .map(t -> JSON.parseObject(JSON.toJSONString(t.getTemplateInfo()), TemplateBO.class)).collect(Collectors.toList()));
        if (rspBO.getRows().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("没有" + reqBO.getSysCode() + "/" + reqBO.getTypeCode() + "的模板");
        }
        return rspBO;
    }
}
