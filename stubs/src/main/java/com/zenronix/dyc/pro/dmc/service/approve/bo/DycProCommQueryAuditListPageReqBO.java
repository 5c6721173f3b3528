// Stand-in for the commodity service's commodity audit list request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommQueryAuditListPageReqBO extends DycProBaseManagePageReqBO {

    private static final long serialVersionUID = 1L;

    private String busiType;
}
