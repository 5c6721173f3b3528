/*
 * Asks for the main account of the logged-in user, narrowed by a set of role codes. Equality
 * includes the inherited user fields because callSuper is true.
 */
package com.zenronix.dycpro.saas.order.account.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Set;

/**
 * 根据登录用户查询主账户信息请求对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasAccountQryMainAccountByLoginUserReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    /**
     * 用户角色编码集合
     */
    private Set<String> roleCodeSet;
}
