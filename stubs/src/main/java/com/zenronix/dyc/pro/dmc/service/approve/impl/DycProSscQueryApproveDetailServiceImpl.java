// Stand-in for the supply service's approval-detail query API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProSscQueryApproveDetailService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscQueryApproveDetailRspBO;
import com.zenronix.dyc.pro.dmc.service.approve.impl.DycProApproveRecordStore.DycProApproveRecord;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProSscQueryApproveDetailServiceImpl implements DycProSscQueryApproveDetailService {

    private static final String CENTER = "SSC";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProSscQueryApproveDetailRspBO queryApproveDetail(DycProSscQueryApproveDetailReqBO reqBO) {
        DycProSscQueryApproveDetailRspBO rspBO = new DycProSscQueryApproveDetailRspBO();
        DycProApproveRecord record = store.get(CENTER, reqBO.getDataId());
        if (record == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("审批数据不存在：" + reqBO.getDataId());
            return rspBO;
        }
        BeanUtils.copyProperties(record, rspBO);
        return rspBO;
    }
}
