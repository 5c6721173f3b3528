/*
 * Serializable holder for one application-scope entry in an agreement change, linking the change
 * application, the original scope, the agreement and an organisation. Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.dycpro.saas.agr.agreement.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DycProSaasAgrApplicationScopeChngBO implements Serializable {
    private static final long serialVersionUID = -1891685728878997133L;
    private Long applicationScopeChngId;
    private Long chngApplyId;
    private Long applicationScopeId;
    private Long agrObjPrimaryId;
    private Long agrId;
    private Integer applicationType;
    private Long applicationScopeOrgId;
    private String applicationScopeOrgCode;
    private String applicationScopeOrgName;
    private String applicationScopeOrgTreePath;
}
