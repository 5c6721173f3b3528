/*
 * Payload of a cancel-apply reply, holding the external order number and the outcome state. The
 * state is a boxed Integer, so it can be null.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商取消申请消息 消息报文单元
 */
@Data
public class DycProSaasOrderDealOrderCancelApplyMsgBO implements Serializable {

    private static final long serialVersionUID = 3500247950764024304L;

    /**
     * 外部订单号
     */
    private String orderId;

    /**
     * 取消申请结果 0拒绝
     */
    private Integer state;
}
