/*
 * Request body for the purchase order goods query: an order id, a sort field name and a list of
 * goods codes, on top of the inherited base fields.
 */
package com.zenronix.dycpro.saas.order.purOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasPurOrderGoodsQryReqBO extends DycProBaseUserInfoBO {
    private static final long serialVersionUID = 1L;
    // 采购单ID
    private Long purOrderId;
    // 排序字段
    private String order;
    // 商品编码
    private List<String> skuList;

}
