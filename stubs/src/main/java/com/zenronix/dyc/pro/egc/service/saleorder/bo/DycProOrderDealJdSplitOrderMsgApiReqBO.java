// Stand-in for the order service's JD split message request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderDealJdSplitOrderMsgApiReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mqMsgId;

    private String traceId;

    private String time;

    private DycProOrderDealJdSplitOrderMsgApiResultBO result;
}
