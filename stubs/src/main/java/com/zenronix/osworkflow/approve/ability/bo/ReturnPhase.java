// Stand-in for the workflow engine's step return options (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ReturnPhase implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 所有已执行的环节任选其一退回 */
    private Boolean isAllLink = false;

    /** 上一环节 */
    private Boolean isBeforeLink = false;

    /** 终止流程 */
    private Boolean isStopLink = false;

    /** 发起环节 */
    private Boolean isInitiateLink = false;
}
