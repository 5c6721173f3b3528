// Stand-in for the maker's dictionary registry (outside code, not available here): the stubs' dictionary enums by code.
package com.zenronix.dyc.pro.base.core.dictionary.utils;

import com.zenronix.dyc.pro.base.core.dictionary.enums.BooleanFlag;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DictionaryEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcAgrMainTradeMode;
import com.zenronix.dyc.pro.base.core.dictionary.enums.TradeBusiCategoryEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuEsScopeType;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcAgrConfirmType;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcSscConsultStatus;
import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuInfoOnShelveWay;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuAfterSaleInfoIsAllowAfterSale;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckSenceEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckRuleTypeEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckObjEnum;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DictionaryFrameworkUtils {

    public static final Map<String, Class<? extends DictionaryEnum>> ENUM_MAP = new LinkedHashMap<>();

    static {
        register(BooleanFlag.class);
        register(TradeBusiCategoryEnum.class);
        register(DmcAgrMainTradeMode.class);
        register(DmcCommSkuStockInfoRecordsChangeType.class);
        register(DmcCommSkuEsScopeType.class);
        register(DmcAgrConfirmType.class);
        register(DmcSscConsultStatus.class);
        register(PublicProcInstBusiType.class);
        register(DmcCommSkuInfoOnShelveWay.class);
        register(DmcCommSkuAfterSaleInfoIsAllowAfterSale.class);
        register(DmcCommCheckSenceEnum.class);
        register(DmcCommCheckRuleTypeEnum.class);
        register(DmcCommCheckObjEnum.class);
    }

    private DictionaryFrameworkUtils() {
    }

    private static void register(Class<? extends DictionaryEnum> enumClass) {
        ENUM_MAP.put(enumClass.getEnumConstants()[0].getDictionaryCode(), enumClass);
    }

    public static String getDicDataByCode(String dictionaryCode, String code) {
        Class<? extends DictionaryEnum> enumClass = ENUM_MAP.get(dictionaryCode);
        if (enumClass == null) {
            return null;
        }
        for (DictionaryEnum item : enumClass.getEnumConstants()) {
            if (item.getCode().equals(code)) {
                return item.getValue();
            }
        }
        return null;
    }
}
