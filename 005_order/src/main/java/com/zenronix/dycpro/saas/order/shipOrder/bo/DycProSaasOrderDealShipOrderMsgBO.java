/*
 * Payload of a shipment message naming the external order and package. Both shipment envelopes in
 * this package nest this same type as result.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商发货消息 消息报文单元
 */
@Data
public class DycProSaasOrderDealShipOrderMsgBO implements Serializable {

    private static final long serialVersionUID = 4414369221226488742L;

    /**
     * 外部订单号
     */
    private String orderId;

    /**
     * 外部包裹号
     */
    private String packageId;
}
