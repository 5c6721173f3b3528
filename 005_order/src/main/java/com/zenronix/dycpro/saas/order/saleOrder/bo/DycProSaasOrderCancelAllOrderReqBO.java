/*
 * Request to cancel a whole order, with the order id and a free-text reason. Equality ignores the
 * inherited user info because callSuper is false.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单整单取消入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderCancelAllOrderReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 3152426349133699043L;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 取消原因
     */
    private String cancelReason;
}
