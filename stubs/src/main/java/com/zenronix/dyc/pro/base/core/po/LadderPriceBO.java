// Stand-in for the maker's price value objects: data object LadderPriceBO (outside code, not available here).
package com.zenronix.dyc.pro.base.core.po;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class LadderPriceBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal price;
    private Integer endQuantity;
    private Integer startQuantity;
}
