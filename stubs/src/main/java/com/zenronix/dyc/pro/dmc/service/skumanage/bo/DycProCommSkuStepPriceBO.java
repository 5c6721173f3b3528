// Stand-in for the commodity service's SKU API: data object DycProCommSkuStepPriceBO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProCommSkuStepPriceBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String stepStartNum;
    private String stepEndNum;
    private BigDecimal supplierPrice;
    private BigDecimal salePrice;
    private BigDecimal stepNum;
}
