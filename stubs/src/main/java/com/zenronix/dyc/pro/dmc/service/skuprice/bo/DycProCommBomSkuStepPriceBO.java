// Stand-in for the commodity service's price API: data object DycProCommBomSkuStepPriceBO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skuprice.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProCommBomSkuStepPriceBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal marketPrice;
    private BigDecimal supplierPrice;
    private BigDecimal salePrice;
    private String startNumber;
    private String endNumber;
    private Long skuId;
}
