// Stand-in for the workflow engine's join-signer item (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EacJoinSignTaskAbilityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 当前任务ID */
    private Long taskId;

    /** 操作人ID */
    private Long userId;

    /** 被加签人ID */
    private String joinUserId;

    /** 被加签人名称 */
    private String joinUserName;

    /** 被加签人机构ID */
    private String joinOrgId;

    /** 被加签人机构名称 */
    private String joinOrgName;

    /** 加签原因 */
    private String content;

    /** beforeJoin 前加签 / afterJoin 后加签 */
    private String joinType;
}
