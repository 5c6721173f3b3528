// Stand-in for the supply service's before-join notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProSscBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscBeforeJoinApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProSscBeforeJoinApproveTaskServiceImpl implements DycProSscBeforeJoinApproveTaskService {

    private static final String CENTER = "SSC";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProSscBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProSscBeforeJoinApproveTaskReqBO reqBO) {
        DycProSscBeforeJoinApproveTaskRspBO rspBO = new DycProSscBeforeJoinApproveTaskRspBO();
        if (!StringUtils.isNumeric(reqBO.getBusinessId()) || reqBO.getTaskId() == null || reqBO.getOldTaskId() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("业务ID、加签任务ID和原任务ID不能为空");
            return rspBO;
        }
        store.beforeJoin(CENTER, Long.valueOf(reqBO.getBusinessId()), reqBO.getTaskId(), reqBO.getJoinUserId());
        return rspBO;
    }
}
