/*
 * Request to generate an acceptance order: the sale order, order and supplier ids, the order
 * source code and the flow task id. Because callSuper is false, two requests with equal ids but
 * different operators compare equal.
 */
package com.zenronix.dycpro.saas.order.inspOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 验收单生成入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderCreateInspOrderReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 4781798933497372920L;

    /**
     * 销售单id
     */
    private Long saleOrderId;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 订单来源
     */
    private Integer orderSource;

    /**
     * 流程任务id
     */
    private String taskId;
}
