// Stand-in for the order service's BOM-order API: data object DycProBomOrderRelCancelReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBomOrderRelCancelReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bomOrderStatus;
    private Long id;
    private String cancelFlag;
    private Long orderId;
    private String bomOrderNo;
    private Long bomOrderId;
    private String bomOrderDesc;
    private String bomCancelDesc;
}
