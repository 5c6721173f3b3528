/*
 * Extends the search-index SKU mapping with supply cycle, stock quantities and purchase step to
 * form one mall search result row. callSuper=true makes equality also cover the inherited index
 * fields.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.esmapping.DycProEsIndexMappingSkuBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMallSearchResultBO extends DycProEsIndexMappingSkuBO {
    private static final long serialVersionUID = 2054813189522175583L;
    /**
     * 供货周期
     */
    private Integer supplyCycle;
    /**
     * 原始库存
     */
    private BigDecimal originNum;
    /**
     * 总在售
     */
    private BigDecimal totalNum;
    /**
     * 待售库存
     */
    private BigDecimal unsaleNum;
    /**
     * 已售卖量
     */
    private BigDecimal saledNum;
    /**
     * 购买数量步长
     */
    private Integer decimalLimit;
}
