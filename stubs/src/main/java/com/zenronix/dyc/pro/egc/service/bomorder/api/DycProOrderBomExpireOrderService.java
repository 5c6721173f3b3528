// Stand-in for the order service's BOM-order API: interface DycProOrderBomExpireOrderService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderBomExpireOrderReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderBomExpireOrderRspBO;

public interface DycProOrderBomExpireOrderService {
    DycProOrderBomExpireOrderRspBO dealBomOrderExpire(DycProOrderBomExpireOrderReqBO reqBO);
}
