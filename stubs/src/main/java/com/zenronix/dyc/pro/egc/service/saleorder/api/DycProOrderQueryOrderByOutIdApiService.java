// Stand-in for the order service's order-by-outside-id API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiRspBO;

public interface DycProOrderQueryOrderByOutIdApiService {

    DycProOrderQueryOrderByOutIdApiRspBO dealVoteShipOrderMsg(DycProOrderQueryOrderByOutIdApiReqBO reqBO);
}
