/*
 * One acceptance order line: the SKU id as a string, the accepted quantity, the sale unit price,
 * the other quantity and a remark. The amounts are BigDecimal, and equals treats 1.0 and 1.00 as
 * different, so use compareTo when comparing values.
 */
package com.zenronix.dycpro.saas.order.inspOrder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 验收单明细
 */
@Data
public class DycProSaasEsIndexMappingInspOrderItemBO implements Serializable {

    private static final long serialVersionUID = 374560500339092016L;

    /**
     * 单品id
     */
    private String skuId;

    /**
     * 验收数量
     */
    private BigDecimal inspCount;

    /**
     * 销售单价
     */
    private BigDecimal salePrice;

    /**
     * 其他数量
     */
    private BigDecimal otherNum;

    /**
     * 备注
     */
    private String remark;
}
