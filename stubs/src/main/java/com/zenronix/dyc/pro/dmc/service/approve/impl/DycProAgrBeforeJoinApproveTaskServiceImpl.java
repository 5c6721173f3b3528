// Stand-in for the agreement service's before-join notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrBeforeJoinApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProAgrBeforeJoinApproveTaskServiceImpl implements DycProAgrBeforeJoinApproveTaskService {

    private static final String CENTER = "AGR";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProAgrBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProAgrBeforeJoinApproveTaskReqBO reqBO) {
        DycProAgrBeforeJoinApproveTaskRspBO rspBO = new DycProAgrBeforeJoinApproveTaskRspBO();
        if (!StringUtils.isNumeric(reqBO.getBusinessId()) || reqBO.getTaskId() == null || reqBO.getOldTaskId() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("业务ID、加签任务ID和原任务ID不能为空");
            return rspBO;
        }
        store.beforeJoin(CENTER, Long.valueOf(reqBO.getBusinessId()), reqBO.getTaskId(), reqBO.getJoinUserId());
        return rspBO;
    }
}
