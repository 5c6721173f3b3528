// Stand-in for the commodity service's transfer notice answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommTransforApproveTaskRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;
}
