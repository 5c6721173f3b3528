/*
 * Settings for quickly creating SKUs: a picture address, after-sale info, a minimum purchase
 * quantity and a shelving method.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 快速sku创建参数
 */
@Data
@ToString
public class DycProSaasCommFastCreateSkuInfoApiBO implements Serializable {

    private static final long serialVersionUID = 4697196730068731770L;
    private String picUrl;
    private DycProSaasCommSkuAfterSaleInfoApiBO skuAfterSaleInfo;
    private BigDecimal minQuantity;
    private Integer onShelveWay;
}
