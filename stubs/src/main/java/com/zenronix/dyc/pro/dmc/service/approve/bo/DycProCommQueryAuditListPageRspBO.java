// Stand-in for the commodity service's commodity audit list answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommQueryAuditListPageRspBO extends DycProBaseManagePageRspBO<DycProCommPublicProcTaskInstBO> {

    private static final long serialVersionUID = 1L;

}
