/*
 * Pairs the code and name of the flow node that a business step maps to; Lombok @Data generates
 * accessors, equals and hashCode.
 */
package com.zenronix.dycpro.saas.common.flow.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 流程审批节点配置项（BO）
 */
@Data
public class DycProSaasFlowApproveStepConfigInfoBO implements Serializable {

    /**
     * An explicit UID keeps the serialized form stable across compatible changes.
     */
    private static final long serialVersionUID = 7573481678558368023L;
    /**
     * 当前业务环节对应的流程节点编码
     */
    private String stepConfigCode;
    /**
     * 当前业务环节对应的流程节点名称
     */
    private String stepConfigName;
}
