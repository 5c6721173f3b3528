/*
 * Serializable request to cancel orders whose e-commerce stock has expired. It declares no fields
 * of its own.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商库存失效取消订单入参
 */
@Data
public class DycProSaasOrderDealStockExpireCancelOrderReqBO implements Serializable {

    private static final long serialVersionUID = 1610910362293203465L;
}
