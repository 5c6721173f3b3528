// Stand-in for the workflow engine's task business-id answer (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacQueryBusinessIdAbilityRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode;

    private String respDesc;

    /** 业务ID */
    private String businessId;

    /** 环节ID */
    private String stepId;
}
