// Stand-in for the order service's sale order item (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProOrderSaleOrderItemApiBO implements Serializable {

    private static final long serialVersionUID = 3024233452047362030L;

    /**
     * 销售明细ID
     */
    private Long saleOrderItemId;

    /**
     * 销售单ID
     */
    private Long saleOrderId;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 单品ID
     */
    private String skuId;

    /**
     * 外部单品ID
     */
    private String skuExtSkuId;

    /**
     * 采购数量
     */
    private BigDecimal purchaseCount;

    /**
     * 采购单价
     */
    private BigDecimal purchasePrice;

    /**
     * 子账户编号
     */
    private String accountNo;
}
