// Stand-in for the order service's stock-hold time limit API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.order.api;

import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEffectiveListApiReqBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEffectiveListApiRspBO;

public interface DycProOrderQueryConfEffectiveListApiService {

    DycProOrderQueryConfEffectiveListApiRspBO queryConfEffectiveList(DycProOrderQueryConfEffectiveListApiReqBO reqBO);
}
