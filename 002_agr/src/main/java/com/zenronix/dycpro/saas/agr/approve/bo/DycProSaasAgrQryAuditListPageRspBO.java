/*
 * Paged response of the agreement audit list, typed so that each row on a page is a
 * DycProSaasAgrChngMainBO change record.
 */
package com.zenronix.dycpro.saas.agr.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import com.zenronix.dycpro.saas.agr.agreement.bo.DycProSaasAgrChngMainBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 协议审批列表分页查询响应BO
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasAgrQryAuditListPageRspBO extends DycProBaseManagePageRspBO<DycProSaasAgrChngMainBO> {

    private static final long serialVersionUID = -2874162650947213318L;
}
