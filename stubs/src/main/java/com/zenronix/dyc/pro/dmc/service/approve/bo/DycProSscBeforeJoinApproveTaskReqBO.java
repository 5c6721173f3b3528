// Stand-in for the supply service's before-join notice request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSscBeforeJoinApproveTaskReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 加签生成的任务ID */
    private Long taskId;

    /** 业务ID */
    private String businessId;

    /** 被加签人ID */
    private String joinUserId;

    /** 被加签人名称 */
    private String joinUserName;

    /** 原任务ID */
    private Long oldTaskId;
}
