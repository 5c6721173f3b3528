/*
 * Paged response of acceptance orders for settlement. Each row is a
 * DycProSaasOrderInspOrderEsApiBO with its lines and amounts.
 */
package com.zenronix.dycpro.saas.order.inspOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 验收单分页列表查询出参（结算用）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderQryInspOrderListPageForFscRspBO extends DycProBaseManagePageRspBO<DycProSaasOrderInspOrderEsApiBO> {

    private static final long serialVersionUID = 7330304642890980146L;
}
