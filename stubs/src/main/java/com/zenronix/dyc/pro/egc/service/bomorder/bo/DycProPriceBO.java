// Stand-in for the order service's BOM-order API: data object DycProPriceBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProPriceBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal unitPrice;
    private BigDecimal totalPrice;
}
