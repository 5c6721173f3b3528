// Stand-in for the order service's e-commerce ship message body (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderEsShipMsgBO implements Serializable {

    private static final long serialVersionUID = 7049288871230668859L;

    /**
     * 外部订单号
     */
    private String orderId;

    /**
     * 外部包裹号
     */
    private String packageId;
}
