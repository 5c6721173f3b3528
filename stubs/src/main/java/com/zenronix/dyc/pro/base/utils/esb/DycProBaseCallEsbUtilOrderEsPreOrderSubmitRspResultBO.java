// Stand-in for the maker's e-commerce supplier gateway pre-order submit result (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 电商预订单下单结果
 */
@Data
public class DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspResultBO implements Serializable {

    private static final long serialVersionUID = 2408746824225581640L;

    /**
     * 电商订单号
     */
    private String orderId;

    /**
     * 订单金额
     */
    private BigDecimal orderPrice;
}
