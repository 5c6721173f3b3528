/*
 * Holds a split order message as a single pOrder string; Lombok @Data generates its accessors.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasOrderDealJdSplitOrderMsgBO implements Serializable {

    private static final long serialVersionUID = -3894804495265722936L;

    private String pOrder;

}
