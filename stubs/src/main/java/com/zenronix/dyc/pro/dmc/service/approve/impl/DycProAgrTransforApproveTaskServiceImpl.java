// Stand-in for the agreement service's transfer notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrTransforApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrTransforApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProAgrTransforApproveTaskServiceImpl implements DycProAgrTransforApproveTaskService {

    private static final String CENTER = "AGR";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProAgrTransforApproveTaskRspBO transforApproveTask(DycProAgrTransforApproveTaskReqBO reqBO) {
        DycProAgrTransforApproveTaskRspBO rspBO = new DycProAgrTransforApproveTaskRspBO();
        if (reqBO.getObjId() == null || reqBO.getTaskId() == null || StringUtils.isBlank(reqBO.getTransferUserId())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("数据ID、任务ID和转办用户不能为空");
            return rspBO;
        }
        store.transfer(CENTER, reqBO.getObjId(), reqBO.getTaskId(), reqBO.getTransferUserId());
        return rspBO;
    }
}
