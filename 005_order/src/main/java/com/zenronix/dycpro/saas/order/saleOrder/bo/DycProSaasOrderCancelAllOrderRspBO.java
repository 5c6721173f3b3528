/*
 * Response with no fields of its own beyond those inherited from DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasOrderCancelAllOrderRspBO extends DycProBaseManageRspBO {
}
