// Stand-in for the shop service's approval-result notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.shop.api;

import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopCompleteApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopCompleteApproveTaskRspBO;

public interface DycProShopCompleteApproveTaskService {

    DycProShopCompleteApproveTaskRspBO completeApproveTask(DycProShopCompleteApproveTaskReqBO reqBO);
}
