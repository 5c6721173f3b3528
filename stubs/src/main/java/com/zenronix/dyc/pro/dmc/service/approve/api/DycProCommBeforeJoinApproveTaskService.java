// Stand-in for the commodity service's before-join notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommBeforeJoinApproveTaskRspBO;

public interface DycProCommBeforeJoinApproveTaskService {

    DycProCommBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProCommBeforeJoinApproveTaskReqBO reqBO);
}
