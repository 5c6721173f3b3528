// Stand-in for the workflow engine's transfer-task request (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class EacTransferTaskAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<EacTransferTaskAbilityBO> data;
}
