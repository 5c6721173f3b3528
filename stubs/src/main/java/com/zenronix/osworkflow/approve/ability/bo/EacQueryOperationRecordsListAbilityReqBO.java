// Stand-in for the workflow engine's operation-records query (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacQueryOperationRecordsListAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 流程实例ID */
    private String procInstId;

    private Integer pageNo;

    private Integer pageSize;
}
