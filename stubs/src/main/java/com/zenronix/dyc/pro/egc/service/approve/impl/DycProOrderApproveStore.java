// Stand-in for the order service's approval data (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.impl;

import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderPublicTaskInstBO;
import lombok.Data;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单中心按数据ID记下其审批上所做的事（加签、转办、审批结果），供审批详情查询；
 * 以及审批结束后待推进的业务流程任务（由测试/试用放入）。
 */
@Component
public class DycProOrderApproveStore {

    /** 一条审批数据上所做的事 */
    @Data
    public static class DycProApproveRecord {
        private Long dataId;
        private String busiType;
        private String taskId;
        private String dealResult;
        private String dealRemark;
        private Boolean isFinish;
        private List<String> operations = new ArrayList<>();
    }

    private final Map<String, DycProApproveRecord> records = new LinkedHashMap<>();

    public synchronized DycProApproveRecord get(String center, Long dataId) {
        return records.get(center + ":" + dataId);
    }

    public synchronized DycProApproveRecord record(String center, Long dataId) {
        return records.computeIfAbsent(center + ":" + dataId, k -> {
            DycProApproveRecord record = new DycProApproveRecord();
            record.setDataId(dataId);
            return record;
        });
    }

    public synchronized void beforeJoin(String center, Long dataId, Long taskId, String joinUserId) {
        DycProApproveRecord record = record(center, dataId);
        record.setTaskId(String.valueOf(taskId));
        record.getOperations().add("beforeJoin:" + joinUserId);
    }

    public synchronized void transfer(String center, Long dataId, Long taskId, String transferUserId) {
        DycProApproveRecord record = record(center, dataId);
        record.setTaskId(String.valueOf(taskId));
        record.getOperations().add("transfer:" + transferUserId);
    }

    public synchronized void complete(String center, Long dataId, String taskId, String busiType, String dealResult, String dealRemark, Boolean isFinish) {
        DycProApproveRecord record = record(center, dataId);
        record.setTaskId(taskId);
        record.setBusiType(busiType);
        record.setDealResult(dealResult);
        record.setDealRemark(dealRemark);
        record.setIsFinish(isFinish);
        record.getOperations().add("complete:" + dealResult);
    }

    private final Map<Long, List<DycProOrderPublicTaskInstBO>> waitingTasks = new LinkedHashMap<>();

    /** 放入审批数据结束后待推进的业务流程任务（测试/试用用） */
    public synchronized void putWaitingTask(Long dataId, DycProOrderPublicTaskInstBO task) {
        waitingTasks.computeIfAbsent(dataId, k -> new ArrayList<>()).add(task);
    }

    /** 取走审批数据待推进的业务流程任务 */
    public synchronized List<DycProOrderPublicTaskInstBO> takeWaitingTasks(Long dataId) {
        List<DycProOrderPublicTaskInstBO> tasks = waitingTasks.remove(dataId);
        return tasks == null ? new ArrayList<>() : tasks;
    }
}
