// Stand-in for the supply service's approval-detail query API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscQueryApproveDetailRspBO;

public interface DycProSscQueryApproveDetailService {

    DycProSscQueryApproveDetailRspBO queryApproveDetail(DycProSscQueryApproveDetailReqBO reqBO);
}
