// Stand-in for the supply service's approval-result notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscCompleteApproveTaskRspBO;

public interface DycProSscCompleteApproveTaskService {

    DycProSscCompleteApproveTaskRspBO completeApproveTask(DycProSscCompleteApproveTaskReqBO reqBO);
}
