// Stand-in for the agreement service's approval-detail query API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQueryApproveDetailRspBO;

public interface DycProAgrQueryApproveDetailService {

    DycProAgrQueryApproveDetailRspBO queryApproveDetail(DycProAgrQueryApproveDetailReqBO reqBO);
}
