/*
 * Response for handling a Jd ship order message, adding nothing to the inherited base response.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasOrderDealJdShipOrderMsgRspBO  extends DycProBaseManageRspBO {

    private static final long serialVersionUID = -136032462118328545L;
}
