// Stand-in for the maker's yes/no dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum BooleanFlag implements DictionaryEnum {
    NO("0", "否"),
    YES("1", "是");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "BooleanFlag";
    }

    @Override
    public String getDictionaryName() {
        return "是否标识";
    }
}
