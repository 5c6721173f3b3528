// Stand-in for the order service's purchase-demand API: interface DycProPurOrderAddItemCheckService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.api;

import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderAddItemCheckReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderAddItemCheckRspBO;

public interface DycProPurOrderAddItemCheckService {
    DycProPurOrderAddItemCheckRspBO checkBeforeAddItem(DycProPurOrderAddItemCheckReqBO reqBO);
}
