/*
 * Carries the result of creating a comparison order: the inherited response fields plus the new
 * order's number and id, both copied from the downstream create response.
 */
package com.zenronix.dycpro.saas.order.cmporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderCreateCmpOrderRspBO extends DycProBaseManageRspBO {
	private static final long serialVersionUID = 1525139116537492680L;
	/**
	 * 比选单编号
	 */
	private String cmpOrderNo;
	/**
	 * 比选单id
	 */
	private Long cmpOrderId;
}
