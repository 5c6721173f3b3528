// Stand-in for the commodity service's SKU API: data object DycProCommSkuStockInfoBO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProCommSkuStockInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal unsaleNum;
}
