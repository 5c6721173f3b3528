// Stand-in for the commodity service's pool's supplier links API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.pool.api;

import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommodityPoolRelationSupplierListQryReqBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommodityPoolRelationSupplierListQryRspBO;

public interface DycProCommodityPoolRelationSupplierListQryService {

    DycProCommodityPoolRelationSupplierListQryRspBO qryCommodityPoolRelationSupplierList(DycProCommodityPoolRelationSupplierListQryReqBO reqBO);
}
