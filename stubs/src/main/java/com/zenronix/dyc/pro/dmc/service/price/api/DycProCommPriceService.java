// Stand-in for the commodity service's price API: interface DycProCommPriceService (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.price.api;

import com.zenronix.dyc.pro.dmc.service.price.api.bo.DycProCommSkuPriceInfoHandleReqDTO;
import com.zenronix.dyc.pro.dmc.service.price.api.bo.DycProCommSkuPriceInfoRspDTO;

public interface DycProCommPriceService {
    DycProCommSkuPriceInfoRspDTO computeSkuPrice(DycProCommSkuPriceInfoHandleReqDTO reqBO);
}
