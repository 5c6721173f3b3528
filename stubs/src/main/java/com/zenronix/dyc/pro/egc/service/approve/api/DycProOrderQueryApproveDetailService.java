// Stand-in for the order service's approval-detail query API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.api;

import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderQueryApproveDetailReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderQueryApproveDetailRspBO;

public interface DycProOrderQueryApproveDetailService {

    DycProOrderQueryApproveDetailRspBO queryApproveDetail(DycProOrderQueryApproveDetailReqBO reqBO);
}
