// Stand-in for the workflow engine's suspend-approval request (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacRuInstAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 审批实例ID */
    private String approveInstId;
}
