/*
 * Paged request for acceptance orders used in settlement. It declares no filters, and because
 * callSuper is false the inherited paging fields are left out of equals and hashCode.
 */
package com.zenronix.dycpro.saas.order.inspOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 验收单分页列表查询入参（结算用）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderQryInspOrderListPageForFscReqBO extends DycProBaseManagePageReqBO {

    private static final long serialVersionUID = 8130002174255896122L;
}
