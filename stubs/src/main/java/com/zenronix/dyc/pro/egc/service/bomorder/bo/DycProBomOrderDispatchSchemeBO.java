// Stand-in for the order service's BOM-order API: data object DycProBomOrderDispatchSchemeBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProBomOrderDispatchSchemeBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal bomTotalQuote;
    private BigDecimal dispatchSatisfyRate;
    private String expectedDeliveryDate;
    private String supplierName;
}
