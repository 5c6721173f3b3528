// Stand-in for the commodity service's before-join notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommBeforeJoinApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProCommBeforeJoinApproveTaskServiceImpl implements DycProCommBeforeJoinApproveTaskService {

    private static final String CENTER = "UCC";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProCommBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProCommBeforeJoinApproveTaskReqBO reqBO) {
        DycProCommBeforeJoinApproveTaskRspBO rspBO = new DycProCommBeforeJoinApproveTaskRspBO();
        if (!StringUtils.isNumeric(reqBO.getBusinessId()) || reqBO.getTaskId() == null || reqBO.getOldTaskId() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("业务ID、加签任务ID和原任务ID不能为空");
            return rspBO;
        }
        store.beforeJoin(CENTER, Long.valueOf(reqBO.getBusinessId()), reqBO.getTaskId(), reqBO.getJoinUserId());
        return rspBO;
    }
}
