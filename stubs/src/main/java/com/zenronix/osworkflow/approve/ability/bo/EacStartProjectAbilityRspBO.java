// Stand-in for the workflow engine's start-approval response (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class EacStartProjectAbilityRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode;

    private String respDesc;

    /** 启动的审批实例，与业务ID列表一一对应 */
    private List<EacStartProjectAbilityDataBO> data;
}
