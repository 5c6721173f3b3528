// Stand-in for the order service's after-sale message item (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProOrderDealAfOrderMsgAfOrderItemApiBO implements Serializable {

    private static final long serialVersionUID = 3009664599059900571L;

    /**
     * 单品ID
     */
    private Long skuId;

    /**
     * 退货数量
     */
    private BigDecimal returnCount;
}
