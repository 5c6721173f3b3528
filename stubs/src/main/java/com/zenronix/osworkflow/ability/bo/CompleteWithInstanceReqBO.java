// Stand-in for the workflow engine's complete-task request (outside code, not available here).
package com.zenronix.osworkflow.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class CompleteWithInstanceReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private String taskId;

    /** 流程变量 */
    private Map<String, Object> variables;
}
