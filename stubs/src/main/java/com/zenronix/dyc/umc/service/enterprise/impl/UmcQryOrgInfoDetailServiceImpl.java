// Stand-in for the user center's organisation detail API (outside code, not available here): answers from UmcOrgStore.
package com.zenronix.dyc.umc.service.enterprise.impl;

import com.zenronix.dyc.umc.service.enterprise.UmcQryOrgInfoDetailService;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcOrgInfoBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoDetailReqBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoDetailRspBo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UmcQryOrgInfoDetailServiceImpl implements UmcQryOrgInfoDetailService {

    @Autowired
    private UmcOrgStore store;

    /** 机构不存在时答空 */
    @Override
    public UmcQryOrgInfoDetailRspBo qryOrgInfoDetail(UmcQryOrgInfoDetailReqBo reqBO) {
        UmcOrgInfoBo org = store.getOrg(reqBO.getOrgId());
        if (org == null) {
            return null;
        }
        UmcQryOrgInfoDetailRspBo rspBo = new UmcQryOrgInfoDetailRspBo();
        rspBo.setOrgType(org.getOrgType() == null ? null : Long.valueOf(org.getOrgType()));
        rspBo.setParentId(org.getParentId());
        return rspBo;
    }
}
