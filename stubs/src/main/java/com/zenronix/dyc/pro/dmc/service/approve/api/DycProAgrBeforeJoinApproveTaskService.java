// Stand-in for the agreement service's before-join notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrBeforeJoinApproveTaskRspBO;

public interface DycProAgrBeforeJoinApproveTaskService {

    DycProAgrBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProAgrBeforeJoinApproveTaskReqBO reqBO);
}
