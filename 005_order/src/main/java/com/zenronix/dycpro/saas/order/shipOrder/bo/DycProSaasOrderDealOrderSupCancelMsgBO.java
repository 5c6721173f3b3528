/*
 * Payload of a supplier-initiated cancellation: the external order number and the cancellation
 * reason as free text.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商主动取消消息 消息报文单元
 */
@Data
public class DycProSaasOrderDealOrderSupCancelMsgBO implements Serializable {

    private static final long serialVersionUID = 5159572024739124106L;

    /**
     * 外部订单号
     */
    private String orderId;

    /**
     * 取消原因
     */
    private String cancelReason;
}
