// Stand-in for the workflow engine's task-complete API (outside code, not available here): completes tasks in the engine store.
package com.zenronix.osworkflow.ability.impl;

import com.zenronix.osworkflow.ability.OsworkflowTaskCompleteAbilityService;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceRespBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OsworkflowTaskCompleteAbilityServiceImpl implements OsworkflowTaskCompleteAbilityService {

    @Autowired
    private OsworkflowEngineStore store;

    @Override
    public CompleteWithInstanceRespBO completeWithInstanceByMq(CompleteWithInstanceReqBO reqBO) {
        CompleteWithInstanceRespBO rspBO = new CompleteWithInstanceRespBO();
        OsworkflowEngineStore.Task task = store.getLiveTask(reqBO.getTaskId());
        if (task == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("待办任务不存在：" + reqBO.getTaskId());
            return rspBO;
        }
        store.complete(task, "pass", reqBO.getVariables());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
