// Stand-in for the maker's amount helper (outside code, not available here).
package com.zenronix.dyc.pro.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil {

    /** Amounts are kept to two decimals, rounded half up; null stays null. */
    public static BigDecimal formatBigDecimal(BigDecimal value) {
        return value == null ? null : value.setScale(2, RoundingMode.HALF_UP);
    }
}
