/*
 * Request body for confirming a pre-placed order, a serializable Lombok data holder whose only
 * content is the sale order id.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@EqualsAndHashCode(callSuper = false)
@Data
public class DycProSaasOrderConfirmPreOrderReqBO implements Serializable {

	private static final long serialVersionUID = 1708497931013367539L;


	/**
	 * 预下单销售单id
	 *
	 */
	private Long saleOrderId;

}
