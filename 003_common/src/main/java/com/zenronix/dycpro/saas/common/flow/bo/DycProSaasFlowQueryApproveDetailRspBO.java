/*
 * Response of the approval detail query: the data record and business type, the task id, the
 * result and remark, whether the flow has finished, and the available operations. isFinish is a
 * boxed Boolean, so it can be null as well as true or false.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import java.util.List;

import lombok.Data;

/**
 * 审批流 - 获取审批详情的审批流程详情查询出参
 */
@Data
public class DycProSaasFlowQueryApproveDetailRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = -3902615783404617315L;
    /**
     * 数据ID
     */
    private Long dataId;
    /**
     * 业务类型
     */
    private String busiType;
    /**
     * 任务ID
     */
    private String taskId;
    /**
     * 审批结果
     */
    private String dealResult;
    /**
     * 审批意见
     */
    private String dealRemark;
    /**
     * 审批是否结束
     */
    private Boolean isFinish;
    /**
     * 审批操作
     */
    private List<String> operations;
}
