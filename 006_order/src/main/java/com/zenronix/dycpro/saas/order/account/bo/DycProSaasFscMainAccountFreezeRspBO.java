/*
 * Response to a main-account freeze change, adding to the base result the approval process
 * instance ID and a flag for whether approval started.
 */
package com.zenronix.dycpro.saas.order.account.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 主账户冻结响应对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasFscMainAccountFreezeRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    /**
     * 审批流程实例ID
     */
    private String procInstId;

    /**
     * 是否启动了审批流程
     */
    private Boolean approvalStarted;
}
