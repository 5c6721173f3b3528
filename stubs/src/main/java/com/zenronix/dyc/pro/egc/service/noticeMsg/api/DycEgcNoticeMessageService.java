// Stand-in for the order service's notice API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.noticeMsg.api;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycSaleAfServNoByIdReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycSaleAfServNoByIdRspBO;

public interface DycEgcNoticeMessageService {

    DycSaleAfServNoByIdRspBO findSaleAfServNoById(DycSaleAfServNoByIdReqBO reqBO);

    DycProBaseApiRspBO noticeMessage(DycEgcNoticeMessageReqBO reqBO);
}
