/*
 * Response for DealRejectSaleOrder, adding only a serialVersionUID to DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasOrderDealRejectSaleOrderRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = 4967083873587633437L;

}
