// Stand-in for the order service's approval-result notice API (outside code, not available here): records it per data id in its approval store; at the end hands back the open tasks of the approved sale orders' flows in the engine.
package com.zenronix.dyc.pro.egc.service.approve.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.approve.api.DycProOrderCompleteApproveTaskService;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderCompleteApproveTaskRspBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderPublicTaskInstBO;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Service
public class DycProOrderCompleteApproveTaskServiceImpl implements DycProOrderCompleteApproveTaskService {

    private static final String CENTER = "UOC";

    @Autowired
    private DycProOrderApproveStore store;

    @Autowired
    private DycProOrderStore orderStore;

    @Autowired
    private OsworkflowEngineStore engine;

    @Override
    public DycProOrderCompleteApproveTaskRspBO completeApproveTask(DycProOrderCompleteApproveTaskReqBO reqBO) {
        DycProOrderCompleteApproveTaskRspBO rspBO = new DycProOrderCompleteApproveTaskRspBO();
        if (reqBO.getObjId() == null || StringUtils.isBlank(reqBO.getDealResult()) || reqBO.getIsFinish() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("数据ID、审批结果和是否结束不能为空");
            return rspBO;
        }
        store.complete(CENTER, reqBO.getObjId(), reqBO.getTaskInstId(), reqBO.getBusiType(), reqBO.getDealResult(), reqBO.getDealRemark(), reqBO.getIsFinish());
        if (reqBO.getApprovelOrderFileList() != null) {
            reqBO.getApprovelOrderFileList().forEach(file -> store.record(CENTER, reqBO.getObjId()).getOperations().add("accessory:" + file.getAccessoryName()));
        }
        rspBO.setTaskInsts(reqBO.getIsFinish() ? waitingTasks(reqBO.getObjId()) : new ArrayList<>());
        return rspBO;
    }

    /** 审批单（数据ID）所属销售单的业务流程（以销售单ID为业务ID）中的待办任务 */
    private List<DycProOrderPublicTaskInstBO> waitingTasks(Long auditObjId) {
        List<DycProOrderPublicTaskInstBO> taskInsts = new ArrayList<>();
        orderStore.saleOrders().stream().filter(s -> Objects.equals(auditObjId, s.getAuditObjId())).forEach(s -> {
            OsworkflowEngineStore.ProcInst flow = engine.runningProcInstOf(s.getSaleOrderId());
            if (flow == null) {
                return;
            }
            engine.liveTasksOf(flow.getProcInstId()).forEach(task -> {
                DycProOrderPublicTaskInstBO taskInst = new DycProOrderPublicTaskInstBO();
                taskInst.setTaskInstId(String.valueOf(task.getTaskId()));
                taskInst.setProcInstId(flow.getProcInstId());
                taskInsts.add(taskInst);
            });
        });
        return taskInsts;
    }
}
