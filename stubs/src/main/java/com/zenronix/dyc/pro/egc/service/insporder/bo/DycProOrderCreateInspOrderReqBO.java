// Stand-in for the order service's acceptance order create request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.insporder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderCreateInspOrderReqBO implements Serializable {

    private static final long serialVersionUID = 5401938444595746743L;

    /**
     * 销售单ID
     */
    private Long saleOrderId;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 订单来源
     */
    private Integer orderSource;
}
