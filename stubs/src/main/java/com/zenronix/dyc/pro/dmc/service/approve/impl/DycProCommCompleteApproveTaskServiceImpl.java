// Stand-in for the commodity service's approval-result notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommCompleteApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommCompleteApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProCommCompleteApproveTaskServiceImpl implements DycProCommCompleteApproveTaskService {

    private static final String CENTER = "UCC";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProCommCompleteApproveTaskRspBO completeApproveTask(DycProCommCompleteApproveTaskReqBO reqBO) {
        DycProCommCompleteApproveTaskRspBO rspBO = new DycProCommCompleteApproveTaskRspBO();
        if (reqBO.getObjId() == null || StringUtils.isBlank(reqBO.getDealResult()) || reqBO.getIsFinish() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("数据ID、审批结果和是否结束不能为空");
            return rspBO;
        }
        store.complete(CENTER, reqBO.getObjId(), reqBO.getTaskInstId(), reqBO.getBusiType(), reqBO.getDealResult(), reqBO.getDealRemark(), reqBO.getIsFinish());
        return rspBO;
    }
}
