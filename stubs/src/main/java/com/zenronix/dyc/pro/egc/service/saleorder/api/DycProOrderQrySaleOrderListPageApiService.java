// Stand-in for the order service's sale order page API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageApiRspBO;

public interface DycProOrderQrySaleOrderListPageApiService {

    DycProOrderQrySaleOrderListPageApiRspBO qrySaleOrderListPage(DycProOrderQrySaleOrderListPageApiReqBO reqBO);
}
