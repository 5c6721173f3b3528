/*
 * Wraps one delivery-confirmation message. The message id, trace id and message time are kept as
 * raw text, and the order number and order type sit in result.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 妥投消息处理入参
 */
@Data
public class DycProSaasOrderDealVoteShipOrderMsgReqBO implements Serializable {

    private static final long serialVersionUID = 7364564269652406677L;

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
    private DycProSaasVoteOrderResultBO result;
}
