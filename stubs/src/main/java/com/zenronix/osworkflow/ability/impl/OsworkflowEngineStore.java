// Stand-in for the workflow engine's own data (outside code, not available here): process steps, process instances, their tasks and operation records (seed osworkflow/engine.json).
package com.zenronix.osworkflow.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.osworkflow.approve.ability.bo.ControlType;
import com.zenronix.osworkflow.approve.ability.bo.ReturnPhase;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 流程引擎替身的数据：流程定义的环节、流程实例、任务与操作记录（启动时载入 osworkflow/engine.json，测试再放入更多）。
 * 没有定义的流程只有一个环节 {@link #DEFAULT_STEP_ID}，环节按钮全部关闭。
 */
@Slf4j
@Component
public class OsworkflowEngineStore {

    public static final String DEFAULT_STEP_ID = "audit";

    public static final String RUNNING = "running";
    public static final String SUSPENDED = "suspended";
    public static final String FINISHED = "finished";
    public static final String DELETED = "deleted";

    public static final String TASK_LIVE = "live";
    public static final String TASK_WAITING = "waiting";
    public static final String TASK_DONE = "done";
    public static final String TASK_CLOSED = "closed";

    /** 流程定义中的一个环节 */
    @Data
    public static class StepDef {
        private String stepId;
        /** 该环节的办理人，可为空 */
        private String assignee;
        private ControlType controlType = new ControlType();
        private ReturnPhase returnPhase = new ReturnPhase();
    }

    /** 流程实例 */
    @Data
    public static class ProcInst {
        private String procInstId;
        private String procDefKey;
        private String sysCode;
        private String partitionKey;
        private String businessId;
        private String businessType;
        private String startUserId;
        private String startUserName;
        private String remark;
        private Map<String, Object> variables = new LinkedHashMap<>();
        private String status = RUNNING;
    }

    /** 任务（待办与已办） */
    @Data
    public static class Task {
        private Long taskId;
        private String procInstId;
        private String businessId;
        private String stepId;
        private String assignee;
        private String assigneeName;
        private String status = TASK_LIVE;
        private String result;
        /** 前加签任务办完后恢复的原任务 */
        private Long resumeTaskId;
        /** 后加签：本任务办完后依次生成任务的用户 */
        private List<String> afterJoinUserIds = new ArrayList<>();
    }

    /** 操作记录 */
    @Data
    public static class OperRecord {
        private Long recordId;
        private String procInstId;
        private Long taskId;
        private String stepId;
        private String userId;
        private String userName;
        private String action;
        private String content;
        private Date createTime;
    }

    private final Map<String, List<StepDef>> definitions = new LinkedHashMap<>();
    private final Map<String, ProcInst> procInsts = new LinkedHashMap<>();
    private final Map<Long, Task> tasks = new LinkedHashMap<>();
    private final List<OperRecord> records = new ArrayList<>();

    /**
     * 启动时载入 osworkflow/engine.json：各环节的设置（stepSettings，未列出的环节按钮全部关闭）、
     * 各流程KEY的环节顺序（definitions）、运行中的流程实例（procInsts）及其待办任务（tasks）。
     */
    @PostConstruct
    public synchronized void loadSeed() throws IOException {
        JSONObject json = JSON.parseObject(StreamUtils.copyToString(new ClassPathResource("osworkflow/engine.json").getInputStream(), StandardCharsets.UTF_8));
        JSONObject settings = json.getJSONObject("stepSettings");
        JSONObject defs = json.getJSONObject("definitions");
        for (String procDefKey : defs.keySet()) {
            List<StepDef> steps = new ArrayList<>();
            for (String stepId : defs.getJSONArray(procDefKey).toJavaList(String.class)) {
                StepDef step = settings.containsKey(stepId) ? settings.getObject(stepId, StepDef.class) : new StepDef();
                step.setStepId(stepId);
                steps.add(step);
            }
            definitions.put(procDefKey, steps);
        }
        json.getJSONArray("procInsts").toJavaList(ProcInst.class).forEach(inst -> procInsts.put(inst.getProcInstId(), inst));
        for (Task task : json.getJSONArray("tasks").toJavaList(Task.class)) {
            task.setBusinessId(procInsts.get(task.getProcInstId()).getBusinessId());
            tasks.put(task.getTaskId(), task);
        }
    }

    public synchronized List<StepDef> steps(String procDefKey) {
        List<StepDef> steps = definitions.get(procDefKey);
        if (steps == null || steps.isEmpty()) {
            StepDef step = new StepDef();
            step.setStepId(DEFAULT_STEP_ID);
            return Collections.singletonList(step);
        }
        return steps;
    }

    /** 启动流程实例并生成第一个环节的任务 */
    public synchronized ProcInst start(String procDefKey, String sysCode, String partitionKey, String businessId,
                                       String businessType, String startUserId, Map<String, Object> variables) {
        ProcInst inst = new ProcInst();
        inst.setProcInstId(String.valueOf(Sequence.getInstance().nextId()));
        inst.setProcDefKey(procDefKey);
        inst.setSysCode(sysCode);
        inst.setPartitionKey(partitionKey);
        inst.setBusinessId(businessId);
        inst.setBusinessType(businessType);
        inst.setStartUserId(startUserId);
        if (variables != null) {
            inst.getVariables().putAll(variables);
        }
        procInsts.put(inst.getProcInstId(), inst);
        StepDef first = steps(procDefKey).get(0);
        addTask(inst, first.getStepId(), first.getAssignee());
        return inst;
    }

    public synchronized Task addTask(ProcInst inst, String stepId, String assignee) {
        Task task = new Task();
        task.setTaskId(Sequence.getInstance().nextId());
        task.setProcInstId(inst.getProcInstId());
        task.setBusinessId(inst.getBusinessId());
        task.setStepId(stepId);
        task.setAssignee(assignee);
        tasks.put(task.getTaskId(), task);
        log.info("流程引擎替身：实例 {}（{}，业务ID {}）在环节 {} 生成任务 {}，办理人 {}", inst.getProcInstId(), inst.getProcDefKey(),
                inst.getBusinessId(), stepId, task.getTaskId(), assignee);
        return task;
    }

    public synchronized ProcInst getProcInst(String procInstId) {
        return procInstId == null ? null : procInsts.get(procInstId);
    }

    public synchronized Task getTask(Long taskId) {
        return taskId == null ? null : tasks.get(taskId);
    }

    /** 任务ID（文本）对应的任务，非数字或不存在时为空 */
    public synchronized Task getTask(String taskId) {
        try {
            return taskId == null ? null : tasks.get(Long.valueOf(taskId.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 运行中实例的待办任务，否则为空 */
    public synchronized Task getLiveTask(String taskId) {
        Task task = getTask(taskId);
        if (task == null || !TASK_LIVE.equals(task.getStatus()) || !RUNNING.equals(procInsts.get(task.getProcInstId()).getStatus())) {
            return null;
        }
        return task;
    }

    public synchronized List<ProcInst> procInstsOfBusiness(String businessId) {
        return procInsts.values().stream().filter(p -> p.getBusinessId() != null && p.getBusinessId().equals(businessId)).collect(Collectors.toList());
    }

    /** 业务ID最近启动的运行中流程实例，没有时为空 */
    public synchronized ProcInst runningProcInstOf(Object businessId) {
        List<ProcInst> running = procInstsOfBusiness(businessId == null ? null : businessId.toString()).stream()
                .filter(p -> RUNNING.equals(p.getStatus())).collect(Collectors.toList());
        return running.isEmpty() ? null : running.get(running.size() - 1);
    }

    public synchronized List<Task> tasksOf(String procInstId) {
        return tasks.values().stream().filter(t -> t.getProcInstId().equals(procInstId)).collect(Collectors.toList());
    }

    public synchronized List<Task> liveTasksOf(String procInstId) {
        return tasksOf(procInstId).stream().filter(t -> TASK_LIVE.equals(t.getStatus())).collect(Collectors.toList());
    }

    public synchronized StepDef stepOf(Task task) {
        ProcInst inst = procInsts.get(task.getProcInstId());
        return steps(inst.getProcDefKey()).stream().filter(s -> s.getStepId().equals(task.getStepId())).findFirst().orElse(null);
    }

    /**
     * 办理任务：result 为 pass 时流转（后加签用户、前加签原任务、定义中该任务环节的下一环节），否则结束流程。
     * 返回流程是否结束。
     */
    public synchronized boolean complete(Task task, String result, Map<String, Object> variables) {
        ProcInst inst = procInsts.get(task.getProcInstId());
        if (variables != null) {
            inst.getVariables().putAll(variables);
        }
        task.setStatus(TASK_DONE);
        task.setResult(result);
        if (!"pass".equals(result)) {
            end(inst, FINISHED);
            return true;
        }
        if (!task.getAfterJoinUserIds().isEmpty()) {
            Task next = addTask(inst, task.getStepId(), task.getAfterJoinUserIds().get(0));
            next.getAfterJoinUserIds().addAll(task.getAfterJoinUserIds().subList(1, task.getAfterJoinUserIds().size()));
            next.setResumeTaskId(task.getResumeTaskId());
            return false;
        }
        if (task.getResumeTaskId() != null) {
            tasks.get(task.getResumeTaskId()).setStatus(TASK_LIVE);
            return false;
        }
        if (!liveTasksOf(inst.getProcInstId()).isEmpty()) {
            return false;
        }
        List<StepDef> steps = steps(inst.getProcDefKey());
        StepDef current = stepOf(task);
        int index = current == null ? steps.size() : steps.indexOf(current);
        if (index + 1 < steps.size()) {
            StepDef next = steps.get(index + 1);
            addTask(inst, next.getStepId(), next.getAssignee());
            return false;
        }
        end(inst, FINISHED);
        return true;
    }

    /** 结束流程实例，关闭其未办任务 */
    public synchronized void end(ProcInst inst, String status) {
        inst.setStatus(status);
        tasksOf(inst.getProcInstId()).stream().filter(t -> TASK_LIVE.equals(t.getStatus()) || TASK_WAITING.equals(t.getStatus()))
                .forEach(t -> t.setStatus(TASK_CLOSED));
    }

    public synchronized OperRecord addRecord(Task task, String userId, String userName, String action, String content) {
        OperRecord record = new OperRecord();
        record.setRecordId(Sequence.getInstance().nextId());
        record.setProcInstId(task.getProcInstId());
        record.setTaskId(task.getTaskId());
        record.setStepId(task.getStepId());
        record.setUserId(userId);
        record.setUserName(userName);
        record.setAction(action);
        record.setContent(content);
        record.setCreateTime(new Date());
        records.add(record);
        return record;
    }

    public synchronized List<OperRecord> recordsOf(String procInstId) {
        return records.stream().filter(r -> r.getProcInstId().equals(procInstId)).collect(Collectors.toList());
    }
}
