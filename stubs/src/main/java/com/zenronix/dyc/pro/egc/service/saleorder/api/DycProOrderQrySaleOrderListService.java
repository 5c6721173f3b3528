// Stand-in for the order service's order lists for reconciliation API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryAfOrderListRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryChangeOrderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryOrderListReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleOrderItemInfoRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleStakeholderInfoRspBO;

public interface DycProOrderQrySaleOrderListService {

    DycProOrderQrySaleOrderListRspBO qrySaleOrderInfoList(DycProOrderQrySaleOrderListReqBO reqBO);

    DycProQryAfOrderListRspBO getAfOrderListBySaleOrderIds(DycProQryOrderListReqBO reqBO);

    DycProQrySaleOrderItemInfoRspBO querySaleOrderItemInfo(DycProQryOrderListReqBO reqBO);

    DycProQrySaleStakeholderInfoRspBO querySaleStakeholderInfo(DycProQryOrderListReqBO reqBO);

    DycProQryChangeOrderInfoRspBO queryChangeOrderInfo(DycProQryOrderListReqBO reqBO);
}
