/*
 * Paged request for the agreement audit list. It adds no filters beyond the inherited paging and
 * user fields, and its equality includes those fields.
 */
package com.zenronix.dycpro.saas.agr.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 协议审批列表分页查询请求BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasAgrQryAuditListPageReqBO extends DycProBaseManagePageReqBO {

    private static final long serialVersionUID = 3520984412807931655L;
}
