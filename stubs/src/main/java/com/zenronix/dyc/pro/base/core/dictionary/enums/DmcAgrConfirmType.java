// Stand-in for the maker's agreement confirm type dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcAgrConfirmType implements DictionaryEnum {
    CREATE("1", "协议创建"),
    CHANGE("2", "协议变更");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcAgrConfirmType";
    }

    @Override
    public String getDictionaryName() {
        return "协议确认类型";
    }
}
