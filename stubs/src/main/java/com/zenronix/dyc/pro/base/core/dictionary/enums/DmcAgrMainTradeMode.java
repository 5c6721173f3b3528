// Stand-in for the maker's agreement trade mode dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcAgrMainTradeMode implements DictionaryEnum {
    MY("2", "贸易模式");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcAgrMainTradeMode";
    }

    @Override
    public String getDictionaryName() {
        return "协议交易模式";
    }
}
