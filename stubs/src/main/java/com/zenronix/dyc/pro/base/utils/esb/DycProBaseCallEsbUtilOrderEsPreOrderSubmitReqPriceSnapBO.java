// Stand-in for the maker's e-commerce supplier gateway pre-order submit price snapshot (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 电商预订单价格快照
 */
@Data
public class DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO implements Serializable {

    private static final long serialVersionUID = 159859374251909768L;

    /**
     * 电商单品ID
     */
    private String skuId;

    /**
     * 单价
     */
    private BigDecimal price;
}
