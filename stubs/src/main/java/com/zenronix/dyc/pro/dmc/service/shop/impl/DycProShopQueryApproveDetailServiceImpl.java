// Stand-in for the shop service's approval-detail query API (outside code, not available here): records it per data id in its approval store.
package com.zenronix.dyc.pro.dmc.service.shop.impl;

import com.zenronix.dyc.pro.dmc.service.approve.impl.DycProDmcApproveStore;
import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopQueryApproveDetailService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopQueryApproveDetailRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProShopQueryApproveDetailServiceImpl implements DycProShopQueryApproveDetailService {

    private static final String CENTER = "SHOP";

    @Autowired
    private DycProDmcApproveStore store;

    @Override
    public DycProShopQueryApproveDetailRspBO queryApproveDetail(DycProShopQueryApproveDetailReqBO reqBO) {
        return store.detail(CENTER, reqBO.getDataId(), new DycProShopQueryApproveDetailRspBO());
    }
}
