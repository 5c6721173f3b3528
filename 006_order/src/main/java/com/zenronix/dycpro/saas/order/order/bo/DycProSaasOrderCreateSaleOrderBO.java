/*
 * One sale order produced by order creation: its id and number, the total sale amount as
 * BigDecimal, and the order source as a boxed Integer.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 下单生成的销售单
 */
@Data
public class DycProSaasOrderCreateSaleOrderBO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 销售单ID
     */
    private Long saleOrderId;
    /**
     * 销售单编码
     */
    private String saleOrderNo;
    /**
     * 销售总金额
     */
    private BigDecimal totalSaleFee;
    /**
     * 订单来源
     */
    private Integer orderSource;
}
