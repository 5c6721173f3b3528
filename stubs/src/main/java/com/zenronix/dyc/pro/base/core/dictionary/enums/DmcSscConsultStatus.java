// Stand-in for the maker's consultation status dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcSscConsultStatus implements DictionaryEnum {
    UNDER_APPROVAL("2", "审批中"),
    QUOTATION_APPROVAL_PROCESSING("5", "报价审批中");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcSscConsultStatus";
    }

    @Override
    public String getDictionaryName() {
        return "协商单状态";
    }
}
