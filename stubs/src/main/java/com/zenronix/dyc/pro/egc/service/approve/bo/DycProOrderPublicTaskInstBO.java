// Stand-in for the order service's waiting business-flow task (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.approve.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProOrderPublicTaskInstBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 任务ID */
    private String taskInstId;

    /** 流程实例ID */
    private String procInstId;
}
