// Stand-in for the agreement service's approval-result notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrCompleteApproveTaskRspBO;

public interface DycProAgrCompleteApproveTaskService {

    DycProAgrCompleteApproveTaskRspBO completeApproveTask(DycProAgrCompleteApproveTaskReqBO reqBO);
}
