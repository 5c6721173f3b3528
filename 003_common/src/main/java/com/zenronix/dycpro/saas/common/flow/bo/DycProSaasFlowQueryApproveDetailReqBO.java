/*
 * Query for an approval's process detail, selected by approval center code and the ID of the
 * approved data.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 审批流 - 获取审批详情的审批流程详情查询入参
 */
@Data
public class DycProSaasFlowQueryApproveDetailReqBO implements Serializable {

    private static final long serialVersionUID = -5720548066769022724L;

    /**
     * 审批流中心编码
     */
    private String centerCode;

    /**
     * 数据ID
     */
    private Long dataId;
}
