// Stand-in for the order service's sale order confirm/refuse request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderConfirmOrRefuseSaleOrderReqBO implements Serializable {

    private static final long serialVersionUID = 4159125082282454651L;

    /**
     * 销售单ID
     */
    private Long saleOrderId;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 确认结果
     */
    private Integer confirmResult;

    /**
     * 拒绝原因
     */
    private String refuseReason;
}
