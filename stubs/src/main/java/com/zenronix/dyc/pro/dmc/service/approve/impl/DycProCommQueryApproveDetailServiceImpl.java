// Stand-in for the commodity service's approval-detail query API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommQueryApproveDetailService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryApproveDetailRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProCommQueryApproveDetailServiceImpl implements DycProCommQueryApproveDetailService {

    private static final String CENTER = "UCC";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProCommQueryApproveDetailRspBO queryApproveDetail(DycProCommQueryApproveDetailReqBO reqBO) {
        return store.detail(CENTER, reqBO.getDataId(), new DycProCommQueryApproveDetailRspBO());
    }
}
