// Stand-in for the workflow engine's transfer-task API (outside code, not available here): moves tasks to other users in the engine store.
package com.zenronix.osworkflow.approve.ability.impl;

import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import com.zenronix.osworkflow.approve.ability.EacTransferTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacTransferTaskAbilityBO;
import com.zenronix.osworkflow.approve.ability.bo.EacTransferTaskAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacTransferTaskAbilityRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EacTransferTaskAbilityServiceImpl implements EacTransferTaskAbilityService {

    @Autowired
    private OsworkflowEngineStore store;

    @Override
    public EacTransferTaskAbilityRspBO transferTask(EacTransferTaskAbilityReqBO reqBO) {
        EacTransferTaskAbilityRspBO rspBO = new EacTransferTaskAbilityRspBO();
        rspBO.setRespCode("8888");
        if (reqBO.getData() == null || reqBO.getData().isEmpty()) {
            rspBO.setRespDesc("转办数据不能为空");
            return rspBO;
        }
        for (EacTransferTaskAbilityBO bo : reqBO.getData()) {
            if (bo.getTaskId() == null || store.getLiveTask(bo.getTaskId().toString()) == null) {
                rspBO.setRespDesc("待办任务不存在：" + bo.getTaskId());
                return rspBO;
            }
            if (StringUtils.isBlank(bo.getTransferUserId())) {
                rspBO.setRespDesc("转办用户不能为空");
                return rspBO;
            }
        }
        for (EacTransferTaskAbilityBO bo : reqBO.getData()) {
            OsworkflowEngineStore.Task task = store.getTask(bo.getTaskId());
            store.addRecord(task, bo.getUserId() == null ? null : bo.getUserId().toString(), null, "transfer", bo.getContent());
            task.setAssignee(bo.getTransferUserId());
            task.setAssigneeName(bo.getTransferUserName());
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
