// Stand-in for the order service's evaluation settings API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.order.api;

import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEvaluateListApiReqBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEvaluateListApiRspBO;

public interface DycProOrderQueryConfEvaluateListApiService {

    DycProOrderQueryConfEvaluateListApiRspBO queryConfEvaluateList(DycProOrderQueryConfEvaluateListApiReqBO reqBO);
}
