// Stand-in for the authority service's user-by-role API: data object AuthQueryUserInfoByRoleIdsRspBo (outside code, not available here).
package com.zenronix.dyc.authority.service.user.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class AuthQueryUserInfoByRoleIdsRspBo extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
    private List<AuthRoleUserInfoBo> rows;
}
