// Stand-in for the agreement service's transfer notice request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.approve.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProAgrTransforApproveTaskReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private Long taskId;

    /** 数据ID */
    private Long objId;

    /** 业务类型 */
    private String busiType;

    /** 操作人ID */
    private Long userId;

    /** 转办用户ID */
    private String transferUserId;

    /** 转办用户名称 */
    private String transferUserName;

    /** 审批意见 */
    private String content;
}
