/*
 * Carries the input for handing an approval task over to another party: the receiving user,
 * organisation and company identities, plus the task id, centre code, opinion text, acting
 * approver id, business type and business object id. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 审批任务转办入参
 *
 */
@Data
public class DycProSaasFlowTransforApproveTaskReqBO implements Serializable {
    /**
     * A fixed version id keeps serialized instances compatible across builds as long as the field
     * set is unchanged.
     */
    private static final long serialVersionUID = 5814986472591099320L;
    /**
     * 转办用户ID
     */
    private String transferUserId;
    /**
     * 转办用户名称
     */
    private String transferUserName;
    /**
     * 转办单位ID
     */
    private String transferOrgId;
    /**
     * 转办单位名称
     */
    private String transferOrgName;
    /**
     * 转办单位路径
     */
    private String transferOrgPath;
    /**
     * 转办主体ID
     */
    private String transferCompanyId;
    /**
     * 转办主体名称
     */
    private String transferCompanyName;
    /**
     * 任务id
     */
    private Long taskId;
    /**
     * 中心编码
     */
    private String centerCode;
    /**
     * 审批意见
     */
    private String content;
    /**
     * 审批人id
     */
    private Long userId;
    /**
     * 业务类型
     */
    private String busiType;
    /**
     * 业务ID
     */
    private Long objId;
}
