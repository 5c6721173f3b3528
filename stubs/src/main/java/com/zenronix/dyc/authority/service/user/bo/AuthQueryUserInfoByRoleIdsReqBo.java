// Stand-in for the authority service's user-by-role API: data object AuthQueryUserInfoByRoleIdsReqBo (outside code, not available here).
package com.zenronix.dyc.authority.service.user.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AuthQueryUserInfoByRoleIdsReqBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long companyId;
    private List<Long> roleIds;
}
