// Stand-in for the workflow engine's join-signer API (outside code, not available here): adds signers to tasks in the engine store.
package com.zenronix.osworkflow.approve.ability.impl;

import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import com.zenronix.osworkflow.approve.ability.EacJoinSignTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityBO;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityRspBO;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskInfoAbilityBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class EacJoinSignTaskAbilityServiceImpl implements EacJoinSignTaskAbilityService {

    @Autowired
    private OsworkflowEngineStore store;

    @Override
    public EacJoinSignTaskAbilityRspBO joinSignTask(EacJoinSignTaskAbilityReqBO reqBO) {
        EacJoinSignTaskAbilityRspBO rspBO = new EacJoinSignTaskAbilityRspBO();
        rspBO.setRespCode("8888");
        if (reqBO.getEacJoinSignTaskAbilityBOS() == null || reqBO.getEacJoinSignTaskAbilityBOS().isEmpty()) {
            rspBO.setRespDesc("加签数据不能为空");
            return rspBO;
        }
        for (EacJoinSignTaskAbilityBO bo : reqBO.getEacJoinSignTaskAbilityBOS()) {
            if (bo.getTaskId() == null || store.getLiveTask(bo.getTaskId().toString()) == null) {
                rspBO.setRespDesc("待办任务不存在：" + bo.getTaskId());
                return rspBO;
            }
            if (StringUtils.isBlank(bo.getJoinUserId()) || !("beforeJoin".equals(bo.getJoinType()) || "afterJoin".equals(bo.getJoinType()))) {
                rspBO.setRespDesc("被加签人和加签类型(beforeJoin/afterJoin)不能为空");
                return rspBO;
            }
        }
        List<EacJoinSignTaskInfoAbilityBO> taskInfo = new ArrayList<>();
        for (EacJoinSignTaskAbilityBO bo : reqBO.getEacJoinSignTaskAbilityBOS()) {
            OsworkflowEngineStore.Task task = store.getTask(bo.getTaskId());
            store.addRecord(task, bo.getUserId() == null ? null : bo.getUserId().toString(), null, bo.getJoinType(), bo.getContent());
            if ("afterJoin".equals(bo.getJoinType())) {
                task.getAfterJoinUserIds().add(bo.getJoinUserId());
                continue;
            }
            OsworkflowEngineStore.ProcInst inst = store.getProcInst(task.getProcInstId());
            OsworkflowEngineStore.Task joinTask = store.addTask(inst, task.getStepId(), bo.getJoinUserId());
            joinTask.setAssigneeName(bo.getJoinUserName());
            joinTask.setResumeTaskId(task.getTaskId());
            task.setStatus(OsworkflowEngineStore.TASK_WAITING);
            EacJoinSignTaskInfoAbilityBO info = new EacJoinSignTaskInfoAbilityBO();
            info.setTaskId(joinTask.getTaskId());
            info.setProcInstId(inst.getProcInstId());
            info.setBusinessId(joinTask.getBusinessId());
            info.setStepId(joinTask.getStepId());
            info.setBusiType(inst.getBusinessType());
            info.setJoinUserId(bo.getJoinUserId());
            info.setJoinUserName(bo.getJoinUserName());
            taskInfo.add(info);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setTaskInfo(taskInfo);
        return rspBO;
    }
}
