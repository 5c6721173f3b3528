// Stand-in for the user center's organisation list API (outside code, not available here): reads UmcOrgStore.
package com.zenronix.dyc.umc.service.enterprise.impl;

import com.zenronix.dyc.umc.service.enterprise.UmcQryOrgInfoListService;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcEnterpriseInfoBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListReqBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListRspBo;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class UmcQryOrgInfoListServiceImpl implements UmcQryOrgInfoListService {

    @Autowired
    private UmcOrgStore store;

    @Override
    public UmcQryOrgInfoListRspBo qryOrgList(UmcQryOrgInfoListReqBo reqBo) {
        UmcQryOrgInfoListRspBo rspBo = new UmcQryOrgInfoListRspBo();
        if (reqBo.getOrgIds() == null || reqBo.getOrgIds().isEmpty()) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("机构ID不能为空");
            return rspBo;
        }
        rspBo.setRows(reqBo.getOrgIds().stream().map(store::getOrg).filter(Objects::nonNull).map(org -> {
            UmcEnterpriseInfoBo bo = new UmcEnterpriseInfoBo();
            BeanUtils.copyProperties(org, bo);
            return bo;
        }).collect(Collectors.toList()));
        return rspBo;
    }
}
