// Stand-in for the workflow engine's approval-task API (outside code, not available here): approves tasks and reads step settings in the engine store.
package com.zenronix.osworkflow.approve.ability.impl;

import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import com.zenronix.osworkflow.approve.ability.EacRuTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityReqInfoBO;
import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityRspBO;
import com.zenronix.osworkflow.approve.ability.bo.EacApproveAbilityRspInfoBO;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacRuInstAbilityRspBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStepApproveAbilityBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStepInfoAbilityBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStepInfoAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStepInfoAbilityRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class EacRuTaskAbilityServiceImpl implements EacRuTaskAbilityService {

    @Autowired
    private OsworkflowEngineStore store;

    @Override
    public EacApproveAbilityRspBO approveByMq(EacApproveAbilityReqBO reqBO) {
        EacApproveAbilityRspBO rspBO = new EacApproveAbilityRspBO();
        rspBO.setRespCode("8888");
        if (reqBO.getData() == null || reqBO.getData().isEmpty()) {
            rspBO.setRespDesc("审批数据不能为空");
            return rspBO;
        }
        for (EacApproveAbilityReqInfoBO info : reqBO.getData()) {
            if (store.getLiveTask(info.getTaskId()) == null) {
                rspBO.setRespDesc("待办任务不存在：" + info.getTaskId());
                return rspBO;
            }
            if (info.getVariables() == null || info.getVariables().get("auditResult") == null) {
                rspBO.setRespDesc("审批结果(auditResult)不能为空");
                return rspBO;
            }
        }
        List<EacApproveAbilityRspInfoBO> data = new ArrayList<>();
        for (EacApproveAbilityReqInfoBO info : reqBO.getData()) {
            OsworkflowEngineStore.Task task = store.getLiveTask(info.getTaskId());
            String result = String.valueOf(info.getVariables().get("auditResult"));
            store.addRecord(task, info.getUserId(), info.getName(), result, info.getApproveAdvice());
            boolean finish = store.complete(task, result, info.getVariables());
            EacApproveAbilityRspInfoBO rspInfo = new EacApproveAbilityRspInfoBO();
            rspInfo.setTaskId(info.getTaskId());
            rspInfo.setIsFinish(finish);
            rspInfo.setLinkJudge(finish ? result : "undetermined");
            data.add(rspInfo);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setData(data);
        return rspBO;
    }

    @Override
    public EacStepInfoAbilityRspBO queryApproveStepList(EacStepInfoAbilityReqBO reqBO) {
        EacStepInfoAbilityRspBO rspBO = new EacStepInfoAbilityRspBO();
        rspBO.setRespCode("8888");
        if (reqBO.getTaskIds() == null || reqBO.getTaskIds().isEmpty()) {
            rspBO.setRespDesc("任务ID不能为空");
            return rspBO;
        }
        List<EacStepInfoAbilityBO> steps = new ArrayList<>();
        for (Long taskId : reqBO.getTaskIds()) {
            OsworkflowEngineStore.Task task = store.getTask(taskId);
            OsworkflowEngineStore.StepDef stepDef = task == null ? null : store.stepOf(task);
            if (stepDef == null) {
                rspBO.setRespDesc("任务不存在：" + taskId);
                return rspBO;
            }
            EacStepApproveAbilityBO approve = new EacStepApproveAbilityBO();
            approve.setControlType(stepDef.getControlType());
            approve.setReturnPhase(stepDef.getReturnPhase());
            EacStepInfoAbilityBO step = new EacStepInfoAbilityBO();
            step.setTaskId(taskId);
            step.setStepId(stepDef.getStepId());
            step.setApprove(approve);
            steps.add(step);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setSteps(steps);
        return rspBO;
    }

    @Override
    public EacRuInstAbilityRspBO suspensionApprove(EacRuInstAbilityReqBO reqBO) {
        EacRuInstAbilityRspBO rspBO = new EacRuInstAbilityRspBO();
        OsworkflowEngineStore.ProcInst inst = store.getProcInst(reqBO.getApproveInstId());
        if (inst == null || !OsworkflowEngineStore.RUNNING.equals(inst.getStatus())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("运行中的审批实例不存在：" + reqBO.getApproveInstId());
            return rspBO;
        }
        store.end(inst, OsworkflowEngineStore.SUSPENDED);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
