// Stand-in for the maker's commodity check scene dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcCommCheckSenceEnum implements DictionaryEnum {
    ADD_GOODS("1", "新增商品");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcCommCheckSenceEnum";
    }

    @Override
    public String getDictionaryName() {
        return "校验场景";
    }
}
