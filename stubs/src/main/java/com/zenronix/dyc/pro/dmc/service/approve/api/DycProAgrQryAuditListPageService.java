// Stand-in for the agreement service's audit list API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQryAuditListPageReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProAgrQryAuditListPageRspBO;

public interface DycProAgrQryAuditListPageService {

    DycProAgrQryAuditListPageRspBO qryAuditListPage(DycProAgrQryAuditListPageReqBO reqBO);
}
