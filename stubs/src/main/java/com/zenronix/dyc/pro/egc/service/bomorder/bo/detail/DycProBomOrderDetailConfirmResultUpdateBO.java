// Stand-in for the order service's BOM-order API: data object DycProBomOrderDetailConfirmResultUpdateBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo.detail;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProBomOrderDetailConfirmResultUpdateBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bomOrderId;
    private String confirmResultCode;
    private String bomResultDetailId;
    private BigDecimal purchaseFee;
    private Integer orderQuantity;
}
