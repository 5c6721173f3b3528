// Stand-in for the order service's e-commerce ship order create request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderCreateEsShipOrderReqBO implements Serializable {

    private static final long serialVersionUID = 3493374060124140427L;

    /**
     * 电商发货消息
     */
    private DycProOrderEsShipMsgBO result;
}
