/*
 * Response for confirming or refusing a sale order; it only adds a serialVersionUID to
 * DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasOrderConfirmOrRefuseSaleOrderRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = -368392016430929335L;
}
