// Stand-in for the order service's receipt API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.signOrder.api;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.egc.service.signOrder.bo.DycProGetOrderReceiptURLReqBO;

public interface DycProGetOrderReceiptBusiService {

    DycProBaseApiRspBO getOrderReceiptURL(DycProGetOrderReceiptURLReqBO reqBO);
}
