/*
 * Response to confirming a pre-placed order; busiCode and busiMsg start at success values until
 * something sets them.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Map;

@EqualsAndHashCode(callSuper = false)
@Data
public class DycProSaasOrderConfirmPreOrderRspBO implements Serializable {

	private static final long serialVersionUID = 1280063693538835351L;

	private String busiCode = "0";
	private String busiMsg = "成功!";

	/**
	 * Extra result values keyed by string; null unless set.
	 */
	private Map<String,Object> variables;

}
