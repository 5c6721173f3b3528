// Stand-in for the commodity service's audit list API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.api;

import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryAuditListPageReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryAuditListPageRspBO;

public interface DycProCommQueryAuditListPageService {

    DycProCommQueryAuditListPageRspBO queryAuditListPage(DycProCommQueryAuditListPageReqBO reqBO);
}
