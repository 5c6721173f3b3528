// Stand-in for the order service's supplier user query API (outside code, not available here): the users DycProOrderStore holds for the organisation.
package com.zenronix.dyc.pro.egc.service.noticeMsg.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.noticeMsg.api.DycEgcAuthQueryUserInfoByRoleIdsService;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.AuthQueryUserInfoReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.AuthQueryUserInfoRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@Service
public class DycEgcAuthQueryUserInfoByRoleIdsServiceImpl implements DycEgcAuthQueryUserInfoByRoleIdsService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public List<AuthQueryUserInfoRspBO> queryRegAccount(AuthQueryUserInfoReqBO reqBO) {
        return store.getOrgUsers().getOrDefault(reqBO.getOrgId(), Collections.emptyList()).stream().map(u -> {
            AuthQueryUserInfoRspBO bo = new AuthQueryUserInfoRspBO();
            bo.setUserId((Long) u[0]);
            bo.setRegAccount((String) u[1]);
            return bo;
        }).collect(Collectors.toList());
    }
}
