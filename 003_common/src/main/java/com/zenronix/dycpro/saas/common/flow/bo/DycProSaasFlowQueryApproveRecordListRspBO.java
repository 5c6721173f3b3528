/*
 * Response that lists the approval records of a process instance. Its rows hold
 * DycProSaasFlowApproveRecordInfoBO entries next to the inherited base response fields.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import java.util.List;

import lombok.Data;

/**
 * 审批流 - 审批记录查询出参
 */
@Data
public class DycProSaasFlowQueryApproveRecordListRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = -6157338120425379418L;
    /**
     * 审批记录
     */
    private List<DycProSaasFlowApproveRecordInfoBO> rows;
}
