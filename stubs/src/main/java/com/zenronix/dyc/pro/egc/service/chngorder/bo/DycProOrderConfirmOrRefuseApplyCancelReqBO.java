// Stand-in for the order service's cancel-application confirm/refuse request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.chngorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderConfirmOrRefuseApplyCancelReqBO implements Serializable {

    private static final long serialVersionUID = 2777669927769991620L;

    /**
     * 变更单ID
     */
    private Long chngOrderId;

    /**
     * 销售单ID
     */
    private Long saleOrderId;

    /**
     * 外部销售单号
     */
    private String setSaleOrderNoExt;

    /**
     * 操作类型
     */
    private Integer operType;

    /**
     * 订单来源
     */
    private Integer orderSource;

    /**
     * 取消原因
     */
    private String cancelReason;

    /**
     * 拒绝原因
     */
    private String rejectReason;
}
