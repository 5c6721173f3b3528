/*
 * Wraps one externally sent shipment message. The message id, trace id and message time are kept
 * as raw text, and the order and package numbers sit in result.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 京东发货消息处理入参
 */
@Data
public class DycProSaasOrderDealJdShipOrderMsgReqBO implements Serializable {

    private static final long serialVersionUID = 5846539280482032953L;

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
