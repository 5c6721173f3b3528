// Stand-in for the maker's SKU stock change-type dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcCommSkuStockInfoRecordsChangeType implements DictionaryEnum {
    ORDER_REDUCE("1", "下单扣减"),
    ORDER_BACK("2", "订单回退");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcCommSkuStockInfoRecordsChangeType";
    }

    @Override
    public String getDictionaryName() {
        return "库存变动类型";
    }
}
