// Stand-in for the maker's SKU after-sale allowed dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcCommSkuAfterSaleInfoIsAllowAfterSale implements DictionaryEnum {
    YES("1", "是");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcCommSkuAfterSaleInfoIsAllowAfterSale";
    }

    @Override
    public String getDictionaryName() {
        return "是否支持售后";
    }
}
