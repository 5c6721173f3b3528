// Stand-in for the commodity service's agreement SKU create API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.api;

import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuCreateReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuCreateRspBO;

public interface DycProCommAgrSkuCreateService {

    DycProCommAgrSkuCreateRspBO createAgrSku(DycProCommAgrSkuCreateReqBO reqBO);
}
