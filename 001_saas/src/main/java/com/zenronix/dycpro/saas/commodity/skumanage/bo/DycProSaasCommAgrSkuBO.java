/*
 * Serializable agreement SKU record that groups a SKU's id, name and shelving mode with its
 * agreement, price, pictures and after-sale terms as nested objects. skuId is documented as
 * required on update, but nothing in this class enforces that, so callers must set it themselves.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.ToString;

/**
 * 协议sku信息
 */
@Data
@ToString
public class DycProSaasCommAgrSkuBO implements Serializable {

    private static final long serialVersionUID = -2718350746128374501L;
    /**
     * skuID（修改时必传）
     */
    private Long skuId;
    /**
     * sku名称
     */
    private String skuName;
    /**
     * 上架方式
     */
    private Integer onShelveWay;
    /**
     * 协议主体信息
     */
    private DycProSaasCommAgrMainBO agrInfo;
    /**
     * sku价格
     */
    private DycProSaasCommSkuPriceApiBO skuPrice;
    /**
     * sku图片
     */
    private List<DycProSaasCommSkuPicApiBO> skuPicList;
    /**
     * sku售后信息
     */
    private DycProSaasCommSkuAfterSaleInfoApiBO skuAfterSaleInfo;
}
