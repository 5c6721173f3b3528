// Stand-in for the approval data the shop, agreement, commodity, supply and order services each keep (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import org.springframework.beans.BeanUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 按中心和数据ID记下其审批上所做的事（加签、转办、审批结果），供审批详情查询。
 */
public abstract class DycProApproveRecordStore {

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

    /** 审批详情：该数据的审批记录填进答复，没有时答失败 */
    public synchronized <T extends DycProBaseApiRspBO> T detail(String center, Long dataId, T rspBO) {
        DycProApproveRecord record = get(center, dataId);
        if (record == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("审批数据不存在：" + dataId);
            return rspBO;
        }
        BeanUtils.copyProperties(record, rspBO);
        return rspBO;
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
}
