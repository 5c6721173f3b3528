// Stand-in for the maker's process business type dictionary enum (outside code, not available here).
package com.zenronix.dyc.pro.base.core.dictionary.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum PublicProcInstBusiType implements DictionaryEnum {
    AGR_CREATE_APPROVE("1", "协议创建审批"),
    AGR_CHANGE_APPROVE("2", "协议变更审批"),
    AGR_SKU_ON_SHELVES_APPROVE("3", "协议商品上架审批"),
    AGR_SKU_EDIT_APPROVE("4", "协议商品修改审批");

    private final String code;

    private final String value;

    @Override
    public String getDictionaryCode() {
        return "PublicProcInstBusiType";
    }

    @Override
    public String getDictionaryName() {
        return "流程业务类型";
    }
}
