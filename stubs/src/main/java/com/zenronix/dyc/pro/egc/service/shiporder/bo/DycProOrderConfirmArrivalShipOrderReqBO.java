// Stand-in for the order service's ship order arrival confirm request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycProOrderConfirmArrivalShipOrderReqBO implements Serializable {

    private static final long serialVersionUID = 7749816532135696190L;

    /**
     * 销售单ID
     */
    private Long saleOrderId;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 操作类型 0到货 1拒收
     */
    private Integer operType;

    /**
     * 发货单ID
     */
    private List<Long> shipOrderIdList;
}
