// Stand-in for the order service's e-commerce pre-order result request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProOrderResoveEsPreOrderServiceReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;

    private Long saleOrderId;

    private String outOrderId;

    private String jdOrderId;

    private BigDecimal orderPrice;

    private Integer createdResult;

    private String cancelReason;
}
