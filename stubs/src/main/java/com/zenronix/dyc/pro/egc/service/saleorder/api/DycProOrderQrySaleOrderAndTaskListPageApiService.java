// Stand-in for the order service's sale orders with open tasks API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderAndTaskListPageApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderAndTaskListPageApiRspBO;

public interface DycProOrderQrySaleOrderAndTaskListPageApiService {

    DycProOrderQrySaleOrderAndTaskListPageApiRspBO qrySaleOrderAndTaskListPage(DycProOrderQrySaleOrderAndTaskListPageApiReqBO reqBO);
}
