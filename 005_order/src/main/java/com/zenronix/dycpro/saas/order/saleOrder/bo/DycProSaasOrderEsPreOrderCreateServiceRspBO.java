/*
 * Returns an e-commerce pre-order creation outcome: the inherited response fields plus process
 * variables keyed by name. Equality ignores the inherited fields because callSuper is false.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import java.util.Map;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 电商预订单下单出参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderEsPreOrderCreateServiceRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 3796016078762515859L;

    /**
     * 流程变量
     */
    private Map<String, Object> variables;
}
