/*
 * Answers the main-account lookup with an account number and name alongside the inherited response
 * fields. All of these take part in equality since callSuper is true.
 */
package com.zenronix.dycpro.saas.order.account.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 根据登录用户查询主账户信息响应对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasAccountQryMainAccountByLoginUserRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    /**
     * 主账户编号
     */
    private String accountNo;

    /**
     * 主账户名称
     */
    private String accountName;
}
