// Stand-in for the order service's comparison order query API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.api;

import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQueryCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQueryCmpOrderRspBO;

public interface DycProOrderQueryCmpOrderService {

    DycProQueryCmpOrderRspBO queryCmpOrderDetail(DycProQueryCmpOrderReqBO reqBO);
}
