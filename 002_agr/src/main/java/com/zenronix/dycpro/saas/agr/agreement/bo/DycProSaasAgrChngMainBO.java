/*
 * Serializable agreement change record: the change application and agreement ids, the change type,
 * and lists of application scope changes and cooperation catalog changes. The agreement audit list
 * page response returns rows of this type.
 */
package com.zenronix.dycpro.saas.agr.agreement.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 协议变更主信息BO
 */
@Data
public class DycProSaasAgrChngMainBO implements Serializable {

    private static final long serialVersionUID = -6021377245823046127L;
    /**
     * 变更申请ID
     */
    private Long chngApplyId;
    /**
     * 协议对象唯一ID
     */
    private Long agrObjPrimaryId;
    /**
     * 协议ID
     */
    private Long agrId;
    /**
     * 变更类型
     */
    private Integer chngType;
    /**
     * 适用范围变更信息
     */
    private List<DycProSaasAgrApplicationScopeChngBO> applicationScopeChngList;
    /**
     * 合作目录变更信息
     */
    private List<DycProSaasAgrCooperationChngCatalogBO> cooperationChngCatalogList;
}
