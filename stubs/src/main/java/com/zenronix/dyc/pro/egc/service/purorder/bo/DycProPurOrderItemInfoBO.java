// Stand-in for the order service's purchase-demand API: data object DycProPurOrderItemInfoBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.bo;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceBO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class DycProPurOrderItemInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String skuId;
    private List<DycProBomOrderLadderPriceBO> ladderPriceList;
    private String skuCode;
    private BigDecimal purchaseCount;
    private String extSkuId;
    private String catalogId;
    private String supplierId;
    private String purItemId;
    private BigDecimal purchaseFee;
    private BigDecimal incrQuantity;
    private BigDecimal miniQuantity;
    private String leadDays;
    private String factoryBrand;
    private String model;
    private String unitDigit;
}
