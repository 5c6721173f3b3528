// Stand-in for the shop service's approval-result notice API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.shop.impl;

import com.zenronix.dyc.pro.dmc.service.approve.impl.DycProDmcApproveStore;
import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopCompleteApproveTaskService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopCompleteApproveTaskRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProShopCompleteApproveTaskServiceImpl implements DycProShopCompleteApproveTaskService {

    private static final String CENTER = "SHOP";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProShopCompleteApproveTaskRspBO completeApproveTask(DycProShopCompleteApproveTaskReqBO reqBO) {
        DycProShopCompleteApproveTaskRspBO rspBO = new DycProShopCompleteApproveTaskRspBO();
        if (reqBO.getObjId() == null || StringUtils.isBlank(reqBO.getDealResult()) || reqBO.getIsFinish() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("数据ID、审批结果和是否结束不能为空");
            return rspBO;
        }
        store.complete(CENTER, reqBO.getObjId(), reqBO.getTaskInstId(), reqBO.getBusiType(), reqBO.getDealResult(), reqBO.getDealRemark(), reqBO.getIsFinish());
        return rspBO;
    }
}
