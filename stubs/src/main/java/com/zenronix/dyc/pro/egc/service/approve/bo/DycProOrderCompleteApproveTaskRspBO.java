// Stand-in for the order service's approval-result notice answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderCompleteApproveTaskRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    /** 审批结束后待推进的业务流程任务 */
    private List<DycProOrderPublicTaskInstBO> taskInsts;
}
