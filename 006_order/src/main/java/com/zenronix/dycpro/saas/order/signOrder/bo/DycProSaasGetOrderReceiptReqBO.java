/*
 * Wraps one order-receipt query message. The message id, trace id and message time are kept as raw
 * text, along with a site flag, and the order data sits in result.
 */
package com.zenronix.dycpro.saas.order.signOrder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 查询订单签收单信息消息入参
 */
@Data
public class DycProSaasGetOrderReceiptReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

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
     * 网点标识
     */
    private String hsn;

    /**
     * 订单信息
     */
    private DycProSaasGetOrderReceiptDataBO result;
}
