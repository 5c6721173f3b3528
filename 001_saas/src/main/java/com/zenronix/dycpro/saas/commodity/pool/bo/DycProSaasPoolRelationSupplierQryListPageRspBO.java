/*
 * Paged response of the suppliers linked to a commodity pool. It binds the generic page base to
 * DycProSaasPoolRelationSupplierBO rows and declares no fields of its own.
 */
package com.zenronix.dycpro.saas.commodity.pool.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询商品池关联供应商列表出参
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ToString(callSuper = true)
public class DycProSaasPoolRelationSupplierQryListPageRspBO extends DycProBaseManagePageRspBO<DycProSaasPoolRelationSupplierBO> {

    private static final long serialVersionUID = 2468013579135792468L;
}
