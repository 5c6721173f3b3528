/*
 * Adds no fields to the inherited response; with callSuper false, any two instances compare as
 * equal.
 */
package com.zenronix.dycpro.saas.order.cmporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderDeleteCmpOrderRspBO extends DycProBaseManageRspBO {
	private static final long serialVersionUID = -5978950002592395469L;
}
