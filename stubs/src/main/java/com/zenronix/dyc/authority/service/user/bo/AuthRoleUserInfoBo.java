// Stand-in for the authority service's user-by-role API: data object AuthRoleUserInfoBo (outside code, not available here).
package com.zenronix.dyc.authority.service.user.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class AuthRoleUserInfoBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long userId;
}
