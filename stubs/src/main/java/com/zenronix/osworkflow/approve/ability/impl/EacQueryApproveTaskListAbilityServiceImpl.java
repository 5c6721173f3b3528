// Stand-in for the workflow engine's approval-task query API (outside code, not available here): reads tasks in the engine store.
package com.zenronix.osworkflow.approve.ability.impl;

import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import com.zenronix.osworkflow.approve.ability.EacQueryApproveTaskListAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryBusinessIdAbilityRepBO;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryBusinessIdAbilityRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EacQueryApproveTaskListAbilityServiceImpl implements EacQueryApproveTaskListAbilityService {

    @Autowired
    private OsworkflowEngineStore store;

    @Override
    public EacQueryBusinessIdAbilityRspBO queryBusinessId(EacQueryBusinessIdAbilityRepBO reqBO) {
        EacQueryBusinessIdAbilityRspBO rspBO = new EacQueryBusinessIdAbilityRspBO();
        OsworkflowEngineStore.Task task = store.getTask(reqBO.getTaskId());
        boolean history = Boolean.TRUE.equals(reqBO.getIsHistory());
        if (task == null || history != OsworkflowEngineStore.TASK_DONE.equals(task.getStatus())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc((history ? "已办" : "待办") + "任务不存在：" + reqBO.getTaskId());
            return rspBO;
        }
        rspBO.setBusinessId(task.getBusinessId());
        rspBO.setStepId(task.getStepId());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
