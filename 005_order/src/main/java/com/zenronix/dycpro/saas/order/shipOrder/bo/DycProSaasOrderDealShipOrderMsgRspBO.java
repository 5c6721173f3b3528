/*
 * Response for handling a ship order message, with no fields beyond the base response.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasOrderDealShipOrderMsgRspBO extends DycProBaseManageRspBO{

    private static final long serialVersionUID = -136032462118328545L;
}
