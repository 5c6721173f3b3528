// Stand-in for the order service's overdue-acceptance API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.insporder.api;

import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProAutoInspExpireOrderReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProAutoInspExpireOrderRspBO;

public interface DycProAutoInspExpireOrderService {

    DycProAutoInspExpireOrderRspBO autoInspExpire(DycProAutoInspExpireOrderReqBO reqBO);
}
