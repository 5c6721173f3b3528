// Stand-in for the order service's sale-order creation API: data object DycProOrderCreateOrderServiceRspSaleOrderBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProOrderCreateOrderServiceRspSaleOrderBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long saleOrderId;
    private String saleOrderNo;
    private BigDecimal totalSaleFee;
    private Integer orderSource;
    private Integer modelSettle;
    private Long supId;
    private Long proId;
}
