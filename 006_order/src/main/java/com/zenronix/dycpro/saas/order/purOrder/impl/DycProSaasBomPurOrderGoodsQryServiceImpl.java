/*
 * Builds the execution-result view of a BOM order by fetching its aggregated purchase lines from
 * the egc-pro BOM goods service, attaching ladder prices, enriching lines with product-center
 * data, grouping them by supplier and totalling them. Lines with a SKU ID get ladder prices from
 * the SKU price service. Lines without one keep the ladder they arrived with, re-priced through
 * the common price service's rule. Lines the product center does not return fall back to the BOM
 * order's own goods rows, and their unit price and subtotal come from matching the purchase count
 * against the ladder. Computed subtotals are written back per result detail before the response
 * returns, so the query also writes.
 */
package com.zenronix.dycpro.saas.order.purOrder.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.price.api.DycProCommPriceService;
import com.zenronix.dyc.pro.dmc.service.price.api.bo.DycProCommSkuPriceInfoHandleReqDTO;
import com.zenronix.dyc.pro.dmc.service.price.api.bo.DycProCommSkuPriceInfoReqDTO;
import com.zenronix.dyc.pro.dmc.service.price.api.bo.DycProCommSkuPriceInfoRspDTO;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommShoppingCartGoodsQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProOrderQrySkuInfoService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoListRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoRspBO;
import com.zenronix.dyc.pro.dmc.service.skuprice.api.DycProCommSkuPriceService;
import com.zenronix.dyc.pro.dmc.service.skuprice.bo.DycProCommBomSkuPriceListRspBO;
import com.zenronix.dyc.pro.dmc.service.skuprice.bo.DycProCommBomSkuPriceReqBO;
import com.zenronix.dyc.pro.dmc.service.skuprice.bo.DycProCommBomSkuStepPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProPriceBO;
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderBomGoodsService;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProBomOrderGoodsBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderSimpleGoodsBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsByBomReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsByBomRspBO;
import com.zenronix.dycpro.saas.order.common.DycProSaasGoodsInfoConvertUtil;
import com.zenronix.dycpro.saas.order.common.SupplierEnum;
import com.zenronix.dycpro.saas.order.purOrder.api.DycProSaasBomPurOrderGoodsQryService;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasBomPurOrderGoodsQryReqBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsInfoBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsQryRspBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderLadderPriceBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderSupplierGoodsBO;
import com.zenronix.dycpro.saas.order.util.LadderPriceUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Serves the query over HTTP POST under a path made of a group name, a version and the interface's
 * full name, with the request read from the JSON body.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.purOrder.api.DycProSaasBomPurOrderGoodsQryService")
public class DycProSaasBomPurOrderGoodsQryServiceImpl implements DycProSaasBomPurOrderGoodsQryService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasBomPurOrderGoodsQryServiceImpl.class);

    /**
     * Source of the aggregated BOM purchase lines and of the BOM order's raw goods rows used as
     * fallback, and target of the subtotal write-back at the end.
     */
    @Autowired
    private DycProPurOrderBomGoodsService dycProPurOrderBomGoodsService;

    /**
     * Used only by querySkuInfo, which looks up SKU details by external SKU code.
     */
    @Autowired
    private DycProOrderQrySkuInfoService dycProOrderQrySkuInfoService;

    /**
     * Product-center lookup whose results, keyed by external SKU code, decide whether a line is
     * filled from catalogue data or from the BOM order's own rows.
     */
    @Autowired
    private DycProCommShoppingCartGoodsQryService dycProCommShoppingCartGoodsQryService;

    /**
     * Applies the price rule to the ladder prices of lines that carry no SKU ID.
     */
    @Autowired
    private DycProCommPriceService dycProCommPriceService;

    /**
     * Supplies ladder prices, in one batch call, for lines that do carry a SKU ID.
     */
    @Autowired
    private DycProCommSkuPriceService dycProCommSkuPriceService;

    /**
     * BOM单详情执行结果查询接口
     * <p>
     * 实现逻辑：采购需求聚合查询 -> 查询SKU信息 -> 组装返回结果
     * </p>
     *
     * @param reqBO 请求参数
     * @return 采购商品列表查询响应参数
     */
    @Override
    @PostMapping("qryPurOrderGoodsByBom")
    public DycProSaasPurOrderGoodsQryRspBO qryPurOrderGoodsByBom(
            @RequestBody DycProSaasBomPurOrderGoodsQryReqBO reqBO) {
        log.info("BOM单详情执行结果查询，请求参数：{}", JSON.toJSONString(reqBO));

        try {
            // 1. 入参校验
            if (reqBO == null || reqBO.getBomOrderId() == null) {
                // A null request or a missing BOM order ID is rejected before any remote call, and
                // the business-exception catch at the end rethrows it unchanged.
                throw new ZTBusinessException("BOM单ID不能为空");
            }

            // 2. 调用 egc-pro 服务 qryPurOrderGoodsByBom.
            //    设置 egcReq 并调用 dycProPurOrderBomGoodsService.qryPurOrderGoodsByBom
            DycProQryPurOrderGoodsByBomReqBO egcReq = new DycProQryPurOrderGoodsByBomReqBO();
            // copyProperties copies only properties with matching names and compatible types, so
            // the BOM order ID is set again explicitly on the next line whether or not the copy
            // carried it.
            BeanUtils.copyProperties(reqBO, egcReq);
            egcReq.setBomOrderId(reqBO.getBomOrderId());
            log.info("调用 egc-pro 基于BOM单的采购需求聚合服务，入参：{}", JSON.toJSONString(egcReq));
            DycProQryPurOrderGoodsByBomRspBO egcRsp = dycProPurOrderBomGoodsService.qryPurOrderGoodsByBom(egcReq);

            // 4. 检查 egcRsp 是否为 null 或 egcRsp.getRespCode 是否等于 "0000".
            //    若失败则处理错误或转换结果.
            if (egcRsp == null || !"0000".equals(egcRsp.getRespCode())) {
                // Code 0001 is treated as no data and returns a response with every field unset,
                // unlike the explicit zero totals of the empty-list case below. Any other code, or
                // a null response, fails with the service's description.
                if (egcRsp != null && "0001".equals(egcRsp.getRespCode())) {
                    return new DycProSaasPurOrderGoodsQryRspBO();
                }
                String msg = egcRsp == null ? "返回结果为空" : egcRsp.getRespDesc();
                throw new ZTBusinessException("BOM单详情执行结果查询失败：" + msg);
            }

            // 5. 检查 egcRsp.getItemList 是否为空，若为空返回空结果（响应对象中包含采购单基本信息、
            // 总商品数为0、总金额为0、列表为空列表).
            List<DycProPurOrderSimpleGoodsBO> itemList = egcRsp.getItemList();
            // An empty line list still keeps the header fields copied from the egc response, with
            // zero count, zero amount and an empty supplier list.
            if (CollectionUtils.isEmpty(itemList)) {
                DycProSaasPurOrderGoodsQryRspBO rspBO = new DycProSaasPurOrderGoodsQryRspBO();
                BeanUtils.copyProperties(egcRsp, rspBO);
                rspBO.setPurOrderId(egcRsp.getPurOrderId());
                rspBO.setTotalCount(0);
                rspBO.setTotalAmount(BigDecimal.ZERO);
                rspBO.setSupplierGoodsList(new ArrayList<>());
                return rspBO;
            }

            //bom获取价格
            List<Long> collect = Optional.ofNullable(itemList)
                    .orElse(Collections.emptyList())
                    .stream()
                    .filter(Objects::nonNull)
                    .map(DycProPurOrderSimpleGoodsBO::getSkuId)
                    .filter(skuIdStr -> StringUtils.isNotBlank(skuIdStr))
                    .map(Long::valueOf)
                    .collect(Collectors.toList());
            // The list above holds the numeric SKU IDs of non-null lines with a non-blank ID. A
            // non-numeric ID makes Long.valueOf throw, and the generic catch turns that into a
            // ZTBusinessException for the whole query.
            log.info("bom单skuID列表{}",JSON.toJSONString(collect));
            DycProCommBomSkuPriceReqBO priceReqBO = new DycProCommBomSkuPriceReqBO();
            priceReqBO.setSkuId(collect);
            log.info("调用 qrySkuPrice 入参 skuCount={}", JSON.toJSONString(priceReqBO));
            // A null response or an empty ladder list skips the block below, leaving every line's
            // ladder prices as received from egc-pro.
            DycProCommBomSkuPriceListRspBO dycProCommSkuPriceListRspBO = dycProCommSkuPriceService.qrySkuPrice(priceReqBO);
            if(dycProCommSkuPriceListRspBO == null ||
                    CollectionUtils.isEmpty(dycProCommSkuPriceListRspBO.getLadderPrice())){
                //没有价格不做处理
            }else{//封装价格返回
                log.info("价格列表，qrySkuPrice 出参：{}",JSON.toJSONString(dycProCommSkuPriceListRspBO));
                List<DycProCommBomSkuStepPriceBO> ladderPriceList = dycProCommSkuPriceListRspBO.getLadderPrice();
                log.info("阶梯价，qrySkuPrice 出参：{}",JSON.toJSONString(ladderPriceList));
                // groupingBy keeps each SKU's steps in the order the price service returned them.
                // Example: steps for SKU 101 covering 1 to 9 and 10 to 99 become a two-entry
                // ladder on every line whose skuId is "101".
                Map<Long, List<DycProCommBomSkuStepPriceBO>> collect1 = ladderPriceList.stream().collect(Collectors.groupingBy(DycProCommBomSkuStepPriceBO::getSkuId));
                log.info("按照skuid分组阶梯价，qrySkuPrice 出参：{}",JSON.toJSONString(collect1));
                for(DycProPurOrderSimpleGoodsBO item : itemList){
                    if(StringUtils.isBlank(item.getSkuId())){
                        continue;
                    }
                    // Long.valueOf matches the Long keys of the grouping. A line whose SKU has no
                    // steps keeps its egc-pro ladder.
                    List<DycProCommBomSkuStepPriceBO> dycProCommSkuPriceRspBOS = collect1.get(Long.valueOf(item.getSkuId()));
                    if (dycProCommSkuPriceRspBOS == null) {
                        continue;
                    }
                    List<DycProBomOrderLadderPriceBO> ladderPriceList1 = new ArrayList<>();
                    for(DycProCommBomSkuStepPriceBO stepPriceBO : dycProCommSkuPriceRspBOS){
                        DycProBomOrderLadderPriceBO bomOrderLadderPriceBO = new DycProBomOrderLadderPriceBO();
                        bomOrderLadderPriceBO.setMarketPrice(String.valueOf(stepPriceBO.getMarketPrice()));
                        bomOrderLadderPriceBO.setSupplierPrice(String.valueOf(stepPriceBO.getSupplierPrice()));
                        bomOrderLadderPriceBO.setSalePrice(String.valueOf(stepPriceBO.getSalePrice()));
                        bomOrderLadderPriceBO.setStartNumber(stepPriceBO.getStartNumber());
                        bomOrderLadderPriceBO.setEndNumber(stepPriceBO.getEndNumber());
                        // Price mirrors the sale price. It calls toString directly, so a step
                        // without a sale price throws NullPointerException, which the generic
                        // catch wraps.
                        bomOrderLadderPriceBO.setPrice(stepPriceBO.getSalePrice().toString());
                        ladderPriceList1.add(bomOrderLadderPriceBO);
                    }
                    // The new list replaces whatever ladder egc-pro sent for this line. Every
                    // later step reads the line's ladder from here.
                    item.setLadderPriceList(ladderPriceList1);
                }
            }

            // 6. 按 skuId 调用商品中心批量查询商品信息.
            //    获取映射 extSkuId -> DycProCommShoppingCartGoodsInfoBO.
            List<DycProCommShoppingCartGoodsBO> skuList = new ArrayList<>();
            // Only lines with a SKU ID are queried, each carrying its purchase count as the
            // quantity.
            itemList.stream().forEach(item -> {
                DycProCommShoppingCartGoodsBO goodsBO = new DycProCommShoppingCartGoodsBO();
                if(!StringUtils.isEmpty(item.getSkuId())){
                    goodsBO.setSkuId(Long.valueOf(item.getSkuId()));
                    goodsBO.setNum(item.getPurchaseCount());
                    skuList.add(goodsBO);
                }
            });
            Map<String, DycProCommShoppingCartGoodsInfoBO> skuInfoMap = new HashMap<>();
            if(!CollectionUtils.isEmpty(skuList)){
                DycProCommShoppingCartGoodsQryReqBO qryReqBO = new DycProCommShoppingCartGoodsQryReqBO();
                // 设置返回类型
                qryReqBO.setReturnType(1);
                // 设置sku列表
                qryReqBO.setSkuList(skuList);
                log.info("BOM单详情执行结果查询，调用商品中心查询服务入参：{}", JSON.toJSONString(qryReqBO));
                // The request goes by SKU ID, but the result is keyed by external SKU code,
                // because later lookups go through item.getExtSkuId().
                DycProCommShoppingCartGoodsQryRspBO goodsRspBO = dycProCommShoppingCartGoodsQryService.qryShoppingCartGoods(qryReqBO);
                log.info("BOM单详情执行结果查询，调用商品中心查询服务出参：{}", JSON.toJSONString(goodsRspBO));
                List<DycProCommShoppingCartGoodsInfoBO> skuInfoList = goodsRspBO.getSkuInfoList();
                // Collectors.toMap throws IllegalStateException when two returned entries share an
                // external SKU code. A null response or list fails with NullPointerException. The
                // generic catch wraps either into a failure of the whole query.
                skuInfoMap = skuInfoList.stream().collect(Collectors.toMap(
                        DycProCommShoppingCartGoodsInfoBO::getExtSkuId,
                        item -> item
                ));
            }

            // 7. 遍历 itemList，按 supplierId 分组，构建供应商商品列表.
            Map<String, List<DycProPurOrderSimpleGoodsBO>> supplierGroupMap = new HashMap<>();
            // Grouping uses the raw supplier ID string. HashMap accepts a null key, so lines
            // without a supplier form their own group, and supplier order in the response follows
            // HashMap iteration, not input order.
            for (DycProPurOrderSimpleGoodsBO item : itemList) {
                supplierGroupMap.computeIfAbsent(item.getSupplierId(), k -> new ArrayList<>()).add(item);
            }

            // This second pass re-prices lines without a SKU ID. Their ladder list is mutated in
            // place, so the supplier groups above, which hold the same line objects, see the new
            // prices.
            for(DycProPurOrderSimpleGoodsBO detail : itemList){
                String manageCatalogId = detail.getCatalogId();
                String supplierId = detail.getSupplierId();
                // Each ladder step becomes a JSON object carrying supplier price, market price and
                // its quantity range. The sale price is not sent.
                JSONArray stepArray = new JSONArray();
                List<DycProBomOrderLadderPriceBO> ladderPriceList = detail.getLadderPriceList();
                for(int i = 0; i < ladderPriceList.size(); i++) {
                    JSONObject stepPrice = new JSONObject();
                    stepPrice.put("supplierPrice", ladderPriceList.get(i).getSupplierPrice());
                    stepPrice.put("marketPrice", ladderPriceList.get(i).getMarketPrice());
                    stepPrice.put("startNumber", ladderPriceList.get(i).getStartNumber());
                    stepPrice.put("endNumber", ladderPriceList.get(i).getEndNumber());
                    stepArray.add(stepPrice);
                }

                DycProCommSkuPriceInfoHandleReqDTO reqDTO = new DycProCommSkuPriceInfoHandleReqDTO();
                reqDTO.setPriceRuleType(2);
                reqDTO.setTradeMode("1");
                // An empty catalog ID is sent as null. A supplier ID with any non-digit character,
                // or null, is sent as null. A non-empty, non-numeric catalog ID still makes
                // Long.valueOf throw, even for lines that skip the call below.
                reqDTO.setManageCatalogId(StringUtils.isEmpty(manageCatalogId) ? null :Long.valueOf(manageCatalogId));
                reqDTO.setManageCatalogPath("");
                reqDTO.setSupplierId(!StringUtils.isNumeric(supplierId) ? null : Long.valueOf(supplierId));
                List<DycProCommSkuPriceInfoReqDTO> dycProCommSkuPriceInfoDTOs = new ArrayList<>();
                DycProCommSkuPriceInfoReqDTO priceInfoReqDTO = new DycProCommSkuPriceInfoReqDTO();
                priceInfoReqDTO.setLadderprice(stepArray);
                dycProCommSkuPriceInfoDTOs.add(priceInfoReqDTO);
                reqDTO.setDycProCommSkuPriceInfoDTOs(dycProCommSkuPriceInfoDTOs);

                // Lines with a SKU ID already got ladder prices from the SKU price service, so
                // they skip the price-rule call and the request built above is not sent for them.
                if(StringUtils.isNotBlank(detail.getSkuId())){
                    continue;
                }
                log.info("BOM单详情执行结果查询，阶梯价计算加价规则入参：{}", JSON.toJSONString(reqDTO));
                DycProCommSkuPriceInfoRspDTO priceRsp = dycProCommPriceService.computeSkuPrice(reqDTO);
                log.info("BOM单详情执行结果查询，阶梯价计算加价规则出参：{}", JSON.toJSONString(priceRsp));
                List<Object> ladderprice = priceRsp.getLadderprice();
                // The same list object is cleared and refilled, so the line and its supplier group
                // both hold the computed steps.
                ladderPriceList.clear();
                ladderprice.forEach(ladderPrice -> {
                    log.info("ladderPrice is:{}", JSONObject.toJSONString(ladderPrice));
                    // Each returned step goes through a JSON round trip, so only keys matching
                    // DycProBomOrderLadderPriceBO properties survive.
                    DycProBomOrderLadderPriceBO priceBO = JSONObject.parseObject(JSONObject.toJSONString(ladderPrice), DycProBomOrderLadderPriceBO.class);
                    log.info("ladderPrice priceBO is:{}", JSONObject.toJSONString(priceBO));
                    // Price takes the computed sale price, or "0" when that is null or empty.
                    priceBO.setPrice(StringUtils.isEmpty(priceBO.getSalePrice()) ? "0" : priceBO.getSalePrice());
                    ladderPriceList.add(priceBO);
                });
                detail.setLadderPriceList(ladderPriceList);
            }

            // 8. 初始化 supplierGoodsList、totalGoodsCount、totalAmount.
            List<DycProSaasPurOrderSupplierGoodsBO> supplierGoodsList = new ArrayList<>();
            int totalGoodsCount = 0;
            BigDecimal totalAmount = BigDecimal.ZERO;
            // Fetched once per query, before the supplier loop, as the fallback source for lines
            // the product center did not return.
            List<DycProBomOrderGoodsBO> dycProBomOrderGoodsBOS = dycProPurOrderBomGoodsService.getBomOrderGoodsByBomOrderId(reqBO.getBomOrderId());
            log.info("getBomOrderGoodsByBomOrderId : {}",JSON.toJSONString(dycProBomOrderGoodsBOS));
            // Collects subtotals keyed by result detail ID for the write-back at the end.
            Map<Long,BigDecimal> subTotalMap = new HashMap<>();
            // 9. 遍历每个供应商分组.
            for (Map.Entry<String, List<DycProPurOrderSimpleGoodsBO>> entry : supplierGroupMap.entrySet()) {
                String supplierKey = entry.getKey();
                List<DycProPurOrderSimpleGoodsBO> supplierItems = entry.getValue();

                // 创建供应商对象，根据 supplierId 转换为枚举获取 supplierName.
                DycProSaasPurOrderSupplierGoodsBO supplierGoods = new DycProSaasPurOrderSupplierGoodsBO();
                if (StringUtils.isNotBlank(supplierKey)) {
                    try {
                        // The enum lookup runs before parsing, so a code the enum knows keeps its
                        // name even if Long.parseLong then fails. On a parse failure the supplier
                        // ID stays unset, but the group is still returned.
                        SupplierEnum supplierEnum = SupplierEnum.getEnumByCode(supplierKey);
                        if (null != supplierEnum) {
                            supplierGoods.setSupplierName(supplierEnum.getName());
                        }
                        supplierGoods.setSupplierId(Long.parseLong(supplierKey));
                    } catch (NumberFormatException e) {
                        log.warn("供应商ID格式错误: {}", supplierKey);
                    }
                }

                List<DycProSaasPurOrderGoodsInfoBO> goodsInfoList = new ArrayList<>();
                BigDecimal supplierTotalAmount = BigDecimal.ZERO;

                // 10. 遍历商品，从 SKU 信息中获取商品详情
                for (DycProPurOrderSimpleGoodsBO item : supplierItems) {
                    DycProSaasPurOrderGoodsInfoBO goodsInfo = new DycProSaasPurOrderGoodsInfoBO();
                    goodsInfo.setExtSkuId(item.getExtSkuId());
                    goodsInfo.setSkuId(item.getSkuId());
                    // stripTrailingZeros with toPlainString gives whole-number text. For example,
                    // 5.000 becomes "5" and 100.00 becomes "100", not 1E+2. A missing count and a
                    // missing fee both default to "1".
                    goodsInfo.setPurchaseCount(null == item.getPurchaseCount() ? "1" : item.getPurchaseCount().stripTrailingZeros().toPlainString());
                    goodsInfo.setPurchaseFee(null == item.getPurchaseFee() ? "1" : item.getPurchaseFee().toPlainString());

                    // Lines without an external SKU code never match the product-center map and
                    // take the fallback branch.
                    DycProCommShoppingCartGoodsInfoBO skuInfo = StringUtils.isNotBlank(item.getExtSkuId())
                            ? skuInfoMap.get(item.getExtSkuId())
                            : null;

                    // Defaults of "1" that the fallback branch may overwrite from the BOM goods
                    // row.
                    goodsInfo.setIncrQuantity(null == item.getIncrQuantity() ? "1" : item.getIncrQuantity().toString());
                    goodsInfo.setMinQuantity(null == item.getMiniQuantity() ? "1" : item.getMiniQuantity().toString());
                    // Matched lines take detail and pricing from the convert utility, which
                    // receives the line's ladder, the BOM order number and an empty list. This
                    // branch sets no subtotal itself.
                    if (null != skuInfo) {
                        // 从 SKU 信息中获取商品详情字段
                        DycProSaasGoodsInfoConvertUtil.fillSkuInfoToPurOrderGoods(skuInfo, item.getLadderPriceList(), goodsInfo
                                , egcRsp.getBomOrderNo(), new ArrayList<>());
                    } else {
                        //查不到商品，从bom单里取值
                        goodsInfo.setSkuStatus(1);
                        // The status is set before the fallback lookup, so an unmatched line keeps
                        // it even when a BOM row is found.
                        goodsInfo.setSkuStatusStr("暂无商品");
                        // Exceptions here are logged and swallowed. Examples are a null external
                        // SKU code in the equals call or a non-integer purchase count. The line is
                        // still added but without a subtotal, so it counts toward goods but not
                        // toward amounts or write-back.
                        try {
                            // The first BOM row whose sku equals the line's external SKU code
                            // wins. If none matches, the line keeps only the fields set above and
                            // gets no price.
                            Optional<DycProBomOrderGoodsBO> first = dycProBomOrderGoodsBOS.stream().filter(item_ -> item.getExtSkuId().equals(item_.getSku())).findFirst();
                            first.ifPresent(dycProBomOrderGoodsBO -> {
                                log.info("dycProBomOrderGoodsBOS.filter : {}", JSON.toJSONString(JSONObject.toJSONString(dycProBomOrderGoodsBO)));
                                goodsInfo.setExtSkuId(dycProBomOrderGoodsBO.getSku());
                                goodsInfo.setModel(dycProBomOrderGoodsBO.getModelId());
                                goodsInfo.setBrandName(dycProBomOrderGoodsBO.getFactoryBrand());
                                goodsInfo.setFactoryBrand(dycProBomOrderGoodsBO.getFactoryBrand());
                                goodsInfo.setDeliveryDays(dycProBomOrderGoodsBO.getLeadDays());
                                // These two quantities replace the defaults taken from the line.
                                // String.valueOf renders a null value as the text "null".
                                goodsInfo.setMinQuantity(String.valueOf(dycProBomOrderGoodsBO.getMiniQuantity()));
                                goodsInfo.setIncrQuantity(String.valueOf(dycProBomOrderGoodsBO.getIncrQuantity()));
                                goodsInfo.setSkuName(dycProBomOrderGoodsBO.getDescription());
                                //设置价格
                                if (!CollectionUtils.isEmpty(item.getLadderPriceList())) {
                                    List<DycProSaasPurOrderLadderPriceBO> ladderPrices = new ArrayList<>();
                                    for (DycProBomOrderLadderPriceBO priceBO : item.getLadderPriceList()) {
                                        DycProSaasPurOrderLadderPriceBO bo = new DycProSaasPurOrderLadderPriceBO();
                                        bo.setEndNumber(priceBO.getEndNumber());
                                        bo.setStartNumber(priceBO.getStartNumber());
                                        bo.setPrice(priceBO.getSalePrice());
                                        // The response copy carries the raw sale price, while the
                                        // source step's price is normalized to the sale price or
                                        // "0". The normalized source list, not the copy, is passed
                                        // to the unit-price match below.
                                        priceBO.setPrice(StringUtils.isEmpty(priceBO.getSalePrice()) ? BigDecimal.ZERO.toString() : priceBO.getSalePrice());
                                        ladderPrices.add(bo);
                                    }
                                    goodsInfo.setLadderPriceList(ladderPrices);
                                }

                                // 按购买数量匹配阶梯价，计算单价和小计
                                DycProPriceBO priceBO = LadderPriceUtils.calcUnitPriceByOrderQuantity(
                                        item.getLadderPriceList(), Integer.valueOf(goodsInfo.getPurchaseCount()));
                                // Integer.valueOf needs whole-number text, which the count
                                // formatting above gives for values like 3.00. A count such as 2.5
                                // throws and is swallowed by the catch. When no step matches, unit
                                // price and subtotal fall back to zero.
                                if (priceBO != null) {
                                    goodsInfo.setUnitPrice(priceBO.getUnitPrice());
                                    goodsInfo.setSubTotal(priceBO.getTotalPrice());
                                } else {
                                    log.warn("未获取到购买数量{}匹配的价格，外部SKU：{}", goodsInfo.getPurchaseCount(), goodsInfo.getExtSkuId());
                                    goodsInfo.setUnitPrice(BigDecimal.ZERO);
                                    goodsInfo.setSubTotal(BigDecimal.ZERO);
                                }
                                // Purchase fee is replaced by the subtotal, so fallback lines
                                // report the computed amount instead of egc-pro's fee.
                                goodsInfo.setPurchaseFee(goodsInfo.getSubTotal().toString());
                            });
                        } catch (Exception e) {
                            log.error("first.ifPresent(dycProBomOrderGoodsBO：{}",e.getMessage(), e);
                        }
                    }
                    goodsInfoList.add(goodsInfo);

                    // 处理可能为 null 的价格
                    if (goodsInfo.getSubTotal() != null) {
                        supplierTotalAmount = supplierTotalAmount.add(goodsInfo.getSubTotal());
                        // Only lines with a subtotal feed the totals and the write-back. If two
                        // lines share a result detail ID, the later line's subtotal replaces the
                        // earlier one in the map.
                        subTotalMap.put(item.getResultDetailId(), goodsInfo.getSubTotal());
                    }
                }

                supplierGoods.setGoodsList(goodsInfoList);
                supplierGoods.setGoodsCount(goodsInfoList.size());
                supplierGoods.setSupplierTotalAmount(supplierTotalAmount);
                supplierGoodsList.add(supplierGoods);

                // The goods count includes lines that ended without a subtotal.
                totalGoodsCount += goodsInfoList.size();
                totalAmount = totalAmount.add(supplierTotalAmount);
            }

            // 13. 构建并返回成功响应.
            DycProSaasPurOrderGoodsQryRspBO rspBO = new DycProSaasPurOrderGoodsQryRspBO();
            // Header fields come from the egc response by name, and purOrderId is set explicitly
            // after the copy.
            BeanUtils.copyProperties(egcRsp, rspBO);
            rspBO.setPurOrderId(egcRsp.getPurOrderId());
            rspBO.setTotalCount(totalGoodsCount);
            // Truncates to six decimals. For example, 12.3456789 becomes 12.345678. totalFee is
            // the string form of the same truncated value.
            totalAmount = totalAmount.setScale(6, RoundingMode.DOWN);
            rspBO.setTotalAmount(totalAmount);
            rspBO.setTotalFee(totalAmount.toString());
            rspBO.setSupplierGoodsList(supplierGoodsList);

            log.info("BOM维度采购需求商品查询完成，bomOrderId={}，商品总数={}，供应商数量={}",
                    reqBO.getBomOrderId(), totalGoodsCount, supplierGoodsList.size());

            // Write-back runs after the response is built but before it is returned. A failure
            // here goes to the generic catch, so the caller gets no result even though pricing
            // finished.
            if (subTotalMap.size() > 0) {
                dycProPurOrderBomGoodsService.batchUpdateResultDetail(subTotalMap);
            }

            return rspBO;

        } catch (ZTBusinessException e) {
            // Business exceptions, including those thrown above, are logged and rethrown
            // unchanged.
            log.error("BOM维度采购需求商品查询业务异常：{}", e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            log.error("BOM维度采购需求商品查询系统异常", e);
            // Any other exception is wrapped with its message, so callers only see
            // ZTBusinessException.
            throw new ZTBusinessException("BOM维度采购需求商品查询失败：" + e.getMessage());
        }
    }

    /**
     * 查询SKU商品信息
     *
     * @param extSkuIdList 外部SKU编码列表
     * @return SKU信息映射 (extSkuId -> SKU信息)
     */
    private Map<String, DycProOrderQrySkuInfoRspBO> querySkuInfo(List<String> extSkuIdList) {
        Map<String, DycProOrderQrySkuInfoRspBO> resultMap = new HashMap<>();
        // Null or empty input returns an empty map without any remote call.
        if (CollectionUtils.isEmpty(extSkuIdList)) {
            return resultMap;
        }

        DycProOrderQrySkuInfoReqBO skuInfoReq = new DycProOrderQrySkuInfoReqBO();
        skuInfoReq.setExtSkuIds(extSkuIdList);
        log.info("调用 dmc-pro 查询商品信息，外部SKU数量：{}", extSkuIdList.size());

        DycProOrderQrySkuInfoListRspBO skuInfoRsp = dycProOrderQrySkuInfoService.qrySkuDetail(skuInfoReq);

        // The map is filled only on response code 0000 with non-empty rows. Rows with a blank
        // external code are skipped, and a repeated code keeps the last row.
        if (skuInfoRsp != null
                && "0000".equals(skuInfoRsp.getRespCode())
                && !CollectionUtils.isEmpty(skuInfoRsp.getRows())) {
            for (DycProOrderQrySkuInfoRspBO skuInfo : skuInfoRsp.getRows()) {
                if (StringUtils.isNotBlank(skuInfo.getExtSkuId())) {
                    resultMap.put(skuInfo.getExtSkuId(), skuInfo);
                }
            }
        } else {
            // Any other outcome is logged and returns the empty map, so a failed lookup looks the
            // same as no match to the caller.
            log.warn("未查询到商品信息或查询失败，返回：{}",
                    skuInfoRsp == null ? null : JSON.toJSONString(skuInfoRsp));
        }

        return resultMap;
    }
}
