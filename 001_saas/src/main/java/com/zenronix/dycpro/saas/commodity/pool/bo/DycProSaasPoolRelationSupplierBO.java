/*
 * One row of the pool-supplier list, holding the supplier id and name and the linked SKU count,
 * which the implementation fills only for linked-supplier queries.
 */
package com.zenronix.dycpro.saas.commodity.pool.bo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class DycProSaasPoolRelationSupplierBO implements Serializable {
    private static final long serialVersionUID = -6650108363348089102L;
    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 关联商品数量
     */
    private Long relSkuNum;
}
