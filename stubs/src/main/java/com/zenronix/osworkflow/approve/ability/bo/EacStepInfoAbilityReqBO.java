// Stand-in for the workflow engine's step-settings request (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class EacStepInfoAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID列表 */
    private List<Long> taskIds;
}
