// Stand-in for the supply service's before-join notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProSscBeforeJoinApproveTaskRspBO;

public interface DycProSscBeforeJoinApproveTaskService {

    DycProSscBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProSscBeforeJoinApproveTaskReqBO reqBO);
}
