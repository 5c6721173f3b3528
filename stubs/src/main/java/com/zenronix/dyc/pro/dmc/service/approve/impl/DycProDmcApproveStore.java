// Stand-in for the shop, agreement, commodity and supply services' approval data (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import org.springframework.stereotype.Component;

/**
 * 各中心（SHOP/AGR/UCC/SSC）按数据ID记下其审批上所做的事（加签、转办、审批结果），供审批详情查询。
 */
@Component
public class DycProDmcApproveStore extends DycProApproveRecordStore {
}
