/*
 * Response of cancelling orders after e-commerce stock expiry. It declares no fields beyond the
 * base response.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 电商库存失效取消订单出参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderDealStockExpireCancelOrderRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 7219477375054895118L;
}
