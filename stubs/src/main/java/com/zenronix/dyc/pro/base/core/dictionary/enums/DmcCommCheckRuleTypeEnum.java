// Stand-in for the maker's commodity check-rule type dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcCommCheckRuleTypeEnum implements DictionaryEnum {
    IMAGE_CHECK("1", "图片校验");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcCommCheckRuleTypeEnum";
    }

    @Override
    public String getDictionaryName() {
        return "校验规则类型";
    }
}
