// Stand-in for the commodity service's SKU query API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.api;

import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoListRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProQrySkuPropertyInfoListRspBO;

public interface DycProOrderQrySkuInfoService {

    DycProOrderQrySkuInfoListRspBO qrySkuDetail(DycProOrderQrySkuInfoReqBO reqBO);

    DycProQrySkuPropertyInfoListRspBO qrySkuInfoDetail(DycProOrderQrySkuInfoReqBO reqBO);
}
