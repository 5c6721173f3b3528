/*
 * Serializable holder for one SKU's sale properties: its ID, name and a list of property entries,
 * with accessors, equality and toString generated by Lombok.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DycProSaasSkuSalePropertyBO implements Serializable {

    private static final long serialVersionUID = -1192912407578979242L;

    // SKU ID
    private Long skuId;

    // sku商品名称
    private String skuName;

    // 扩展属性
    private List<DycProSaasSkuPropertyBO> propertyList;
}
