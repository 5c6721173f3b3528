// Stand-in for the order service's approval-detail query API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.egc.service.approve.impl;

import com.zenronix.dyc.pro.egc.service.approve.api.DycProOrderQueryApproveDetailService;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderQueryApproveDetailRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderQueryApproveDetailServiceImpl implements DycProOrderQueryApproveDetailService {

    private static final String CENTER = "UOC";

    @Autowired
    private DycProOrderApproveStore store;

    @Override
    public DycProOrderQueryApproveDetailRspBO queryApproveDetail(DycProOrderQueryApproveDetailReqBO reqBO) {
        return store.detail(CENTER, reqBO.getDataId(), new DycProOrderQueryApproveDetailRspBO());
    }
}
