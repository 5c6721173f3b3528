// Stand-in for the maker's trade business category dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum TradeBusiCategoryEnum implements DictionaryEnum {
    ORDER_REFUNDS("2", "订单退款");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "TradeBusiCategoryEnum";
    }

    @Override
    public String getDictionaryName() {
        return "交易业务品类";
    }
}
