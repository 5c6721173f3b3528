// Stand-in for the supply service's transfer notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscTransforApproveTaskRspBO;

public interface DycProSscTransforApproveTaskService {

    DycProSscTransforApproveTaskRspBO transforApproveTask(DycProSscTransforApproveTaskReqBO reqBO);
}
