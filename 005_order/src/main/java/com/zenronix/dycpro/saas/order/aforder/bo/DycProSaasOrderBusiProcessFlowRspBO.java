/*
 * Response for one step in a business process flow; it adds no fields beyond the base response it
 * inherits.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

/**
 * 电商Saas订单业务流程流转 RspBO
 *
 */
@Data
public class DycProSaasOrderBusiProcessFlowRspBO extends DycProBaseManageRspBO {

	private static final long serialVersionUID = 5784235309240733786L;
}
