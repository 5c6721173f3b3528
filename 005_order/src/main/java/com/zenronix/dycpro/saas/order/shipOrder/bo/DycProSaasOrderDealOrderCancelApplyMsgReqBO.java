/*
 * Wraps one cancel-apply message. The message id, trace id and message time are kept as raw text,
 * and the order number and outcome state sit in result.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商取消申请消息处理入参
 */
@Data
public class DycProSaasOrderDealOrderCancelApplyMsgReqBO implements Serializable {

    private static final long serialVersionUID = 6479384465340405712L;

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
    private DycProSaasOrderDealOrderCancelApplyMsgBO result;
}
