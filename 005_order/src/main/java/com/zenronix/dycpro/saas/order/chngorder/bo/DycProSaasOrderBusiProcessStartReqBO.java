/*
 * Holds the inputs for starting a business process: a process definition key, form variables keyed
 * by name, a system code, a tenant code and an organization ID.
 */
package com.zenronix.dycpro.saas.order.chngorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

/**
 * 流程发起入参
 */
@Data
public class DycProSaasOrderBusiProcessStartReqBO implements Serializable{

    private static final long serialVersionUID = -8471311216367766513L;
    /**
     * 业务流程标识
     */
    private String procDefKey;
    /**
     * 表单参数
     */
    private Map<String,Object> variables;
    /**
     * 系统编码
     */
    private String sysCode;
    /**
     * 租户编码
     */
    private String partitonKey;

    /**
     * Organization ID has no description and is a String, unlike the Long IDs in the sibling
     * request objects.
     */
    private String orgId;
}
