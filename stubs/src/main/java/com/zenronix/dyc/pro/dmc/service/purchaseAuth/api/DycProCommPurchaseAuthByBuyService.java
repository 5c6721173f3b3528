// Stand-in for the commodity service's purchase authority API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.purchaseAuth.api;

import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyReqBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyRspBO;

public interface DycProCommPurchaseAuthByBuyService {

    DycProCommPurchaseAuthByBuyRspBO qryPurchaseByBuy(DycProCommPurchaseAuthByBuyReqBO reqBO);
}
