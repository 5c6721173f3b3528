/*
 * Request to place an e-commerce pre-order: the order, sale order and supplier ids, the
 * third-party order number and a user name, plus the inherited user info. Because callSuper is
 * false, equality covers only these five fields.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 电商预订单下单入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderEsPreOrderCreateServiceReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 5208216302639102524L;

    /**
     * 订单id
     */
    private Long orderId;

    /**
     * 销售单id
     */
    private Long saleOrderId;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 第三方单号
     */
    private String thirdOrder;

    /**
     * 用户名称
     */
    private String userName;
}
