/*
 * Serializable request with no fields for DealAutoEva; only a serialVersionUID is declared.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasOrderDealAutoEvaReqBO implements Serializable {
    private static final long serialVersionUID = -6583590480778604618L;

}
