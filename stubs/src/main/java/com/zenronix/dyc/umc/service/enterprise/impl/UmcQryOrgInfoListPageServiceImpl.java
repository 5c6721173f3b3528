// Stand-in for the user center's org list page API (outside code, not available here): the held organisations matching the filters, newest first, paged.
package com.zenronix.dyc.umc.service.enterprise.impl;

import com.zenronix.dyc.umc.service.enterprise.UmcQryOrgInfoListPageService;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcOrgInfoBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListPageReqBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListPageRspBo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@Service
public class UmcQryOrgInfoListPageServiceImpl implements UmcQryOrgInfoListPageService {

    @Autowired
    private UmcOrgStore store;

    @Override
    public UmcQryOrgInfoListPageRspBo qryOrgInfoListPage(UmcQryOrgInfoListPageReqBo reqBO) {
        UmcQryOrgInfoListPageRspBo rspBO = new UmcQryOrgInfoListPageRspBo();
        int pageNo = reqBO.getPageNo() == null ? 1 : reqBO.getPageNo();
        int pageSize = reqBO.getPageSize() == null ? 10 : reqBO.getPageSize();
        if (pageNo < 1 || pageSize < 1) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("分页参数错误");
            return rspBO;
        }
        List<UmcOrgInfoBo> orgs = store.getOrgs().stream()
                .filter(o -> reqBO.getOrgName() == null || (o.getOrgName() != null && o.getOrgName().contains(reqBO.getOrgName())))
                .filter(o -> reqBO.getOrgIds() == null || reqBO.getOrgIds().contains(o.getOrgId()))
                .filter(o -> reqBO.getNotInOrgIds() == null || !reqBO.getNotInOrgIds().contains(o.getOrgId()))
                .filter(o -> reqBO.getOrgStatus() == null || reqBO.getOrgStatus().equals(o.getOrgStatus()))
                .filter(o -> reqBO.getOrgType() == null || reqBO.getOrgType().equals(o.getOrgType()))
                .filter(o -> reqBO.getOrgTagIdList() == null || (o.getOrgTagIdList() != null && o.getOrgTagIdList().stream().anyMatch(reqBO.getOrgTagIdList()::contains)))
                .sorted(Comparator.comparing(UmcOrgInfoBo::getCreateTime, Comparator.nullsLast(Comparator.reverseOrder())))
                .collect(Collectors.toList());
        rspBO.setRows(orgs.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList()));
        rspBO.setPageNo(pageNo);
        rspBO.setRecordsTotal(orgs.size());
        rspBO.setTotal((orgs.size() + pageSize - 1) / pageSize);
        return rspBO;
    }
}
