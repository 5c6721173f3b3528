// Stand-in for the order service's after-sale order of a list (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProQryafOrderInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long saleOrderId;

    private Integer servType;

    private BigDecimal realReturnFee;
}
