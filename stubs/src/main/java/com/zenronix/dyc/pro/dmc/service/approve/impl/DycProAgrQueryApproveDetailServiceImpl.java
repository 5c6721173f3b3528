// Stand-in for the agreement service's approval-detail query API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrQueryApproveDetailService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQueryApproveDetailRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProAgrQueryApproveDetailServiceImpl implements DycProAgrQueryApproveDetailService {

    private static final String CENTER = "AGR";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProAgrQueryApproveDetailRspBO queryApproveDetail(DycProAgrQueryApproveDetailReqBO reqBO) {
        return store.detail(CENTER, reqBO.getDataId(), new DycProAgrQueryApproveDetailRspBO());
    }
}
