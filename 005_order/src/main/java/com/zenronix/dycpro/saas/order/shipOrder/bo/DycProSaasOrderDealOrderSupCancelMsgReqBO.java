/*
 * Wraps one supplier-initiated cancellation message. The message id, trace id and message time are
 * kept as raw text, and the order number and reason sit in result.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商主动取消消息处理入参
 */
@Data
public class DycProSaasOrderDealOrderSupCancelMsgReqBO implements Serializable {

    private static final long serialVersionUID = 7688193550266918687L;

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
    private DycProSaasOrderDealOrderSupCancelMsgBO result;
}
