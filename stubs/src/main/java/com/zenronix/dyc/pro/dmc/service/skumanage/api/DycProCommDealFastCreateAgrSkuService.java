// Stand-in for the commodity service's fast-create of agreement SKUs API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.api;

import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommDealFastCreateAgrSkuReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommDealFastCreateAgrSkuRspBO;

public interface DycProCommDealFastCreateAgrSkuService {

    DycProCommDealFastCreateAgrSkuRspBO dealFastCreateAgrSku(DycProCommDealFastCreateAgrSkuReqBO reqBO);
}
