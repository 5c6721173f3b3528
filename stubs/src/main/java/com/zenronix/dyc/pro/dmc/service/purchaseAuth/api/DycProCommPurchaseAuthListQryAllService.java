// Stand-in for the commodity service's purchase authority query API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.purchaseAuth.api;

import com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo.DycProCommPurchaseAuthListQryReqBO;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo.DycProCommPurchaseAuthListQryRspBO;

public interface DycProCommPurchaseAuthListQryAllService {

    DycProCommPurchaseAuthListQryRspBO qryPurchaseAuthAll(DycProCommPurchaseAuthListQryReqBO reqBO);
}
