// Stand-in for the order service's BOM-order API: interface DycProReleaseBomOrderService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProReleaseBomOrderBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProReleaseBomOrderRspBO;

public interface DycProReleaseBomOrderService {
    DycProReleaseBomOrderRspBO releaseBomOrder(DycProReleaseBomOrderBO reqBO);
    void revertBomOrder(DycProReleaseBomOrderBO reqBO);
}
