/*
 * Reports a sale order evaluation outcome through the inherited response fields alone. It declares
 * no fields and callSuper is false, so any two instances compare equal.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售单评价出参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderSaleOrderEvaluateRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 5357688025105041623L;
}
