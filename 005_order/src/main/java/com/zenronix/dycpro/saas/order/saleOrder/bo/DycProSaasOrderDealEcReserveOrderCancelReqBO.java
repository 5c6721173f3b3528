/*
 * Serializable request with no fields for DealEcReserveOrderCancel; only a serialVersionUID is
 * declared.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasOrderDealEcReserveOrderCancelReqBO implements Serializable {
    private static final long serialVersionUID = 2867339704162700029L;

}
