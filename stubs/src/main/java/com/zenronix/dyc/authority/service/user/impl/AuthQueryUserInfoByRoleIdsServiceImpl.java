// Stand-in for the authority service's user-by-role API (outside code, not available here): answers the company's users held in DycProOrderStore's org users.
package com.zenronix.dyc.authority.service.user.impl;

import com.zenronix.dyc.authority.service.user.AuthQueryUserInfoByRoleIdsService;
import com.zenronix.dyc.authority.service.user.bo.AuthQueryUserInfoByRoleIdsReqBo;
import com.zenronix.dyc.authority.service.user.bo.AuthQueryUserInfoByRoleIdsRspBo;
import com.zenronix.dyc.authority.service.user.bo.AuthRoleUserInfoBo;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Collections;
import java.util.stream.Collectors;

@Service
public class AuthQueryUserInfoByRoleIdsServiceImpl implements AuthQueryUserInfoByRoleIdsService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public AuthQueryUserInfoByRoleIdsRspBo queryRoleUser(AuthQueryUserInfoByRoleIdsReqBo reqBO) {
        AuthQueryUserInfoByRoleIdsRspBo rspBo = new AuthQueryUserInfoByRoleIdsRspBo();
        if (reqBO.getCompanyId() == null || reqBO.getRoleIds() == null || reqBO.getRoleIds().isEmpty()) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("单位和角色不能为空");
            return rspBo;
        }
        rspBo.setRows(store.getOrgUsers().getOrDefault(reqBO.getCompanyId(), Collections.emptyList()).stream().map(u -> {
            AuthRoleUserInfoBo user = new AuthRoleUserInfoBo();
            user.setUserId((Long) u[0]);
            return user;
        }).collect(Collectors.toList()));
        return rspBo;
    }
}
