// Stand-in for the maker's commodity check-object type dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcCommCheckObjEnum implements DictionaryEnum {
    AGR_GOODS("1", "协议商品");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcCommCheckObjEnum";
    }

    @Override
    public String getDictionaryName() {
        return "校验对象类型";
    }
}
