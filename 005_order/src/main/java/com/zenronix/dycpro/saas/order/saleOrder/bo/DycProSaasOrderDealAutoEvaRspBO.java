/*
 * Response for DealAutoEva, adding only a serialVersionUID to the fields of DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasOrderDealAutoEvaRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = 7035692662766239839L;

}
