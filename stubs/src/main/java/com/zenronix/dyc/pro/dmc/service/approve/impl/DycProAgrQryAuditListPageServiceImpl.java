// Stand-in for the agreement service's audit list (outside code, not available here): pages the changes and confirmations sent into approval.
package com.zenronix.dyc.pro.dmc.service.approve.impl;

import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainBO;
import com.zenronix.dyc.pro.dmc.service.agreement.impl.DycProAgrStore;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProAgrQryAuditListPageService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQryAuditListPageReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQryAuditListPageRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProAgrQryAuditListPageServiceImpl implements DycProAgrQryAuditListPageService {

    @Autowired
    private DycProAgrStore store;

    @Override
    public DycProAgrQryAuditListPageRspBO qryAuditListPage(DycProAgrQryAuditListPageReqBO reqBO) {
        DycProAgrQryAuditListPageRspBO rspBO = new DycProAgrQryAuditListPageRspBO();
        int pageNo = reqBO.getPageNo() == null || reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo();
        int pageSize = reqBO.getPageSize() == null || reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize();
        List<DycProAgrChngMainBO> audits = new ArrayList<>(store.getAudits());
        int from = Math.min((pageNo - 1) * pageSize, audits.size());
        rspBO.setRows(audits.subList(from, Math.min(from + pageSize, audits.size())));
        rspBO.setPageNo(pageNo);
        rspBO.setRecordsTotal(audits.size());
        rspBO.setTotal((audits.size() + pageSize - 1) / pageSize);
        return rspBO;
    }
}
