/*
 * Response for closing an after-sales order; it declares no fields beyond the base response it
 * inherits.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

/**
 * 电商Saas订单售后单结单 RspBO
 *
 */
@Data
public class DycProSaasOrderCompleteAfterOrderRspBO extends DycProBaseManageRspBO {
	private static final long serialVersionUID = -4697467575607083710L;
}
