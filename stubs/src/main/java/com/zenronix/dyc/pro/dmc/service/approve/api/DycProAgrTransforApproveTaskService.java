// Stand-in for the agreement service's transfer notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrTransforApproveTaskRspBO;

public interface DycProAgrTransforApproveTaskService {

    DycProAgrTransforApproveTaskRspBO transforApproveTask(DycProAgrTransforApproveTaskReqBO reqBO);
}
