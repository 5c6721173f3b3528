/*
 * Carries the result of a purchase-order goods query: order-level totals, the goods grouped by
 * supplier as DycProSaasPurOrderSupplierGoodsBO entries, and header fields such as the order name,
 * number, status, creator, purchaser and the higher-level purchasing organisation and buyer. It
 * inherits the common API response fields from DycProBaseApiRspBO. The class computes and checks
 * nothing, so every total and name is whatever the caller sets.
 */
package com.zenronix.dycpro.saas.order.purOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates accessors, toString, equals and hashCode; callSuper = true makes equals and
 * hashCode also compare the inherited response fields, so two responses with the same order data
 * but different base fields are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasPurOrderGoodsQryRspBO extends DycProBaseApiRspBO {
    private static final long                            serialVersionUID = 1L;

    /**
     * Identifier of the purchase order the goods belong to; as a Long it stays null, not zero,
     * when unset.
     */
    private Long                                         purOrderId;

    /**
     * 商品总件数
     */
    private Integer                                      totalCount;

    /**
     * 总金额
     */
    private BigDecimal                                   totalAmount;

    /**
     * 供应商商品信息
     */
    private List<DycProSaasPurOrderSupplierGoodsBO> supplierGoodsList;

    /*
     *采购单名称
     * */
    private String                                      purOrderName;

    /*
     *采购单编号
     * */
    private String                                      purOrderNo;

    /*
     *BOM单编号
     * */
    private String                                      bomOrderNo;

    /**
     * 父单状态
     * */
    private String                                      statusName;

    /*
     *创建时间
     * */
    private String                                      createTime;

    /*
     *创建人
     * */
    private String                                      createUserName;


    /*
     *采购人
     * */
    private String                                      purchaseUserName;

    /**
     * 商品总数量
     * */
    private String                                      goodsNum;

    /**
     *  采购单总金额
     * */
    private String                                      totalFee;

    /**
     * 商品编号集合
     * */
    List<String> skuList;

    /**
     *采购人Id
     * */
    private String purchaseUserId;


    /*
    *  采购机构ID
    *  */
    private String  purchaseOrgId;

    /*
    *  采购机构名称
    *  */
    private String purchaseOrgName;


    /**
     * 上级寻源机构id
     */
    private String purchaseCgOrgId;

    /**
     *上级采购员Id
     */
    private String purchaseCgUserId;
    /**
     *上级采购员名称
     */
    private String purchaseCgUserName;

}
