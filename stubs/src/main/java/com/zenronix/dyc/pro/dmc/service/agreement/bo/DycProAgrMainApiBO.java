// Stand-in for the agreement service's agreement main info (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProAgrMainApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agrId;

    private Long agrObjPrimaryId;

    private String agrCode;

    private String enAgrCode;

    private String agrName;

    private Long supplierId;

    private String supplierName;

    private Long managementOrgId;

    private String managementOrgName;

    private Long createUserId;

    private String createUserName;

    private Integer adjustPriceType;

    private Integer tradeMode;
}
