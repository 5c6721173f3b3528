// Stand-in for the order service's before-join notice API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.api;

import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.egc.service.approve.bo.DycProOrderBeforeJoinApproveTaskRspBO;

public interface DycProOrderBeforeJoinApproveTaskService {

    DycProOrderBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProOrderBeforeJoinApproveTaskReqBO reqBO);
}
