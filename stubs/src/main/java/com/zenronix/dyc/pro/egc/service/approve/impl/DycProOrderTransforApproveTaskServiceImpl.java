// Stand-in for the order service's transfer notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.egc.service.approve.impl;

import com.zenronix.dyc.pro.egc.service.approve.api.DycProOrderTransforApproveTaskService;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderTransforApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderTransforApproveTaskServiceImpl implements DycProOrderTransforApproveTaskService {

    private static final String CENTER = "UOC";

    @Autowired
    private DycProOrderApproveStore store;

    @Override
    public DycProOrderTransforApproveTaskRspBO transforApproveTask(DycProOrderTransforApproveTaskReqBO reqBO) {
        DycProOrderTransforApproveTaskRspBO rspBO = new DycProOrderTransforApproveTaskRspBO();
        if (reqBO.getObjId() == null || reqBO.getTaskId() == null || StringUtils.isBlank(reqBO.getTransferUserId())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("数据ID、任务ID和转办用户不能为空");
            return rspBO;
        }
        store.transfer(CENTER, reqBO.getObjId(), reqBO.getTaskId(), reqBO.getTransferUserId());
        return rspBO;
    }
}
