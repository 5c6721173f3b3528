/*
 * Serializable Lombok data holder for one catalog entry in a cooperation change, with ids, catalog
 * path and level, flags and two decimal rates, nesting into a tree.
 */
package com.zenronix.dycpro.saas.agr.agreement.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class DycProSaasAgrCooperationChngCatalogBO implements Serializable {

    private static final long serialVersionUID = 5025637695566240355L;

    private Long agrCooperationCatalogChngId;

    private Long chngApplyId;

    private Long agrCooperationCatalogId;

    private Long agrObjPrimaryId;

    private Long agrId;

    private Long manageCatalogId;

    private String manageCatalogName;

    private String manageCatalogCode;

    private String manageCatalogPath;

    private Integer manageCatalogLevel;

    private Long manageCatalogParentId;

    private String manageCatalogPathName;

    private Integer delFlag;

    private Integer enableFlag;

    private String enableFlagStr;

    private BigDecimal discountRate;

    private BigDecimal serviceChargeRate;

    /**
     * These are child entries of the same type. Lombok's generated equals, hashCode and toString
     * recurse through this list, so the tree must not contain cycles.
     */
    private List<DycProSaasAgrCooperationChngCatalogBO> children;

}
