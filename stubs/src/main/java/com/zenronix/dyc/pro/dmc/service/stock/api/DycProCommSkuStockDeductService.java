// Stand-in for the commodity service's SKU stock deduct/return API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.stock.api;

import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductRspBO;

public interface DycProCommSkuStockDeductService {

    /** 扣减或回退单品库存 */
    DycProCommSkuStockDeductRspBO dealSkuStockDeduct(DycProCommSkuStockDeductReqBO reqBO);
}
