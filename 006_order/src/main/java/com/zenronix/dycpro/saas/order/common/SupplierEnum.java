/*
 * Maps fixed supplier codes to display names, with OTHER holding the code "-1".
 */
package com.zenronix.dycpro.saas.order.common;

import java.util.Arrays;

/**
 * 供应商编码枚举
 */
public enum SupplierEnum {

    JD("100093","京东"),
    YH("100092","芯云"),
    XFS("100091","鑫方盛"),
    QST("100094","企事通"),
    ZKH("100058","震坤行"),
    OTHER("-1", "其他");

    private final String code;
    private final String name;

    SupplierEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans all constants in turn. An unknown or null code returns null, not OTHER.
     */
    public static SupplierEnum getEnumByCode(String code) {
        return Arrays.stream(SupplierEnum.values())
            .filter(e -> e.getCode().equals(code)).findFirst().orElse(null);
    }


    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
