// Stand-in for the order service's acceptance order page query for settlement API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.insporder.api;

import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderQryInspOrderListPageForFscReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderQryInspOrderListPageForFscRspBO;

public interface DycProOrderQryInspOrderListPageForFscService {

    DycProOrderQryInspOrderListPageForFscRspBO qryInspOrderListPageForFsc(DycProOrderQryInspOrderListPageForFscReqBO reqBO);
}
