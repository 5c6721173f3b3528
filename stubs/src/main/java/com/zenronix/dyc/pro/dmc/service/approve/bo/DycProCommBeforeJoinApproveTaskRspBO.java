// Stand-in for the commodity service's before-join notice answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommBeforeJoinApproveTaskRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;
}
