/*
 * Groups BOM goods by supplier: one supplier's id and name, a goods count, an estimated total
 * amount and that supplier's goods list, with Lombok generating accessors, equals, hashCode and
 * toString.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class DycProSaasOrderBomSupplierGoodsBO implements Serializable {

	private static final long serialVersionUID = 1L;
    /**
    * 供应商id
    **/
    private Long supplierId;

    /**
    * 供应商名称
    **/
    private String supplierName;

    /**
    * 物料数量
    **/
    private Integer goodsCount;

    /**
    * 供应商预估金额
    **/
    private BigDecimal supplierTotalAmount;

    /**
    * 当前供应商的商品列表
    **/
    private List<DycProSaasOrderBomGoodsInfoBO> goodsList;
}
