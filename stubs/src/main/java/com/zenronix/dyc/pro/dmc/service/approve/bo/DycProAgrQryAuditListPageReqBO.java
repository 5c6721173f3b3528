// Stand-in for the agreement service's audit list request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProAgrQryAuditListPageReqBO extends DycProBaseManagePageReqBO {

    private static final long serialVersionUID = 1L;
}
