// Stand-in for the commodity service's down-shelf API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.api;

import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuDownShelveReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuDownShelveRspBO;

public interface DycProCommSkuDownShelveService {

    DycProCommSkuDownShelveRspBO dealSkuDownShelve(DycProCommSkuDownShelveReqBO reqBO);
}
