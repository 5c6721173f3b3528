// Stand-in for the commodity service's transfer notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommTransforApproveTaskRspBO;

public interface DycProCommTransforApproveTaskService {

    DycProCommTransforApproveTaskRspBO transforApproveTask(DycProCommTransforApproveTaskReqBO reqBO);
}
