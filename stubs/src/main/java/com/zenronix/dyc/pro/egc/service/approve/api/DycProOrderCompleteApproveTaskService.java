// Stand-in for the order service's approval-result notice API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.api;

import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderCompleteApproveTaskRspBO;

public interface DycProOrderCompleteApproveTaskService {

    DycProOrderCompleteApproveTaskRspBO completeApproveTask(DycProOrderCompleteApproveTaskReqBO reqBO);
}
