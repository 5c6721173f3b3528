// Stand-in for the order service's receipt query request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.signOrder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProGetOrderReceiptURLReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;

    private Integer type;

    private String hsn;

    private String supplierId;
}
