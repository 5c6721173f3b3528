/*
 * Holds one SKU row of a BOM goods query: its price and subtotal, order quantity rules, and sale
 * and ban flags. It is a plain serializable data carrier with no logic. The quoted quantity is
 * kept as text, unlike the BigDecimal amounts. Nothing here keeps skuStatusStr in step with
 * skuStatus.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field. BigDecimal
 * fields compare by scale as well as value, so a unitPrice of 10.0 and one of 10.00 make two rows
 * unequal.
 */
@Data
public class DycProSaasOrderBomGoodsInfoBO implements Serializable {
    /**
     * Pinned to 1 so that adding fields keeps old serialized rows readable. Changing a field's
     * type still breaks them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 含税单价
     */
    private BigDecimal unitPrice;
    /**
     * 小计
     */
    private BigDecimal subTotal;
    /**
     * 报价数量
     */
    private String quotedQuantity;
    /**
     * skuId
     */
    private String skuId;
    /**
     * skuCode
     */
    private String skuCode;
    /**
     * 外部skuId
     */
    private String extSkuId;
    /**
     * sku名称
     */
    private String skuName;
    /**
     * 上下架状态:0-下架 1-上架
     */
    private Integer skuStatus;
    /**
     * SKU规格型号
     */
    private String model;
    /**
     * 规格
     */
    private String spec;
    /**
     * sku品牌
     */
    private String factoryBrand;
    /**
     * 品牌
     */
    private String brandName;
    /**
     * 采购提前期
     */
    private String leadDays;
    /**
     * 是否可售该地区：0:不能售卖，1可售卖
     */
    private Integer availableSale;
    /**
     * 是否限购该地区：
     * 1:不能购买 非1可现在
     */
    private Integer areaLimit;
    /**
     * 是否在品类禁售管理中禁售，0否1是
     */
    private Integer skuState;
    /**
     * 计量单位
     */
    private String saleMeasureName;
    /**
     * 最小起订量
     */
    private BigDecimal minQuantity;
    /**
     * 最小增量
     */
    private BigDecimal incrQuantity;
    /**
     * 是否在商品禁售管理中禁售,0否1是
     */
    private Integer bansFlag;

    /**
     * sku状态，前端展示
     */
    private String skuStatusStr;
}
