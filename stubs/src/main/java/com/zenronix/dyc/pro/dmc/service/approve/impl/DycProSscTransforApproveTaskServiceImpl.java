// Stand-in for the supply service's transfer notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProSscTransforApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscTransforApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProSscTransforApproveTaskServiceImpl implements DycProSscTransforApproveTaskService {

    private static final String CENTER = "SSC";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProSscTransforApproveTaskRspBO transforApproveTask(DycProSscTransforApproveTaskReqBO reqBO) {
        DycProSscTransforApproveTaskRspBO rspBO = new DycProSscTransforApproveTaskRspBO();
        if (reqBO.getObjId() == null || reqBO.getTaskId() == null || StringUtils.isBlank(reqBO.getTransferUserId())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("数据ID、任务ID和转办用户不能为空");
            return rspBO;
        }
        store.transfer(CENTER, reqBO.getObjId(), reqBO.getTaskId(), reqBO.getTransferUserId());
        return rspBO;
    }
}
