/*
 * Request for the pool-supplier page query, naming the pool, an optional supplier name filter and
 * which supplier set to list; page number and size are inherited from the base request.
 */
package com.zenronix.dycpro.saas.commodity.pool.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * callSuper = true makes equality and hash code also include the inherited paging fields.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ToString
public class DycProSaasPoolRelationSupplierQryListPageReqBO extends DycProBaseManagePageReqBO {
    private static final long serialVersionUID = 5917118651169474391L;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 商品池id
     */
    private Long poolId;

    /**
     * 查询类型
     * 1：查询待关联供应商
     * 2：查询已关联供应商
     */
    private Integer qryFlag;
}
