/*
 * Wraps one externally sent order-split message. The message id, trace id and message time are
 * kept as raw text, and the split details sit in result.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 京东拆单消息处理入参
 */
@Data
public class DycProSaasOrderDealJdSplitOrderMsgReqBO implements Serializable {

    private static final long serialVersionUID = 3852044584508309694L;

    /**
     * 消息ID
     */
    private String mqMsgId;

    /**
     * 链路ID
     */
    private String traceId;

    /**
     * 消息时间
     */
    private String time;

    /**
     * 消息体
     */
    private DycProSaasOrderDealJdSplitOrderMsgBO result;
}
