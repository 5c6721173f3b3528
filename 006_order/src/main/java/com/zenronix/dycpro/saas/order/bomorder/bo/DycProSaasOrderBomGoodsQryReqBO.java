/*
 * Pages through the goods on one BOM order, found by number or id and narrowed by supplier. The
 * paging values are boxed and may be null, and every id travels as a string.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * BOM单商品查询入参
 */
@Data
public class DycProSaasOrderBomGoodsQryReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BOM单编码
     */
    private String bomOrderNo;
    /**
     * BOM单ID
     */
    private String bomOrderId;
    /**
     * 供应商ID
     */
    private String supplierId;
    /**
     * 页码
     */
    private Integer pageNo;
    /**
     * 每页条数
     */
    private Integer pageSize;
    /**
     * 下单标识（1 仅取外部商品编码，2 已选商品）
     */
    private String order;
}
