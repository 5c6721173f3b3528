// Stand-in for the agreement service's audit list response (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProAgrQryAuditListPageRspBO extends DycProBaseManagePageRspBO<DycProAgrChngMainBO> {

    private static final long serialVersionUID = 1L;
}
