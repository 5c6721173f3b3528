/*
 * Request object passed to both notice handlers. Lombok @Data generates its accessors, equals,
 * hashCode and toString, and every field is a nullable wrapper or reference, so callers must check
 * for null before use.
 */
package com.zenronix.dycpro.saas.order.todo.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description SAAS待办通知请求BO
 */
@Data
public class DycProSaasOrderNoFlowTodoNoticeReqBO implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = -34840283960809144L;

    /**
     * 中台token
     */
    private String center;

    /**
     * 共享供应商id
     */
    private Long shareId;

    /**
     * 审批单Code
     */
    private String auditOrderCode;

    /**
     * 待办关联id
     */
    private Long objId;

    /**
     * 待办关联类型
     */
    private Integer objType;

    /**
     * 待办关联创建人id
     */
    private Long objCreateUserId;

    /**
     * 传递过来的用户id
     */
    private Long userId;

    /**
     * 审核人id列表
     */
    private List<Long> auditUserIds;

    /**
     * 批次号
     */
    private String batchNo;

    /**
     * 扩展字段
     */
    private String extJson;

    /**
     * 流程待办标识：true 待办事宜BPM服务处理已办 false 待办事宜应用自行处理已办
     */
    private Boolean flowTodoFlag;

}
