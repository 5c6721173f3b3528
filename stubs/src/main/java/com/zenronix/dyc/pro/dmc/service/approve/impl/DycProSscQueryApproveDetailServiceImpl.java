// Stand-in for the supply service's approval-detail query API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProSscQueryApproveDetailService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscQueryApproveDetailRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProSscQueryApproveDetailServiceImpl implements DycProSscQueryApproveDetailService {

    private static final String CENTER = "SSC";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProSscQueryApproveDetailRspBO queryApproveDetail(DycProSscQueryApproveDetailReqBO reqBO) {
        return store.detail(CENTER, reqBO.getDataId(), new DycProSscQueryApproveDetailRspBO());
    }
}
