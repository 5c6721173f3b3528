// Stand-in for the maker's SKU search-index view scope dictionary enum (outside code, not available here): the prefixes of the index's viewScopeList values.
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum DmcCommSkuEsScopeType implements DictionaryEnum {
    ALL("ALL", "全部可见"),
    COMPANY_PATH("P_", "按组织路径可见"),
    COMPANY_ID("C_", "按单位可见");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "DmcCommSkuEsScopeType";
    }

    @Override
    public String getDictionaryName() {
        return "商品搜索可见范围";
    }
}
