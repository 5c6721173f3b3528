// Stand-in for the order service's change order confirm request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.chngorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderConfirmChngOrderReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long chngOrderId;
}
