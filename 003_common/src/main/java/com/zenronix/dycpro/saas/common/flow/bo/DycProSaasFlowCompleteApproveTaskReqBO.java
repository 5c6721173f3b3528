/*
 * Request for completing an approval task: the task, the approval result and advice, attachments,
 * and flow variables handed to the process, plus the business record being approved (objId,
 * objType, busiType). The operator's details are inherited from DycProBaseUserInfoBO.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;

import java.util.List;
import java.util.Map;

/**
 * 审批流 - 完成流程入参
 *
 */
@Data
public class DycProSaasFlowCompleteApproveTaskReqBO extends DycProBaseUserInfoBO {

    /**
     * taskId below is a String, while the add-signer request holds taskId as a Long, so callers
     * moving IDs between them must convert.
     */
    private static final long serialVersionUID = -2909623389587943494L;
    /**
     * 任务ID
     */
    private String taskId;

    /**
     * 流程参数（OBJECT传过来的流程参数）
     */
    private Map<String, Object> variables;

    /**
     * 审批结果
     */
    private String approveResult;

    /**
     * 审批意见
     */
    private String approveAdvice;

    /**
     * 附件
     */
    private List<DycProSaasFlowAttachmentInfoBO> attachmentList;

    /**
     * 审批流中心编码
     */
    private String centerCode;

    /**
     * 源数据表主键
     */
    private Long objId;

    /**
     * 对象类型：用户自定义
     */
    private Integer objType;

    /**
     * 业务类型
     */
    private String busiType;

    private String dataRemark;

    private Long dataApprovalUserId;

    private String dataApprovalUserName;

}
