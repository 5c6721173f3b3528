// Stand-in for the commodity service's transfer notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommTransforApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommTransforApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProCommTransforApproveTaskServiceImpl implements DycProCommTransforApproveTaskService {

    private static final String CENTER = "UCC";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProCommTransforApproveTaskRspBO transforApproveTask(DycProCommTransforApproveTaskReqBO reqBO) {
        DycProCommTransforApproveTaskRspBO rspBO = new DycProCommTransforApproveTaskRspBO();
        if (reqBO.getObjId() == null || reqBO.getTaskId() == null || StringUtils.isBlank(reqBO.getTransferUserId())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("数据ID、任务ID和转办用户不能为空");
            return rspBO;
        }
        store.transfer(CENTER, reqBO.getObjId(), reqBO.getTaskId(), reqBO.getTransferUserId());
        return rspBO;
    }
}
