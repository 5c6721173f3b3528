// Stand-in for the order service's approval data (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.impl.DycProApproveRecordStore;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderPublicTaskInstBO;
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
public class DycProOrderApproveStore extends DycProApproveRecordStore {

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
