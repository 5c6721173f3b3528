// Stand-in for the agreement service's approval-result notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrCompleteApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrCompleteApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProAgrCompleteApproveTaskServiceImpl implements DycProAgrCompleteApproveTaskService {

    private static final String CENTER = "AGR";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProAgrCompleteApproveTaskRspBO completeApproveTask(DycProAgrCompleteApproveTaskReqBO reqBO) {
        DycProAgrCompleteApproveTaskRspBO rspBO = new DycProAgrCompleteApproveTaskRspBO();
        if (reqBO.getObjId() == null || StringUtils.isBlank(reqBO.getDealResult()) || reqBO.getIsFinish() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("数据ID、审批结果和是否结束不能为空");
            return rspBO;
        }
        store.complete(CENTER, reqBO.getObjId(), reqBO.getTaskInstId(), reqBO.getBusiType(), reqBO.getDealResult(), reqBO.getDealRemark(), reqBO.getIsFinish());
        return rspBO;
    }
}
