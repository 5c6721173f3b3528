// Stand-in for the workflow engine's approve-task request (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class EacApproveAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<EacApproveAbilityReqInfoBO> data;
}
