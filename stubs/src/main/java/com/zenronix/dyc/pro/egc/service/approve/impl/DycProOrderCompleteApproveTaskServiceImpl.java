// Stand-in for the order service's approval-result notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.egc.service.approve.impl;

import com.zenronix.dyc.pro.egc.service.approve.api.DycProOrderCompleteApproveTaskService;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderCompleteApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;

@Service
public class DycProOrderCompleteApproveTaskServiceImpl implements DycProOrderCompleteApproveTaskService {

    private static final String CENTER = "UOC";

    @Autowired
    private DycProOrderApproveStore store;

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
        rspBO.setTaskInsts(reqBO.getIsFinish() ? store.takeWaitingTasks(reqBO.getObjId()) : new ArrayList<>());
        return rspBO;
    }
}
