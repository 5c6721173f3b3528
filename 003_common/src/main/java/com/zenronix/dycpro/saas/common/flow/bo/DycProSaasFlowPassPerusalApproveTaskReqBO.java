/*
 * Request to move an approval flow past a circulation node. It names the task and the business
 * record, the flow center code, the reader by id and name, the business type and an external link.
 * The task and reader ids are Long, while the business id is a String.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;

import lombok.Data;

/**
 * 审批流 - 审批流过传阅节点入参
 *
 */
@Data
public class DycProSaasFlowPassPerusalApproveTaskReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 4170539128746610953L;
    /**
     * 任务ID
     */
    private Long taskId;
    /**
     * 业务ID
     */
    private String businessId;
    /**
     * 审批流中心编码
     */
    private String centerCode;
    /**
     * 传阅人ID
     */
    private Long readUserId;
    /**
     * 传阅人名称
     */
    private String readUserName;
    /**
     * 业务类型
     */
    private String busiType;
    /**
     * 外部跳转链接
     */
    private String linkUrl;
}
