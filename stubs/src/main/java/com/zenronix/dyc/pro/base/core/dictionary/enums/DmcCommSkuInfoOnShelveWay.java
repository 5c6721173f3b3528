// Stand-in for the maker's SKU on-shelf way dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcCommSkuInfoOnShelveWay implements DictionaryEnum {
    AUTO("1", "自动上架");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcCommSkuInfoOnShelveWay";
    }

    @Override
    public String getDictionaryName() {
        return "上架方式";
    }
}
