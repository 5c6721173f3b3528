// Stand-in for the order service's purchase-demand API: interface DycProPurOrderItemRecordService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.api;

import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderItemRecordReqBO;

public interface DycProPurOrderItemRecordService {
    void recordPurOrderItem(DycProPurOrderItemRecordReqBO reqBO);
}
