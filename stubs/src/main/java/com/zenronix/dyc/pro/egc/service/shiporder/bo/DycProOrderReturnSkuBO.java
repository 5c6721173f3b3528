// Stand-in for the order service's returned SKU of a ship order (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProOrderReturnSkuBO implements Serializable {

    private static final long serialVersionUID = 7183705634666801906L;

    /**
     * 单品ID
     */
    private Long skuId;

    /**
     * 退回数量
     */
    private BigDecimal deductAmount;
}
