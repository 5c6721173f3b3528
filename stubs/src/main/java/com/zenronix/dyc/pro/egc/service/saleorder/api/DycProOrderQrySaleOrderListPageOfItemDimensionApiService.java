// Stand-in for the order service's sale order items page API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO;

public interface DycProOrderQrySaleOrderListPageOfItemDimensionApiService {

    DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO qrySaleOrderListPageOfItemDimension(DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO reqBO);
}
