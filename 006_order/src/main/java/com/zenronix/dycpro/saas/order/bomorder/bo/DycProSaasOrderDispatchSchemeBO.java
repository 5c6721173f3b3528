/*
 * Describes one dispatch scheme for a BOM order: its BOM detail lines, order id, total quote,
 * satisfy rate, expected delivery date and supplier name, with quote, rate and date all held as
 * strings.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProSaasOrderDispatchSchemeBO implements Serializable {

	/**
	 * An explicit value stops the JVM deriving one from the class layout when serializing.
	 */
	private static final long serialVersionUID = 1L;

    /**
    * bomDetailList
    **/
    private List<DycProSaasOrderBomDetailBO> bomDetailList;

    /**
    * bomOrderId
    **/
    private String bomOrderId;

    /**
    * bomTotalQuote
    **/
    private String bomTotalQuote;

    /**
    * dispatchSatisfyRate
    **/
    private String dispatchSatisfyRate;

    /**
    * expectedDeliveryDate
    **/
    private String expectedDeliveryDate;

    /**
    * supplierName
    **/
    private String supplierName;

}
