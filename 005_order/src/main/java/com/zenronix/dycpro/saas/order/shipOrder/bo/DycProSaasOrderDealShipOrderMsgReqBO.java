/*
 * Wraps one shipment message. The message id, trace id and message time are kept as raw text, and
 * the order and package numbers sit in result, the same payload type the other shipment envelope
 * uses.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商发货消息处理入参
 */
@Data
public class DycProSaasOrderDealShipOrderMsgReqBO implements Serializable {

    private static final long serialVersionUID = 8055278521202366458L;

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
    private DycProSaasOrderDealShipOrderMsgBO result;
}
