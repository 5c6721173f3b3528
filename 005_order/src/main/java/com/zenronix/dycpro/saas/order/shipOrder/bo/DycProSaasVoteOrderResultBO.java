/*
 * Payload of a delivery-confirmation message: the external order number and an order type. The
 * order type is a boxed Integer, so it can be null.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 妥投消息 消息报文单元
 */
@Data
public class DycProSaasVoteOrderResultBO implements Serializable {

    private static final long serialVersionUID = 6319882667238448034L;

    /**
     * 外部订单号
     */
    private String orderId;

    /**
     * 订单类型
     */
    private Integer orderType;
}
