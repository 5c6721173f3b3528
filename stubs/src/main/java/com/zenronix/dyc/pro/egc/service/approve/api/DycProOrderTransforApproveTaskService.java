// Stand-in for the order service's transfer notice API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.api;

import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderTransforApproveTaskRspBO;

public interface DycProOrderTransforApproveTaskService {

    DycProOrderTransforApproveTaskRspBO transforApproveTask(DycProOrderTransforApproveTaskReqBO reqBO);
}
