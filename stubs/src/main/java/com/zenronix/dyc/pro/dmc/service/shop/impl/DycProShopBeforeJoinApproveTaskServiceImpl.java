// Stand-in for the shop service's before-join notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.shop.impl;

import com.zenronix.dyc.pro.dmc.service.approve.impl.DycProDmcApproveStore;
import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopBeforeJoinApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopBeforeJoinApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProShopBeforeJoinApproveTaskServiceImpl implements DycProShopBeforeJoinApproveTaskService {

    private static final String CENTER = "SHOP";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProShopBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProShopBeforeJoinApproveTaskReqBO reqBO) {
        DycProShopBeforeJoinApproveTaskRspBO rspBO = new DycProShopBeforeJoinApproveTaskRspBO();
        if (!StringUtils.isNumeric(reqBO.getBusinessId()) || reqBO.getTaskId() == null || reqBO.getOldTaskId() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("业务ID、加签任务ID和原任务ID不能为空");
            return rspBO;
        }
        store.beforeJoin(CENTER, Long.valueOf(reqBO.getBusinessId()), reqBO.getTaskId(), reqBO.getJoinUserId());
        return rspBO;
    }
}
