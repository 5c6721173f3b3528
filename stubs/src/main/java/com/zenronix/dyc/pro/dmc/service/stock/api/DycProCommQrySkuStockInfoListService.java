// Stand-in for the commodity service's SKU stock list API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.stock.api;

import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoListReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoListRspBO;

public interface DycProCommQrySkuStockInfoListService {

    DycProCommQrySkuStockInfoListRspBO qrySkuStockList(DycProCommQrySkuStockInfoListReqBO reqBO);
}
