// Stand-in for the order service's BOM-order API: interface DycProBomOrderErrConfigQueryApiService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderErrConfigRspBO;

public interface DycProBomOrderErrConfigQueryApiService {
    DycProBomOrderErrConfigRspBO queryErrConfig(String reqBO);
}
