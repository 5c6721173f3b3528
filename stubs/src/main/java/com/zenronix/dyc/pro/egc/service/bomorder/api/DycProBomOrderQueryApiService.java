// Stand-in for the order service's BOM-order API: interface DycProBomOrderQueryApiService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderWithRelRspBO;

public interface DycProBomOrderQueryApiService {
    DycProBomOrderWithRelRspBO queryBomOrderWithRelByRelId(Long reqBO);
    DycProBomOrderWithRelRspBO queryBomOrderWithRelByBomOrderId(Long reqBO);
}
