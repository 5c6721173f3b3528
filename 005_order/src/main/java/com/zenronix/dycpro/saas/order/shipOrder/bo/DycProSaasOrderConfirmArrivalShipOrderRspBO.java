/*
 * Response for confirming arrival, adding no fields beyond the inherited base manage response.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasOrderConfirmArrivalShipOrderRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = -9200224625948807284L;

}
