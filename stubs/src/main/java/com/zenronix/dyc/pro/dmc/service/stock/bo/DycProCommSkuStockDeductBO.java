// Stand-in for the commodity service's stock change line (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.stock.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProCommSkuStockDeductBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 单品ID */
    private Long skuId;

    /** 变动数量 */
    private BigDecimal deductAmount;
}
