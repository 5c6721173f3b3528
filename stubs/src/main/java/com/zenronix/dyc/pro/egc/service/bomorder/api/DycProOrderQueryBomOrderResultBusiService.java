// Stand-in for the order service's BOM-order API: interface DycProOrderQueryBomOrderResultBusiService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderQueryBomOrderResultBusiReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderQueryBomOrderResultBusiRspBO;

public interface DycProOrderQueryBomOrderResultBusiService {
    DycProOrderQueryBomOrderResultBusiRspBO queryBomOrderResultBusi(DycProOrderQueryBomOrderResultBusiReqBO reqBO);
    DycProOrderQueryBomOrderResultBusiRspBO modifySkuInfo(DycProOrderQueryBomOrderResultBusiReqBO reqBO);
}
