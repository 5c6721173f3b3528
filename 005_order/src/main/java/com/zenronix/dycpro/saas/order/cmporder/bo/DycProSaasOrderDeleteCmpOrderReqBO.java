/*
 * Delete request: the number selects the comparison order and the cart id selects the cart entry
 * whose comparison type is reset.
 */
package com.zenronix.dycpro.saas.order.cmporder.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DycProSaasOrderDeleteCmpOrderReqBO implements Serializable {
	private static final long serialVersionUID = 6654938660421651965L;
	/**
	 * 比选单编号
	 */
	private String cmpOrderNo;
	/**
	 * 购物车id
	 */
	private Long spId;
}
