// Stand-in for the workflow engine's process-start API (outside code, not available here): starts instances in the engine store.
package com.zenronix.osworkflow.ability.impl;

import com.zenronix.osworkflow.ability.OsworkflowStartProcAbilityService;
import com.zenronix.osworkflow.ability.bo.StartWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.StartWithInstanceRespBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OsworkflowStartProcAbilityServiceImpl implements OsworkflowStartProcAbilityService {

    @Autowired
    private OsworkflowEngineStore store;

    @Override
    public StartWithInstanceRespBO startWithInstanceByMq(StartWithInstanceReqBO reqBO) {
        StartWithInstanceRespBO rspBO = new StartWithInstanceRespBO();
        if (StringUtils.isAnyBlank(reqBO.getSysCode(), reqBO.getProcDefKey(), reqBO.getBusinessId())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("系统编码、流程定义KEY和业务ID不能为空");
            return rspBO;
        }
        store.start(reqBO.getProcDefKey(), reqBO.getSysCode(), reqBO.getPartitonKey(), reqBO.getBusinessId(), null, null, reqBO.getVariables());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
