/*
 * Groups one supplier's goods within a purchase-order goods query result, with that supplier's
 * item count, total amount and per-item DycProSaasPurOrderGoodsInfoBO list; the class only holds
 * values its caller sets.
 */
package com.zenronix.dycpro.saas.order.purOrder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class DycProSaasPurOrderSupplierGoodsBO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 商品供应商ID
     */
    private Long supplierId;

    /**
     * 商品供应商名称
     */
    private String supplierName;

    /**
     * 供应商商品件数
     */
    private Integer goodsCount;

    /**
     * 供应商商品总金额
     */
    private BigDecimal supplierTotalAmount;

    /**
     * 供应商商品列表
     */
    private List<DycProSaasPurOrderGoodsInfoBO> goodsList;
    
}
