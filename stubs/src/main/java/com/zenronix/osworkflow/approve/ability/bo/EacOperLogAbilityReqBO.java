// Stand-in for the workflow engine's add-operation-record request (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacOperLogAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private Long taskId;

    /** 操作人ID */
    private String userId;

    /** 操作人名称 */
    private String userName;

    /** 操作 */
    private String action;
}
