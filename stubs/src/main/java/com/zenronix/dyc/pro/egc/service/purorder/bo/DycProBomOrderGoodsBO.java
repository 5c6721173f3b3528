// Stand-in for the order service's purchase-demand API: data object DycProBomOrderGoodsBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProBomOrderGoodsBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String sku;
    private String modelId;
    private String factoryBrand;
    private String leadDays;
    private BigDecimal miniQuantity;
    private BigDecimal incrQuantity;
    private String description;
}
