// Stand-in for the shop service's transfer notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.shop.impl;

import com.zenronix.dyc.pro.dmc.service.approve.impl.DycProDmcApproveStore;
import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopTransforApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopTransforApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProShopTransforApproveTaskServiceImpl implements DycProShopTransforApproveTaskService {

    private static final String CENTER = "SHOP";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProShopTransforApproveTaskRspBO transforApproveTask(DycProShopTransforApproveTaskReqBO reqBO) {
        DycProShopTransforApproveTaskRspBO rspBO = new DycProShopTransforApproveTaskRspBO();
        if (reqBO.getObjId() == null || reqBO.getTaskId() == null || StringUtils.isBlank(reqBO.getTransferUserId())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("数据ID、任务ID和转办用户不能为空");
            return rspBO;
        }
        store.transfer(CENTER, reqBO.getObjId(), reqBO.getTaskId(), reqBO.getTransferUserId());
        return rspBO;
    }
}
