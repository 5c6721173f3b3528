// Stand-in for the commodity service's approval-result notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommCompleteApproveTaskRspBO;

public interface DycProCommCompleteApproveTaskService {

    DycProCommCompleteApproveTaskRspBO completeApproveTask(DycProCommCompleteApproveTaskReqBO reqBO);
}
