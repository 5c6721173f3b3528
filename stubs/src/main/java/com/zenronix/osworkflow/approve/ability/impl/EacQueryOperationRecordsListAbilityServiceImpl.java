// Stand-in for the workflow engine's operation-record API (outside code, not available here): keeps records in the engine store.
package com.zenronix.osworkflow.approve.ability.impl;

import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import com.zenronix.osworkflow.approve.ability.EacQueryOperationRecordsListAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacOperLogAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacOperLogAbilityRspBO;
import com.zenronix.osworkflow.approve.ability.bo.EacOperationRecordAbilityBO;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryOperationRecordsListAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryOperationRecordsListAbilityRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.stream.Collectors;

@Service
public class EacQueryOperationRecordsListAbilityServiceImpl implements EacQueryOperationRecordsListAbilityService {

    @Autowired
    private OsworkflowEngineStore store;

    @Override
    public EacOperLogAbilityRspBO addOperationRecord(EacOperLogAbilityReqBO reqBO) {
        EacOperLogAbilityRspBO rspBO = new EacOperLogAbilityRspBO();
        OsworkflowEngineStore.Task task = store.getTask(reqBO.getTaskId());
        if (task == null || StringUtils.isBlank(reqBO.getAction())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(task == null ? "任务不存在：" + reqBO.getTaskId() : "操作不能为空");
            return rspBO;
        }
        store.addRecord(task, reqBO.getUserId(), reqBO.getUserName(), reqBO.getAction(), null);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    @Override
    public EacQueryOperationRecordsListAbilityRspBO queryAllRecordsList(EacQueryOperationRecordsListAbilityReqBO reqBO) {
        EacQueryOperationRecordsListAbilityRspBO rspBO = new EacQueryOperationRecordsListAbilityRspBO();
        if (store.getProcInst(reqBO.getProcInstId()) == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("流程实例不存在：" + reqBO.getProcInstId());
            return rspBO;
        }
        List<OsworkflowEngineStore.OperRecord> records = store.recordsOf(reqBO.getProcInstId());
        int pageNo = reqBO.getPageNo() == null ? 1 : reqBO.getPageNo();
        int pageSize = reqBO.getPageSize() == null ? records.size() : reqBO.getPageSize();
        rspBO.setRows(records.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).map(r -> {
            EacOperationRecordAbilityBO row = new EacOperationRecordAbilityBO();
            BeanUtils.copyProperties(r, row);
            return row;
        }).collect(Collectors.toList()));
        rspBO.setTotal(records.size());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
