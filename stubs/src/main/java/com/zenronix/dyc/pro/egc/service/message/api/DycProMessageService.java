// Stand-in for the order service's outbound message API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.message.api;

import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageDeleteReqBO;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageQueryReqBO;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageQueryRspBO;

public interface DycProMessageService {

    DycMessageQueryRspBO queryMessageList(DycMessageQueryReqBO reqBO);

    Long countMessageList(DycMessageQueryReqBO reqBO);

    int deleteMessage(DycMessageDeleteReqBO reqBO);
}
