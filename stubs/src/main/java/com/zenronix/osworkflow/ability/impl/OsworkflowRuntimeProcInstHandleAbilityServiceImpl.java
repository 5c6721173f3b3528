// Stand-in for the workflow engine's process-instance handling API (outside code, not available here): ends instances in the engine store.
package com.zenronix.osworkflow.ability.impl;

import com.zenronix.osworkflow.ability.OsworkflowRuntimeProcInstHandleAbilityService;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleReqBO;
import com.zenronix.osworkflow.ability.bo.DeleteProcInstSingleRespBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OsworkflowRuntimeProcInstHandleAbilityServiceImpl implements OsworkflowRuntimeProcInstHandleAbilityService {

    @Autowired
    private OsworkflowEngineStore store;

    @Override
    public DeleteProcInstSingleRespBO deleteProcInstSingle(DeleteProcInstSingleReqBO reqBO) {
        DeleteProcInstSingleRespBO rspBO = new DeleteProcInstSingleRespBO();
        OsworkflowEngineStore.ProcInst inst = store.getProcInst(reqBO.getProcInstId());
        if (inst == null || OsworkflowEngineStore.DELETED.equals(inst.getStatus())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("流程实例不存在：" + reqBO.getProcInstId());
            return rspBO;
        }
        store.end(inst, OsworkflowEngineStore.DELETED);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
