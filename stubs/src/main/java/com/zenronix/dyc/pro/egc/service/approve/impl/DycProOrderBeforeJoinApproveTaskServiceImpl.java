// Stand-in for the order service's before-join notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.egc.service.approve.impl;

import com.zenronix.dyc.pro.egc.service.approve.api.DycProOrderBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderBeforeJoinApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderBeforeJoinApproveTaskServiceImpl implements DycProOrderBeforeJoinApproveTaskService {

    private static final String CENTER = "UOC";

    @Autowired
    private DycProOrderApproveStore store;

    @Override
    public DycProOrderBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProOrderBeforeJoinApproveTaskReqBO reqBO) {
        DycProOrderBeforeJoinApproveTaskRspBO rspBO = new DycProOrderBeforeJoinApproveTaskRspBO();
        if (!StringUtils.isNumeric(reqBO.getBusinessId()) || reqBO.getTaskId() == null || reqBO.getOldTaskId() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("业务ID、加签任务ID和原任务ID不能为空");
            return rspBO;
        }
        store.beforeJoin(CENTER, Long.valueOf(reqBO.getBusinessId()), reqBO.getTaskId(), reqBO.getJoinUserId());
        return rspBO;
    }
}
