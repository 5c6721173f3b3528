// Stand-in for the commodity service's agreement SKU update API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.api;

import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuUpdateReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuUpdateRspBO;

public interface DycProCommAgrSkuUpdateService {

    DycProCommAgrSkuUpdateRspBO updateAgrSku(DycProCommAgrSkuUpdateReqBO reqBO);
}
