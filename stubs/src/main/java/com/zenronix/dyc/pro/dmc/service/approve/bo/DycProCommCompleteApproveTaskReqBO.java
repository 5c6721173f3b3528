// Stand-in for the commodity service's approval-result notice request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommCompleteApproveTaskReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private String taskInstId;

    /** 业务类型 */
    private String busiType;

    /** 数据ID */
    private Long objId;

    /** 对象类型 */
    private Integer objType;

    /** 审批是否结束 */
    private Boolean isFinish;

    /** 环节结论 */
    private String linkJudge;

    /** 审批结果 */
    private String dealResult;

    private Long dealUserId;

    private String dealUserName;

    private Long dealUserOrgId;

    private String dealUserOrgName;

    private String dealUserOrgPath;

    private Long dealUserCompanyId;

    private String dealUserCompanyName;

    /** 审批意见 */
    private String dealRemark;

    private String dataRemark;

    private Long dataApprovalUserId;

    private String dataApprovalUserName;
}
