// Stand-in for the order service's delivered-parcel message API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.api;

import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderDealVoteShipOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderDealVoteShipOrderMsgApiRspBO;

public interface DycProOrderDealVoteShipOrderMsgApiService {

    DycProOrderDealVoteShipOrderMsgApiRspBO dealVoteShipOrderMsg(DycProOrderDealVoteShipOrderMsgApiReqBO reqBO);
}
