// Stand-in for the order service's sale order item row (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProOrderSaleOrderOfItemDimensionApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long saleOrderId;

    private String saleOrderNo;

    private String skuId;

    private String skuExtSkuId;

    private BigDecimal purchaseCount;

    private String accountNo;

    private String accountName;

    private String skuMainPic;
}
