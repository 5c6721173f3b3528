// Stand-in for the commodity service's price API: interface DycProCommSkuPriceService (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skuprice.api;

import com.zenronix.dyc.pro.dmc.service.skuprice.bo.DycProCommBomSkuPriceListRspBO;
import com.zenronix.dyc.pro.dmc.service.skuprice.bo.DycProCommBomSkuPriceReqBO;

public interface DycProCommSkuPriceService {
    DycProCommBomSkuPriceListRspBO qrySkuPrice(DycProCommBomSkuPriceReqBO reqBO);
}
