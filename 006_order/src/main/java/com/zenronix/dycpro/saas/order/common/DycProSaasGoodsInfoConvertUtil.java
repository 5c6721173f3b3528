/*
 * Copies SKU catalogue data onto a purchase order goods line and then reprices that line.
 * Identity, status, spec, component, supplier, measurement, material and agreement fields are
 * copied over, but delivery days, brand and model are kept when the line already has them. Next a
 * ladder price list is chosen, either from the SKU's step prices or, for a BOM order whose SKU
 * lacks its status, area or sale flag, from the BOM's own ladder. That list and the line's
 * purchase count then give the unit price and subtotal through BigDecimalUtil. The id of any SKU
 * whose status is known and is not 2 is added to the caller's skuToList.
 */
package com.zenronix.dycpro.saas.order.common;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.base.core.dictionary.utils.DictionaryFrameworkUtils;
import com.zenronix.dyc.pro.base.core.po.DycBasicPriceBO;
import com.zenronix.dyc.pro.base.core.po.LadderPriceBO;
import com.zenronix.dyc.pro.base.util.BigDecimalUtil;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuComponentsBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuStepPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsInfoBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderLadderPriceBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

public class DycProSaasGoodsInfoConvertUtil {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasGoodsInfoConvertUtil.class);

    private DycProSaasGoodsInfoConvertUtil() {}

    /**
     * 填充商品信息到采购单商品项
     * @param skuInfo
     * @param ladderPriceList 价格区间列表，有BOM单号且商品状态、区域限制、可售信息不全时使用
     * @param goodsInfo
     * @param bomOrderNo
     * @param skuToList
     */
    public static void fillSkuInfoToPurOrderGoods(
        DycProCommShoppingCartGoodsInfoBO skuInfo,
        List<DycProBomOrderLadderPriceBO> ladderPriceList,
        DycProSaasPurOrderGoodsInfoBO goodsInfo,
        String bomOrderNo,
        List<String> skuToList) {
        // If goodsInfo or skuInfo is null, the method returns at once: nothing is copied and
        // nothing is added to skuToList.
        if (goodsInfo == null || skuInfo == null) {
            return;
        }
        log.info("fillSkuInfoToPurOrderGoods, skuInfo: {}", JSON.toJSONString(skuInfo));
        log.info("fillSkuInfoToPurOrderGoods, ladderPriceList is {}", JSON.toJSONString(ladderPriceList));
        log.info("fillSkuInfoToPurOrderGoods, goodsInfo is {}", JSON.toJSONString(goodsInfo));
        log.info("fillSkuInfoToPurOrderGoods, skuToList is {}", skuToList);
        goodsInfo.setSkuName(skuInfo.getSkuName());
        goodsInfo.setSkuCode(skuInfo.getSkuCode());
        goodsInfo.setSkuId(skuInfo.getSkuId() + "");

        Integer skuStatus = skuInfo.getSkuStatus();
        goodsInfo.setSkuStatus(skuStatus);
        // A null skuStatus is skipped here; any known status other than 2 adds the SKU id to
        // skuToList, which must then be non-null.
        if(null != skuStatus && 2 != skuStatus){
            skuToList.add(skuInfo.getSkuId()+"");
        }
        // The status label is looked up in the dictionary under code DmcCommSkuInfoSkuStatus,
        // keyed by the status number. A null status leaves the label null and makes no lookup.
        goodsInfo.setSkuStatusStr(null == skuStatus ? null : DictionaryFrameworkUtils.getDicDataByCode(
            "DmcCommSkuInfoSkuStatus",
            skuStatus.toString()));
        goodsInfo.setSkuSource(skuInfo.getSkuSource());
        goodsInfo.setSpuId(skuInfo.getSpuId());

        goodsInfo.setSpec(skuInfo.getSpec());
        goodsInfo.setExtSkuId(skuInfo.getExtSkuId());
        goodsInfo.setEanCode(skuInfo.getEanCode());
        // 配送时效字段和直报品牌
        DycProCommSkuComponentsBO componentsInfo = skuInfo.getCommSkuComponentsInfo();
        if (null != componentsInfo) {
            // Values already on the line take priority: delivery days and brand are filled from
            // the components only when the line has none, and the component brand then goes to
            // both factory brand and brand.
            if (null == goodsInfo.getDeliveryDays()) {
                goodsInfo.setDeliveryDays(componentsInfo.getDomesticLeadTime());
            }

            if (null == goodsInfo.getBrandName()) {
                goodsInfo.setFactoryBrand(componentsInfo.getBrandName());
                goodsInfo.setBrandName(componentsInfo.getBrandName());
            }
            // Minimum and increment quantities default to the string "0" when the component value
            // is null. When there are no components at all, both fields stay as they were.
            goodsInfo.setMinQuantity(null == componentsInfo.getMinOrderQty() ? "0" : componentsInfo.getMinOrderQty().toString());
            goodsInfo.setIncrQuantity(null == componentsInfo.getIncrementValue() ? "0" : componentsInfo.getIncrementValue().toString());
        }
        // Like brand, the model is taken from the SKU only when the line does not have one yet.
        if (null == goodsInfo.getModel()) {
            goodsInfo.setModel(skuInfo.getModel());
        }
        List<DycProCommSkuStepPriceBO> stepPriceInfo = skuInfo.getDycProCommSkuStepPriceInfo();

        // A BOM number counts only if it is non-blank and not the placeholder "--". For example,
        // "--" or "  " falls through to the plain step-price branch further down.
        if (StringUtils.isNotBlank(bomOrderNo) && !"--".equals(bomOrderNo)) {
            // 地市只保留上架，且价格进行填充
            Integer areaLimit = skuInfo.getAreaLimit();
            Integer availableSale = skuInfo.getAvailableSale();
            // The SKU's own ladder is used only when all three flags are known, and then only for
            // status 2, area limit 1 and available sale 1 with step prices present. Any other
            // known combination, such as status 3, sets no ladder, so the line keeps whatever
            // ladder list it already had.
            if (null != skuStatus && null != areaLimit && null != availableSale) {
                if (2 == skuStatus && 1 == areaLimit && 1 == availableSale
                        && !CollectionUtils.isEmpty(stepPriceInfo)) {
                    List<DycProSaasPurOrderLadderPriceBO> ladderPrices = new ArrayList<>();
                    for (DycProCommSkuStepPriceBO priceBO : stepPriceInfo) {
                        DycProSaasPurOrderLadderPriceBO bo = new DycProSaasPurOrderLadderPriceBO();
                        bo.setEndNumber(priceBO.getStepEndNum());
                        bo.setStartNumber(priceBO.getStepStartNum());
                        // Each step must carry a sale price, because the price is stored as a
                        // string through toString().
                        bo.setPrice(priceBO.getSalePrice().toString());
                        ladderPrices.add(bo);
                    }
                    goodsInfo.setLadderPriceList(ladderPrices);
                }
            } else if (!CollectionUtils.isEmpty(ladderPriceList)) {
                List<DycProSaasPurOrderLadderPriceBO> ladderPrices = new ArrayList<>();
                for (DycProBomOrderLadderPriceBO priceBO : ladderPriceList) {
                    DycProSaasPurOrderLadderPriceBO bo = new DycProSaasPurOrderLadderPriceBO();
                    bo.setEndNumber(priceBO.getEndNumber());
                    bo.setStartNumber(priceBO.getStartNumber());
                    bo.setPrice(priceBO.getSalePrice());
                    ladderPrices.add(bo);
                }
                goodsInfo.setLadderPriceList(ladderPrices);
            }
        } else if (!CollectionUtils.isEmpty(stepPriceInfo)) {
            List<DycProSaasPurOrderLadderPriceBO> ladderPrices = new ArrayList<>();
            for (DycProCommSkuStepPriceBO priceBO : stepPriceInfo) {
                DycProSaasPurOrderLadderPriceBO bo = new DycProSaasPurOrderLadderPriceBO();
                bo.setEndNumber(priceBO.getStepEndNum());
                bo.setStartNumber(priceBO.getStepStartNum());
                bo.setPrice(priceBO.getSalePrice().toString());
                ladderPrices.add(bo);
            }
            goodsInfo.setLadderPriceList(ladderPrices);
        }
        List<DycProBomOrderLadderPriceBO> ladderPrices = new ArrayList<>();
        List<LadderPriceBO> calcLadderPrices = new ArrayList<>();
        // Pricing uses whatever ladder list the line holds now, whether it was set above or was
        // already there on entry. Each price string must parse as a BigDecimal, and each start and
        // end number goes through Integer.valueOf.
        if (!CollectionUtils.isEmpty(goodsInfo.getLadderPriceList())) {
            goodsInfo.getLadderPriceList().stream().forEach(ladderPrice -> {
                DycProBomOrderLadderPriceBO priceBO = new DycProBomOrderLadderPriceBO();
                BeanUtils.copyProperties(ladderPrice, priceBO);
                priceBO.setPrice(BigDecimalUtil.formatPriceDisplay(new BigDecimal(ladderPrice.getPrice())).toString());

                LadderPriceBO ladderPriceBO = new LadderPriceBO();
                ladderPriceBO.setPrice(new BigDecimal(ladderPrice.getPrice()));
                ladderPriceBO.setEndQuantity(Integer.valueOf(ladderPrice.getEndNumber()));
                ladderPriceBO.setStartQuantity(Integer.valueOf(ladderPrice.getStartNumber()));

                calcLadderPrices.add(ladderPriceBO);
                ladderPrices.add(priceBO);
            });

            // The ladder tiers and the purchase count are passed to BigDecimalUtil, which picks
            // the unit price and subtotal for that quantity. The purchase count must already be
            // set on the line.
            DycBasicPriceBO priceBO = BigDecimalUtil.calculateSubtotalByLadderPrice(calcLadderPrices,
                new BigDecimal(goodsInfo.getPurchaseCount()));
            if (priceBO != null) {
                // 重新计算的价格
                goodsInfo.setUnitPrice(priceBO.getUnitPrice());
                goodsInfo.setSubTotal(priceBO.getTotalPrice());
            } else {
                log.warn("未获取到购买数量{}匹配的价格，外部SKU：{}", goodsInfo.getPurchaseCount(), goodsInfo.getSkuCode());
                goodsInfo.setUnitPrice(BigDecimal.ZERO);
                goodsInfo.setSubTotal(BigDecimal.ZERO);
            }
            // The purchase fee copies the subtotal only on this branch. With no ladder list, the
            // fee is left as it was while the unit price and subtotal become zero.
            goodsInfo.setPurchaseFee(goodsInfo.getSubTotal().toString());
        } else {
            log.warn("未获取外部商品{}单价", goodsInfo.getSkuCode());
            goodsInfo.setUnitPrice(BigDecimal.ZERO);
            goodsInfo.setSubTotal(BigDecimal.ZERO);
        }

        goodsInfo.setSupplierId(skuInfo.getSupplierId());
        goodsInfo.setSupplierName(skuInfo.getSupplierName());
        // Sale, supplier and market prices are copied only when the SKU has price info; otherwise
        // the line keeps its previous values.
        if (skuInfo.getPriceInfo() != null) {
            goodsInfo.setSalePrice(skuInfo.getPriceInfo().getSalePrice());
            goodsInfo.setSupplierPrice(skuInfo.getPriceInfo().getSupplierPrice());
            goodsInfo.setMarketPrice(skuInfo.getPriceInfo().getMarketPrice());
        }
        goodsInfo.setSaleMeasureId(skuInfo.getSaleMeasureId());
        goodsInfo.setSaleMeasureName(skuInfo.getSaleMeasureName());
        goodsInfo.setSaleMeasureRate(skuInfo.getSaleMeasureRate());
        goodsInfo.setSettleMeasureId(skuInfo.getSettleMeasureId());
        goodsInfo.setSettleMeasureName(skuInfo.getSettleMeasureName());
        //支持受采数量小数位数
        goodsInfo.setDecimalLimit(skuInfo.getDecimalLimit());

        goodsInfo.setMaterialClassifyId(skuInfo.getMaterialClassifyId());
        goodsInfo.setMaterialClassifyName(skuInfo.getMaterialClassifyName());
        goodsInfo.setMaterialId(skuInfo.getMaterialId());
        goodsInfo.setMaterialCode(skuInfo.getMaterialCode());
        goodsInfo.setMaterialName(skuInfo.getMaterialName());
        goodsInfo.setAgrId(skuInfo.getAgrId());
        goodsInfo.setAgrItemId(skuInfo.getAgrItemId());
        // The trade mode is narrowed through intValue() to an Integer, and a null trade mode stays
        // null.
        goodsInfo.setTradeMode(skuInfo.getTradeMode() != null
            ? Integer.valueOf(skuInfo.getTradeMode().intValue())
            : null);
        goodsInfo.setTaxRate(skuInfo.getRate());
        goodsInfo.setBansFlag(skuInfo.getBansFlag());
    }
}
