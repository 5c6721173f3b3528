/*
 * Serializable value object describing one supplier's quote line for an inquiry item: the ids
 * linking it to the quote, the item and the request, the quote round, the quantity, unit and total
 * price, fees, discount rate and a chosen flag. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString over every field.
 */
package com.zenronix.dycpro.saas.ssc.consult.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 询价报价明细信息
 */

@Data
public class DycProSaasSscConsultQuoteItemInfoBO implements Serializable {

    /**
     * Pinned so that serialized instances stay readable after recompiling; change it only when the
     * serialized form is meant to break.
     */
    private static final long serialVersionUID = 3336612186679019141L;

    /**
     * id
     */
    private Long quoteItemId;

    /**
     * 报价单id
     */
    private Long quoteId;

    /**
     * 询价明细id
     */
    private Long consultItemId;

    /**
     * 申请单id
     */
    private Long consultId;

    /**
     * 报价轮次
     */
    private Integer quoteTurn;

    /**
     * 供应商id
     */
    private Long supplierId;

    /**
     * 供应商Name
     */
    private String supplierName;

    /**
     * 采购数量
     */
    private BigDecimal purchaseQuantity;

    /**
     * 报价
     */
    private BigDecimal quotePrice;

    /**
     * 总价
     */
    private BigDecimal quoteTotalAmount;

    /**
     * 备注
     */
    private String quoteDesc;

    /**
     * 删除标识
     */
    private Integer delFlag;

    /**
     * 递价落选费
     */
    private BigDecimal dropFee;

    /**
     * 折扣率（%）
     */
    private BigDecimal discountRate;

    /**
     * 是否中选
     */
    private Integer isChosen;
}
