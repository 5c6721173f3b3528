// Stand-in for the order service's after-sale confirm request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderConfirmAfterOrderReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long afOrderId;
}
