// Stand-in for the workflow engine's start-approval request (outside code, not available here).
package com.zenronix.osworkflow.approve.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
public class EacStartProjectAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 系统编码 */
    private String sysCode;

    /** 流程定义KEY */
    private String procDefKey;

    /** 分区键 */
    private String partitionKey;

    /** 业务类型 */
    private String businessType;

    /** 业务ID列表，每个业务ID启动一个审批实例 */
    private List<String> businessIdList;

    /** 发起人ID */
    private String userId;

    /** 发起人名称 */
    private String userName;

    /** 发起人机构ID */
    private String orgId;

    /** 发起人机构名称 */
    private String orgName;

    /** 备注 */
    private String remark;

    /** 流程变量 */
    private Map<String, Object> variables;
}
