// Stand-in for the order service's sale order detail API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiRspBO;

public interface DycProOrderQuerySaleOrderDetailApiService {

    DycProOrderQuerySaleOrderDetailApiRspBO querySaleOrderDetail(DycProOrderQuerySaleOrderDetailApiReqBO reqBO);
}
