// Stand-in for the order service's acceptance order create response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.insporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderCreateInspOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1368830639854336767L;

    /**
     * 验收单ID
     */
    private Long inspOrderId;

    /**
     * 是否需要流转流程
     */
    private Boolean needDealProcess;
}
