// Stand-in for the shop service's before-join notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.shop.api;

import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopBeforeJoinApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopBeforeJoinApproveTaskRspBO;

public interface DycProShopBeforeJoinApproveTaskService {

    DycProShopBeforeJoinApproveTaskRspBO beforeJoinApproveTask(DycProShopBeforeJoinApproveTaskReqBO reqBO);
}
