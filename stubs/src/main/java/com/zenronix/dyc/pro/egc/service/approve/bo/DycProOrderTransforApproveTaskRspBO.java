// Stand-in for the order service's transfer notice answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderTransforApproveTaskRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;
}
