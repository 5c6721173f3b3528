// Stand-in for the commodity service's on-shelf API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.api;

import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuOnShelveReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuOnShelveRspBO;

public interface DycProCommSkuOnShelveService {

    DycProCommSkuOnShelveRspBO dealSkuOnShelve(DycProCommSkuOnShelveReqBO reqBO);
}
