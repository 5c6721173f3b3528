/*
 * Response for DealEcReserveOrderCancel; all state apart from serialVersionUID comes from
 * DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasOrderDealEcReserveOrderCancelRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = -8899828757224346707L;

}
