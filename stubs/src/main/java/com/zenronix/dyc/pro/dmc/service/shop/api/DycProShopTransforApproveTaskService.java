// Stand-in for the shop service's transfer notice API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.shop.api;

import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopTransforApproveTaskReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopTransforApproveTaskRspBO;

public interface DycProShopTransforApproveTaskService {

    DycProShopTransforApproveTaskRspBO transforApproveTask(DycProShopTransforApproveTaskReqBO reqBO);
}
