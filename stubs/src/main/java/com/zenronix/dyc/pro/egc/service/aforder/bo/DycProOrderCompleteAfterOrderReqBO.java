// Stand-in for the order service's after-sale order complete request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderCompleteAfterOrderReqBO implements Serializable {

    private static final long serialVersionUID = 5977788039343549597L;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 售后单ID
     */
    private Long afOrderId;

    /**
     * 外部售后服务单号
     */
    private String extAfId;
}
