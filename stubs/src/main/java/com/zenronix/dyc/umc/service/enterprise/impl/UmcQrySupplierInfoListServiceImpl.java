// Stand-in for the user center's supplier list API (outside code, not available here): answers the asked suppliers held in UmcOrgStore.
package com.zenronix.dyc.umc.service.enterprise.impl;

import com.zenronix.dyc.umc.service.enterprise.UmcQrySupplierInfoListService;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcEnterpriseInfoBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcOrgInfoBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQrySupplierInfoListReqBO;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQrySupplierInfoListRspBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class UmcQrySupplierInfoListServiceImpl implements UmcQrySupplierInfoListService {

    @Autowired
    private UmcOrgStore store;

    @Override
    public UmcQrySupplierInfoListRspBO qrySupplierInfoList(UmcQrySupplierInfoListReqBO reqBO) {
        UmcQrySupplierInfoListRspBO rspBO = new UmcQrySupplierInfoListRspBO();
        if (reqBO.getSupplierIds() == null || reqBO.getSupplierIds().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("供应商ID不能为空");
            return rspBO;
        }
        rspBO.setRows(reqBO.getSupplierIds().stream().map(store::getOrg).filter(Objects::nonNull)
                .filter(o -> o.getOrgTagIdList() == null || reqBO.getTagId() == null || o.getOrgTagIdList().contains(reqBO.getTagId()))
                .map(o -> {
                    UmcEnterpriseInfoBo info = new UmcEnterpriseInfoBo();
                    BeanUtils.copyProperties(o, info);
                    info.setOrgCode(String.valueOf(o.getOrgId()));
                    return info;
                }).collect(Collectors.toList()));
        return rspBO;
    }
}
