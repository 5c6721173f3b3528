// Stand-in for the workflow engine's delete-instance request (outside code, not available here).
package com.zenronix.osworkflow.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DeleteProcInstSingleReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 流程实例ID */
    private String procInstId;
}
