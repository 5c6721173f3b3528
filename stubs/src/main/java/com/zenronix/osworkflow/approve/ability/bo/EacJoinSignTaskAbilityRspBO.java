// Stand-in for the workflow engine's join-signer response (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class EacJoinSignTaskAbilityRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode;

    private String respDesc;

    /** 前加签生成的任务 */
    private List<EacJoinSignTaskInfoAbilityBO> taskInfo;
}
