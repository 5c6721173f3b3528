// Stand-in for the shop service's application API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.shop.api;

import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopSubmitShopApplyReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopSubmitShopApplyRspBO;

public interface DycProShopSubmitApplyService {

    DycProShopSubmitShopApplyRspBO createShopApply(DycProShopSubmitShopApplyReqBO reqBO);

    DycProShopSubmitShopApplyRspBO commitShopApply(DycProShopSubmitShopApplyReqBO reqBO);
}
