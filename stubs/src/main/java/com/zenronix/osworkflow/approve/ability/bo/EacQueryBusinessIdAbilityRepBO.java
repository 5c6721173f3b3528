// Stand-in for the workflow engine's task business-id query (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacQueryBusinessIdAbilityRepBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private String taskId;

    /** true 查已办任务，false 查待办任务 */
    private Boolean isHistory;
}
