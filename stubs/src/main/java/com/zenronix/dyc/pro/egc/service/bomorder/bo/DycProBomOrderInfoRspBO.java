// Stand-in for the order service's BOM-order API: data object DycProBomOrderInfoRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class DycProBomOrderInfoRspBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long bomOrderId;
    private String bomOrderNo;
    private Integer staus;
    private Date readyNoticeTime;
    private String supplierName;
    private String purUserId;
    private String purUserName;
    private String purchaseUserId;
    private String purchaseUserName;
}
