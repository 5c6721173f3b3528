/*
 * Request for DealRejectSaleOrder, carrying the sale order ID, operType, workflow task ID and
 * process instance ID alongside the inherited user info.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;

@Data
public class DycProSaasOrderDealRejectSaleOrderReqBO extends DycProBaseUserInfoBO {
    private static final long serialVersionUID = 8294444461699800860L;
    private Long saleOrderId;
    private Integer operType;
    private String taskId;
    private String procInstId;

}
