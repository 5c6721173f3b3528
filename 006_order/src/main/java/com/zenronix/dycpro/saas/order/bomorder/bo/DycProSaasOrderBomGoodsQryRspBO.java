/*
 * Returns the result of a BOM goods query: the order number, totals, SKU rows grouped per
 * supplier, exception text and the changed SKU list. These sit on top of the base API response
 * fields.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * saas-BOM调用查询商品信息响应参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasOrderBomGoodsQryRspBO extends DycProBaseApiRspBO {
    /**
     * Because callSuper is true, equals and hashCode also compare the inherited response fields.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BOM订单号
     */
    private String bomOrderNo;
    /**
     * 总商品数
     */
    private Integer totalCount;
    /**
     * 应采购总金额
     */
    private BigDecimal totalAmount;

    /**
     * 供应商商品列表
     */
    private List<DycProSaasOrderBomSupplierGoodsBO> supplierGoodsList;

    /**
     * 异常信息
     */
    private String exceptionInfo;
    /**
     * 变更后销售清单
     */
    List<String> skuList;

}
