// Stand-in for the authority service's user-by-role API: interface AuthQueryUserInfoByRoleIdsService (outside code, not available here).
package com.zenronix.dyc.authority.service.user;

import com.zenronix.dyc.authority.service.user.bo.AuthQueryUserInfoByRoleIdsReqBo;
import com.zenronix.dyc.authority.service.user.bo.AuthQueryUserInfoByRoleIdsRspBo;

public interface AuthQueryUserInfoByRoleIdsService {
    AuthQueryUserInfoByRoleIdsRspBo queryRoleUser(AuthQueryUserInfoByRoleIdsReqBo reqBO);
}
