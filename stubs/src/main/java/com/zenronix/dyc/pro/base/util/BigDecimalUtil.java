// Stand-in for the maker's amount helper (outside code, not available here).
package com.zenronix.dyc.pro.base.util;

import com.zenronix.dyc.pro.base.core.po.DycBasicPriceBO;
import com.zenronix.dyc.pro.base.core.po.LadderPriceBO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class BigDecimalUtil {

    /** Amounts are kept to two decimals, rounded half up; null stays null. */
    public static BigDecimal formatBigDecimal(BigDecimal value) {
        return value == null ? null : value.setScale(2, RoundingMode.HALF_UP);
    }

    /** Prices are shown with two decimals, rounded half up; null stays null. */
    public static BigDecimal formatPriceDisplay(BigDecimal price) {
        return price == null ? null : price.setScale(2, RoundingMode.HALF_UP);
    }

    /** {@link #formatPriceDisplay} as plain text. */
    public static String formatPriceDisplayReturnStr(BigDecimal price) {
        BigDecimal shown = formatPriceDisplay(price);
        return shown == null ? null : shown.toPlainString();
    }

    /**
     * Subtotal by ladder price: the first tier whose start <= quantity <= end (an end of -1 or none
     * is open) gives the unit price; total = unit price x quantity. No tier: both stay null.
     */
    public static DycBasicPriceBO calculateSubtotalByLadderPrice(List<LadderPriceBO> ladderPrices, BigDecimal quantity) {
        DycBasicPriceBO priceBO = new DycBasicPriceBO();
        if (ladderPrices == null || quantity == null) {
            return priceBO;
        }
        for (LadderPriceBO ladder : ladderPrices) {
            boolean aboveStart = ladder.getStartQuantity() == null || quantity.compareTo(BigDecimal.valueOf(ladder.getStartQuantity())) >= 0;
            boolean belowEnd = ladder.getEndQuantity() == null || ladder.getEndQuantity() < 0 || quantity.compareTo(BigDecimal.valueOf(ladder.getEndQuantity())) <= 0;
            if (aboveStart && belowEnd && ladder.getPrice() != null) {
                priceBO.setUnitPrice(ladder.getPrice());
                priceBO.setTotalPrice(ladder.getPrice().multiply(quantity));
                return priceBO;
            }
        }
        return priceBO;
    }
}
