/*
 * Static helpers that price an order quantity against a tiered price list, where each tier holds
 * its start, end and price as text. The price lookups all go through isQuantityInRange, which
 * treats both bounds as inclusive and an end of "-1" as unbounded, and they take the first
 * matching tier in list order, so list order decides ties at shared boundaries. Totals multiply
 * the matched unit price by the quantity and truncate the result to six decimals.
 * validateLadderPriceList checks that tiers ascend without overlap, and getNextLadderStartQuantity
 * finds the nearest higher tier start.
 */
package com.zenronix.dycpro.saas.order.util;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProPriceBO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 阶梯价格工具类
 */
public class LadderPriceUtils {
    private static final Logger log = LoggerFactory.getLogger(LadderPriceUtils.class);


    /**
     * 无限结束标识
     */
    private static final String INFINITE_END = "-1";

    /**
     * 根据订单数量匹配阶梯价格，返回单价
     *
     * @param ladderPriceList 阶梯价格列表
     * @param orderQuantity   订单数量
     * @return 匹配的单价，未找到返回null
     */
    public static BigDecimal getUnitPriceByOrderQuantity(
            List<DycProBomOrderLadderPriceBO> ladderPriceList,
            Integer orderQuantity) {
        // A null or empty list, or a null quantity, yields null rather than a price.
        if (ladderPriceList == null || ladderPriceList.isEmpty() || orderQuantity == null) {
            return null;
        }

        BigDecimal quantity = new BigDecimal(orderQuantity);

        // 查找匹配的阶梯价格
        Optional<DycProBomOrderLadderPriceBO> matchedLadder = ladderPriceList.stream()
                .filter(ladder -> isQuantityInRange(quantity, ladder))
                .findFirst();

        // The first matching tier wins, so with tiers 1–10 and 10–20 a quantity of 10 gets the
        // first tier's price. An unparsable price on the matched tier throws NumberFormatException
        // here, because only the range check catches it.
        return matchedLadder.map(ladder -> new BigDecimal(ladder.getPrice())).orElse(null);
    }

    /**
     * 根据订单数量计算单价和小计 orderQuantity
     */
    public static DycProPriceBO calcUnitPriceByOrderQuantity(List<DycProBomOrderLadderPriceBO> ladderPriceList,
                                                               Integer orderQuantity) {
        // The inputs are logged before validation, so null inputs are recorded as well.
        log.info("calcUnitPriceByOrderQuantity orderQuantity is:{}",orderQuantity);
        log.info("calcUnitPriceByOrderQuantity ladderPriceList:{}",ladderPriceList);
        // Missing input returns null. When input is present but no tier matches, the method
        // returns a priceBO with a null unit price and an unset total.
        if (ladderPriceList == null || ladderPriceList.isEmpty() || orderQuantity == null) {
            return null;
        }

        BigDecimal quantity = new BigDecimal(orderQuantity);

        Optional<DycProBomOrderLadderPriceBO> matchedLadder = ladderPriceList.stream()
                .filter(ladder -> isQuantityInRange(quantity, ladder))
                .findFirst();

        DycProPriceBO priceBO=new DycProPriceBO();

        BigDecimal price=matchedLadder.map(ladder -> new BigDecimal(ladder.getPrice())).orElse(null);

        log.info("calcUnitPriceByOrderQuantity matched price is:{}",price);
        priceBO.setUnitPrice(price);
        if (null!=price){
            // The total is truncated, not rounded, to six places: 4.3333333 × 3 = 12.9999999
            // becomes 12.999999.
            priceBO.setTotalPrice(price.multiply(quantity).setScale(6, RoundingMode.DOWN));
        }
        log.info("calcUnitPriceByOrderQuantity priceBO is:{}", JSONObject.toJSONString(priceBO));
        return priceBO;
    }
    /**
     * 判断数量是否在阶梯范围内
     *
     * @param quantity 数量
     * @param ladder   阶梯价格
     * @return 是否在范围内
     */
    private static boolean isQuantityInRange(BigDecimal quantity, DycProBomOrderLadderPriceBO ladder) {
        // Both bounds are inclusive: with start 1 and end 10, quantities 1 through 10 match and 11
        // does not. Start or end text that is not a number makes the tier never match instead of
        // failing the lookup.
        try {
            BigDecimal start = new BigDecimal(ladder.getStartNumber());
            String endStr = ladder.getEndNumber();



            // 检查起始数量
            if (quantity.compareTo(start) < 0) {
                return false;
            }

            // 检查结束数量
            if (INFINITE_END.equals(endStr)) {
                return true; // -1 表示无限大
            } else {
                BigDecimal end = new BigDecimal(endStr);
                return quantity.compareTo(end) <= 0;
            }
        } catch (NumberFormatException e) {
            // 数字格式错误，返回false
            return false;
        }
    }

    /**
     * 获取匹配的阶梯价格对象
     *
     * @param ladderPriceList 阶梯价格列表
     * @param orderQuantity   订单数量
     * @return 匹配的阶梯价格对象，未找到返回null
     */
    public static DycProBomOrderLadderPriceBO getMatchedLadderPrice(
            List<DycProBomOrderLadderPriceBO> ladderPriceList,
            Integer orderQuantity) {

        if (ladderPriceList == null || ladderPriceList.isEmpty() || orderQuantity == null) {
            return null;
        }

        BigDecimal quantity = new BigDecimal(orderQuantity);

        // Returns the list's own element, so changes made to it show up in the caller's list.
        return ladderPriceList.stream()
                .filter(ladder -> isQuantityInRange(quantity, ladder))
                .findFirst()
                .orElse(null);
    }

    /**
     * 计算订单总价
     *
     * @param ladderPriceList 阶梯价格列表
     * @param orderQuantity   订单数量
     * @return 总价，如果无法计算返回0
     */
    public static BigDecimal calculateTotalPrice(
            List<DycProBomOrderLadderPriceBO> ladderPriceList,
            Integer orderQuantity) {

        // Unlike calcUnitPriceByOrderQuantity, missing input or no matching tier gives zero
        // instead of null, so a zero result can also mean that no tier matched.
        BigDecimal unitPrice = getUnitPriceByOrderQuantity(ladderPriceList, orderQuantity);

        if (unitPrice == null) {
            return BigDecimal.ZERO;
        }

        return unitPrice.multiply(new BigDecimal(orderQuantity)).setScale(6, RoundingMode.DOWN);
    }

    /**
     * 验证阶梯价格配置的合理性
     *
     * @param ladderPriceList 阶梯价格列表
     * @return 是否合理
     */
    public static boolean validateLadderPriceList(List<DycProBomOrderLadderPriceBO> ladderPriceList) {
        if (ladderPriceList == null || ladderPriceList.isEmpty()) {
            return false;
        }

        try {
            // Starting at -1 lets the first tier skip the overlap check, because that check
            // applies only while the previous end is zero or more.
            BigDecimal lastEnd = new BigDecimal(INFINITE_END); // 用-1作为初始结束点

            for (DycProBomOrderLadderPriceBO ladder : ladderPriceList) {
                BigDecimal start = new BigDecimal(ladder.getStartNumber());
                String endStr = ladder.getEndNumber();
                BigDecimal end = INFINITE_END.equals(endStr) ? null : new BigDecimal(endStr);



                // 检查起始数量不能小于0
                if (start.compareTo(BigDecimal.ZERO) < 0) {
                    return false;
                }

                // 上一个阶梯结束数量为无限大时，不允许再有后续阶梯
                if (lastEnd == null) {
                    return false;
                }

                // 检查起始数量是否与上一个结束数量重叠
                if (start.compareTo(lastEnd) <= 0 && lastEnd.compareTo(BigDecimal.ZERO) >= 0) {
                    // Each start must exceed the previous end. Tiers 1–10 then 10–20, as built in
                    // main, fail here, while gaps such as 1–10 then 15–20 pass. Tiers must also
                    // appear in ascending order.
                    return false; // 重叠
                }

                // 如果有结束数量，检查结束数量不小于起始数量
                if (end != null && end.compareTo(start) < 0) {
                    return false;
                }

                // 检查价格不能为空且不能小于0
                if (ladder.getPrice() == null || ladder.getPrice().compareTo(BigDecimal.ZERO.toString()) < 0) {
                    return false;
                }

                // An unbounded tier sets lastEnd to null, so any tier after it fails the check
                // above.
                lastEnd = end;
            }

            return true;

        } catch (NumberFormatException e) {
            // Any start or end text that is not a number rejects the whole list.
            return false;
        }
    }

    /**
     * 获取阶梯价格的下一个数量范围起点
     *
     * @param ladderPriceList  阶梯价格列表
     * @param currentQuantity 当前数量
     * @return 下一个阶梯起点，如果没有返回null
     */
    public static Integer getNextLadderStartQuantity(
            List<DycProBomOrderLadderPriceBO> ladderPriceList,
            Integer currentQuantity) {

        if (ladderPriceList == null || ladderPriceList.isEmpty() || currentQuantity == null) {
            return null;
        }

        BigDecimal quantity = new BigDecimal(currentQuantity);

        // Picks the smallest start strictly above the current quantity. With starts 1, 10 and 20,
        // a quantity of 5 gives 10 and a quantity of 20 gives null. intValue drops any fraction,
        // so a start of 10.5 is returned as 10.
        return ladderPriceList.stream()
                .filter(ladder -> {
                    try {
                        BigDecimal start = new BigDecimal(ladder.getStartNumber());
                        return start.compareTo(quantity) > 0;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                })
                .map(ladder -> {
                    try {
                        return new BigDecimal(ladder.getStartNumber()).intValue();
                    } catch (NumberFormatException e) {
                        return Integer.MAX_VALUE;
                    }
                })
                .min(Integer::compareTo)
                .orElse(null);
    }


    /**
     * Builds three tiers and prints the unit price for 22. The first two ends, 10 and 20, are
     * below 22, and the third tier starts at 20 with no end, so it prints 3.
     */
    public static void main(String[] args) {
        List<DycProBomOrderLadderPriceBO> ladderPriceList=new ArrayList<>();
        DycProBomOrderLadderPriceBO ladder1=new DycProBomOrderLadderPriceBO();
        ladder1.setPrice(new BigDecimal("5").toString());
        ladder1.setStartNumber("1");
        ladder1.setEndNumber("10");
        ladderPriceList.add(ladder1);

        DycProBomOrderLadderPriceBO ladder2=new DycProBomOrderLadderPriceBO();
        ladder2.setPrice(new BigDecimal("4").toString());
        ladder2.setStartNumber("10");
        ladder2.setEndNumber("20");
        ladderPriceList.add(ladder2);

        DycProBomOrderLadderPriceBO ladder3=new DycProBomOrderLadderPriceBO();
        ladder3.setPrice(new BigDecimal("3").toString());
        ladder3.setStartNumber("20");
        ladder3.setEndNumber("-1");
        ladderPriceList.add(ladder3);

        System.out.println(getUnitPriceByOrderQuantity(ladderPriceList,22));
    }
}
