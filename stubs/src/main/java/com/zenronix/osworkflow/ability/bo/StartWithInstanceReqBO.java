// Stand-in for the workflow engine's start-process request (outside code, not available here).
package com.zenronix.osworkflow.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class StartWithInstanceReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 系统编码 */
    private String sysCode;

    /** 流程定义KEY */
    private String procDefKey;

    /** 分区键 */
    private String partitonKey;

    /** 业务ID */
    private String businessId;

    /** 流程变量 */
    private Map<String, Object> variables;
}
