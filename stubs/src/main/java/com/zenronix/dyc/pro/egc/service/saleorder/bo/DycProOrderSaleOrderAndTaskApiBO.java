// Stand-in for the order service's sale order with its open task (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class DycProOrderSaleOrderAndTaskApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;

    private Long saleOrderId;

    private String saleOrderNoExt;

    private String busiOrderNo;

    private String supId;

    private String payAmount;

    private String subAccountNo;

    private String userId;

    private String userName;

    private String procInstId;

    private String taskInstId;

    private Date orderCreateTime;

    private String cancelReason;
}
