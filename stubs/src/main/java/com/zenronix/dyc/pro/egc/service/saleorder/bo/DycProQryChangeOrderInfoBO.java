// Stand-in for the order service's change order of an order (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProQryChangeOrderInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;

    private BigDecimal chngFee;
}
