/*
 * Paged response of the commodity audit list. It binds the generic page base to
 * DycProSaasCommPublicProcTaskInstBO rows and adds no fields of its own.
 */
package com.zenronix.dycpro.saas.commodity.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 商品审核列表查询出参
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ToString(callSuper = true)
public class DycProSaasCommQueryAuditListPageRspBO extends DycProBaseManagePageRspBO<DycProSaasCommPublicProcTaskInstBO> {

    private static final long serialVersionUID = 6175330958128820931L;
}
