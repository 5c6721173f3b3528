// Stand-in for the commodity service's approval-detail query API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryApproveDetailRspBO;

public interface DycProCommQueryApproveDetailService {

    DycProCommQueryApproveDetailRspBO queryApproveDetail(DycProCommQueryApproveDetailReqBO reqBO);
}
