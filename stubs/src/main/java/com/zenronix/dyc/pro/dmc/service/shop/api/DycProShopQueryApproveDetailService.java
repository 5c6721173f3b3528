// Stand-in for the shop service's approval-detail query API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.shop.api;

import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopQueryApproveDetailRspBO;

public interface DycProShopQueryApproveDetailService {

    DycProShopQueryApproveDetailRspBO queryApproveDetail(DycProShopQueryApproveDetailReqBO reqBO);
}
