// Stand-in for the workflow engine's step approve settings (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacStepApproveAbilityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 环节控制 */
    private ControlType controlType;

    /** 退回环节 */
    private ReturnPhase returnPhase;
}
