// Stand-in for the order service's BOM-order API: data object DycProBomOrderUpdateStatusReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class DycProBomOrderUpdateStatusReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long bomOrderId;
    private Integer staus;
    private Date finishTime;
    private Date readyFinishTime;
    private Long orderId;
    private String orderNo;
    private String bomOrderStatus;
    private String bomOrderDesc;
    private List<Long> purchaseFlagDetailIds;
    private Long relId;

    private String bomOrderNo;

    private String cancelFlag;

    private String bomCancelDesc;

    private Date updateTime;
}
