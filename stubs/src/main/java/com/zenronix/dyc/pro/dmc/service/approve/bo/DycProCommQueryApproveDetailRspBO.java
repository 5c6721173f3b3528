// Stand-in for the commodity service's approval-detail query answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommQueryApproveDetailRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    /** 数据ID */
    private Long dataId;

    /** 业务类型 */
    private String busiType;

    /** 最近一次告知的任务ID */
    private String taskId;

    /** 审批结果 */
    private String dealResult;

    /** 审批意见 */
    private String dealRemark;

    /** 审批是否结束 */
    private Boolean isFinish;

    /** 对该审批所做的操作，依次为 操作:对象 */
    private List<String> operations;
}
