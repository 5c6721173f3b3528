// Stand-in for the commodity service's audit list API (outside code, not available here): the audit packages its store handed out, newest first, by busiType, paged.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommQueryAuditListPageService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommPublicProcTaskInstBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryAuditListPageReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryAuditListPageRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@Service
public class DycProCommQueryAuditListPageServiceImpl implements DycProCommQueryAuditListPageService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommQueryAuditListPageRspBO queryAuditListPage(DycProCommQueryAuditListPageReqBO reqBO) {
        DycProCommQueryAuditListPageRspBO rspBO = new DycProCommQueryAuditListPageRspBO();
        int pageNo = reqBO.getPageNo() == null ? 1 : reqBO.getPageNo();
        int pageSize = reqBO.getPageSize() == null ? 10 : reqBO.getPageSize();
        if (pageNo < 1 || pageSize < 1) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("分页参数错误");
            return rspBO;
        }
        List<DycProCommPublicProcTaskInstBO> all = store.getAuditPackages().stream()
                .filter(a -> reqBO.getBusiType() == null || reqBO.getBusiType().equals(a.getBusiType()))
                .collect(Collectors.toCollection(ArrayList::new));
        Collections.reverse(all);
        rspBO.setRows(all.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).collect(Collectors.toList()));
        rspBO.setPageNo(pageNo);
        rspBO.setRecordsTotal(all.size());
        rspBO.setTotal((all.size() + pageSize - 1) / pageSize);
        return rspBO;
    }
}
