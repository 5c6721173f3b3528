// Stand-in for the order service's pre-order confirm request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderConfirmPreOrderApiReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long saleOrderId;
}
