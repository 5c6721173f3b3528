// Stand-in for the commodity service's goods query API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.api;

import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryRspBO;

public interface DycProCommShoppingCartGoodsQryService {

    DycProCommShoppingCartGoodsQryRspBO qryShoppingCartGoods(DycProCommShoppingCartGoodsQryReqBO reqBO);
}
