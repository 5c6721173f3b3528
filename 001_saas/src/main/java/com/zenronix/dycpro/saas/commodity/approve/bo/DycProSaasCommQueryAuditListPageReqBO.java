/*
 * Paged request for the commodity audit list. It inherits the paging and user fields and adds only
 * a business type filter, and its equals and toString include the inherited fields.
 */
package com.zenronix.dycpro.saas.commodity.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 商品审核列表查询入参
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ToString(callSuper = true)
public class DycProSaasCommQueryAuditListPageReqBO extends DycProBaseManagePageReqBO {

    private static final long serialVersionUID = -8031546920786163377L;
    /**
     * 业务类型
     */
    private String busiType;
}
