// Stand-in for the order service's approval data (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.impl.DycProApproveRecordStore;
import org.springframework.stereotype.Component;

/**
 * 订单中心按数据ID记下其审批上所做的事（加签、转办、审批结果），供审批详情查询。
 */
@Component
public class DycProOrderApproveStore extends DycProApproveRecordStore {
}
