/*
 * Serves a POST endpoint that loads the items of one purchase demand order from the egc order
 * service, replaces their ladder prices and returns them grouped by supplier with per-supplier and
 * overall totals. Items are first priced from stored step prices, then, when the order has a BOM
 * order number, items without a platform skuId get their ladder recomputed through a markup call.
 * The goods query then decides which items are on sale, and items it does not return are filled
 * from BOM goods data and priced here. Each item's ladderPriceList is shared state, mutated in
 * place by the earlier steps and read by the later ones. A helper maps external SKU ids to SKU
 * details.
 */
package com.zenronix.dycpro.saas.order.purOrder.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.po.DycBasicPriceBO;
import com.zenronix.dyc.pro.base.core.po.LadderPriceBO;
import com.zenronix.dyc.pro.base.util.BigDecimalUtil;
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
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderBomGoodsService;
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderService;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProBomOrderGoodsBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderItemInfoBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsListReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsListRspBO;
import com.zenronix.dycpro.saas.order.common.DycProSaasGoodsInfoConvertUtil;
import com.zenronix.dycpro.saas.order.common.SupplierEnum;
import com.zenronix.dycpro.saas.order.purOrder.api.DycProSaasPurOrderGoodsQryService;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsInfoBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsQryReqBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsQryRspBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderLadderPriceBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderSupplierGoodsBO;

import java.math.BigDecimal;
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
 * 采购需求单下单商品查询
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.purOrder.api.DycProSaasPurOrderGoodsQryService")
public class DycProSaasPurOrderGoodsQryServiceImpl implements DycProSaasPurOrderGoodsQryService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasPurOrderGoodsQryServiceImpl.class);

    /**
     * Supplies both the item list read at the start and, in order mode "1", the batch update of
     * the chosen items.
     */
    @Autowired
    private DycProPurOrderService dycProPurOrderService;

    /**
     * Called only from querySkuInfo.
     */
    @Autowired
    private DycProOrderQrySkuInfoService dycProOrderQrySkuInfoService;

    /**
     * Its result defines which items count as on sale: an item whose extSkuId is absent from the
     * returned goods is treated as not on sale.
     */
    @Autowired
    private DycProCommShoppingCartGoodsQryService dycProCommShoppingCartGoodsQryService;

    /**
     * Read only when some item lacks a platform skuId and egc gave a BOM order id.
     */
    @Autowired
    private DycProPurOrderBomGoodsService dycProPurOrderBomGoodsService;

    /**
     * Called only for items without a platform skuId on orders with a BOM order number, to
     * recompute their ladder through the markup rule.
     */
    @Autowired
    private DycProCommPriceService dycProCommPriceService;

    /**
     * Returns the stored step prices that replace the ladder of every item with a platform skuId.
     */
    @Autowired
    private DycProCommSkuPriceService dycProCommSkuPriceService;

    /**
     * 采购需求单下单商品查询
     * 调用 egc 查询下单商品，再调用 dmc 查询出商品详情
     * dmc中返回对应商品信息数据表示为在线可售商品，不返回的视为"非可售商品"
     */
    @Override
    @PostMapping(value = "qryPurOrderGoods")
    public DycProSaasPurOrderGoodsQryRspBO qryPurOrderGoods(@RequestBody DycProSaasPurOrderGoodsQryReqBO reqBO) {
        log.info("采购需求单下单商品查询开始，请求参数：{}", JSON.toJSONString(reqBO));

        try {
            // 1. 参数校验
            if (reqBO == null || reqBO.getPurOrderId() == null) {
                // Both a null body and a missing id end here; the outer catch logs this exception
                // and rethrows it unchanged.
                throw new ZTBusinessException("采购需求单ID不能为空");
            }

            // 2. 调用 egc-pro 查询采购需求单商品明细
            DycProQryPurOrderGoodsListReqBO egcReq = new DycProQryPurOrderGoodsListReqBO();
            // Copies same-named properties; the id is then set again as text, since the egc
            // request takes purOrderId as a String.
            BeanUtils.copyProperties(reqBO, egcReq);
            egcReq.setPurOrderId(String.valueOf(reqBO.getPurOrderId()));
            // An empty or "2" order mode asks egc for selected items only through isSelect "1";
            // mode "1" leaves isSelect as the property copy set it and narrows the items later
            // with the request's skuList.
            if(StringUtils.isEmpty(reqBO.getOrder()) || "2".equals(reqBO.getOrder())) {
                egcReq.setIsSelect("1");
            }
            log.info("调用 egc-pro 查询采购需求单商品明细，入参：{}", JSON.toJSONString(egcReq));
            DycProQryPurOrderGoodsListRspBO egcRsp = dycProPurOrderService.qryPurOrderItemList(egcReq);

            // Only respCode "0000" counts as success; a missing response or any other code becomes
            // a business error carrying the service's respDesc.
            if (egcRsp == null || !"0000".equals(egcRsp.getRespCode())) {
                String msg = egcRsp == null ? "返回结果为空" : egcRsp.getRespDesc();
                throw new ZTBusinessException("查询采购需求单商品明细失败：" + msg);
            }

            List<DycProPurOrderItemInfoBO> itemList = egcRsp.getItemList();
            if (CollectionUtils.isEmpty(itemList)) {
                log.warn("采购需求单明细为空，purOrderId = {}", reqBO.getPurOrderId());
                // Returns early with zero count, zero amount and an empty supplier list, but still
                // copies the matching egc response properties onto the result.
                DycProSaasPurOrderGoodsQryRspBO rspBO = new DycProSaasPurOrderGoodsQryRspBO();
                BeanUtils.copyProperties(egcRsp, rspBO);
                rspBO.setPurOrderId(reqBO.getPurOrderId());
                rspBO.setTotalCount(0);
                rspBO.setTotalAmount(BigDecimal.ZERO);
                rspBO.setSupplierGoodsList(new ArrayList<>());
                return rspBO;
            }

            // 获取当前price的阶梯价格
            List<Long> collect = Optional.ofNullable(itemList).orElse(Collections.emptyList())
                    .stream()
                    .filter(Objects::nonNull)
                    .map(DycProPurOrderItemInfoBO::getSkuId) // 提取字段
                    .filter(skuIdStr -> StringUtils.isNotBlank(skuIdStr)) // 过滤无效字符串
                    .map(Long::valueOf) // 转换为Long
                    .collect(Collectors.toList());
            // collect holds only items with a non-blank skuId, parsed with Long.valueOf, so a
            // non-numeric skuId throws NumberFormatException, which the outer catch wraps as a
            // business error.
            log.info("采购需求单skuID列表{}", JSON.toJSONString(collect));
            DycProCommBomSkuPriceReqBO priceReqBO = new DycProCommBomSkuPriceReqBO();
            priceReqBO.setSkuId(collect);
            log.info("调用 qrySkuPrice 入参 skuCount={}", JSON.toJSONString(priceReqBO));
            // The price service answers with one flat list of step prices for all requested SKUs.
            DycProCommBomSkuPriceListRspBO dycProCommSkuPriceListRspBO = dycProCommSkuPriceService.qrySkuPrice(priceReqBO);
            // When no step prices come back, every item keeps the ladderPriceList it arrived with
            // from egc.
            if (dycProCommSkuPriceListRspBO != null && !CollectionUtils.isEmpty(dycProCommSkuPriceListRspBO.getLadderPrice())) {
                log.info("价格列表，qrySkuPrice 出参：{}", JSON.toJSONString(dycProCommSkuPriceListRspBO));
                List<DycProCommBomSkuStepPriceBO> ladderPriceList = dycProCommSkuPriceListRspBO.getLadderPrice();
                log.info("阶梯价，qrySkuPrice 出参：{}", JSON.toJSONString(ladderPriceList));
                // groupingBy keeps the response order of steps within each skuId; e.g. steps for
                // 101 covering 1-9 and 10-99 become the entry 101 -> [1-9, 10-99].
                Map<Long, List<DycProCommBomSkuStepPriceBO>> collect1 = ladderPriceList.stream()
                        .collect(Collectors.groupingBy(DycProCommBomSkuStepPriceBO::getSkuId));
                log.info("按照skuid分组阶梯价，qrySkuPrice 出参：{}", JSON.toJSONString(collect1));
                for (DycProPurOrderItemInfoBO item : itemList) {
                    if (StringUtils.isBlank(item.getSkuId())) {
                        continue;
                    }
                    List<DycProCommBomSkuStepPriceBO> dycProCommSkuPriceRspBOS = collect1.get(Long.valueOf(item.getSkuId()));
                    log.info("阶梯价处理，skuId is {}，对应阶梯价数据：{}", item.getSkuId(), JSON.toJSONString(dycProCommSkuPriceRspBOS));
                    List<DycProBomOrderLadderPriceBO> ladderPriceList1 = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(dycProCommSkuPriceRspBOS)) {
                        for (DycProCommBomSkuStepPriceBO stepPriceBO : dycProCommSkuPriceRspBOS) {
                            DycProBomOrderLadderPriceBO bomOrderLadderPriceBO = new DycProBomOrderLadderPriceBO();
                            bomOrderLadderPriceBO.setMarketPrice(String.valueOf(stepPriceBO.getMarketPrice()));
                            bomOrderLadderPriceBO.setSupplierPrice(String.valueOf(stepPriceBO.getSupplierPrice()));
                            bomOrderLadderPriceBO.setSalePrice(String.valueOf(stepPriceBO.getSalePrice()));
                            bomOrderLadderPriceBO.setStartNumber(stepPriceBO.getStartNumber());
                            bomOrderLadderPriceBO.setEndNumber(stepPriceBO.getEndNumber());
                            // Unlike the String.valueOf calls above, which turn null into the text
                            // "null", this line leaves price null if salePrice is null.
                            bomOrderLadderPriceBO.setPrice(Objects.toString(stepPriceBO.getSalePrice(), null));
                            ladderPriceList1.add(bomOrderLadderPriceBO);
                        }
                    }
                    // Each item with a skuId has its ladder replaced, by an empty list when no
                    // steps matched; items with a blank skuId, skipped above, keep the egc ladder,
                    // which the BOM step below may recompute.
                    item.setLadderPriceList(ladderPriceList1);
                }
            }
            String bomOrderNo = egcRsp.getBomOrderNo();
            List<String> skuToList = new ArrayList<>();
            // A copy of the SKU ids chosen in the request, read only in order mode "1"; a null
            // request list becomes an empty one so contains() below never sees null.
            List<String> list = reqBO.getSkuList() != null ? new ArrayList<>(reqBO.getSkuList()) : new ArrayList<>();
            List<DycProCommShoppingCartGoodsBO> skuList = new ArrayList<>();
            // Splits the items: in mode "1" only chosen items with a skuId go to skuList for the
            // goods query; in other modes items without a skuId give their extSkuId to skuToList
            // and the rest go to skuList.
            itemList.stream().forEach(item -> {
                DycProCommShoppingCartGoodsBO goodsBO = new DycProCommShoppingCartGoodsBO();
                if("1".equals(reqBO.getOrder())) {
                    if(list.contains(item.getSkuId()) && !StringUtils.isEmpty(item.getSkuId())) {
                        goodsBO.setSkuId(Long.valueOf(item.getSkuId()));
                        goodsBO.setSkuCode(item.getSkuCode());
                        // The goods query receives the purchase count as the item number.
                        goodsBO.setNum(item.getPurchaseCount());
                        skuList.add(goodsBO);
                    }
                } else {
                    if(StringUtils.isEmpty(item.getSkuId())) {
                        // skuToList gathers the external ids of items with no platform SKU; it
                        // later decides whether BOM goods are fetched and is also passed to the
                        // convert utility.
                        skuToList.add(item.getExtSkuId());
                    } else {
                        goodsBO.setSkuId(Long.valueOf(item.getSkuId()));
                        goodsBO.setSkuCode(item.getSkuCode());
                        goodsBO.setNum(item.getPurchaseCount());
                        skuList.add(goodsBO);
                    }
                }
            });
            log.info("采购需求单下单商品查询，list is: {}，skuToList is: {}，skuList is: {}", list, skuToList, skuList);
            // 4. 调用价格计算，获取阶梯报价
            DycProSaasPurOrderGoodsQryRspBO rspBO = new DycProSaasPurOrderGoodsQryRspBO();
            rspBO.setSkuList(null);
            if("1".equals(reqBO.getOrder())) {
                // In mode "1" the loop above adds nothing to skuToList, so a blank entry in the
                // chosen SKU list is what puts an entry there here, the marker "1".
                boolean hasBlank = list.stream().anyMatch(StringUtils::isBlank);
                if(hasBlank) {
                    skuToList.add("1");
                }
                // With a BOM order number this returns early with only skuList set and no goods,
                // totals or update; e.g. order "1", skuList ["", "101"] and a BOM number give
                // skuList ["1"].
                if(!CollectionUtils.isEmpty(skuToList) && !StringUtils.isBlank(bomOrderNo)) {
                    rspBO.setSkuList(skuToList);
                    return rspBO;
                }
            }
            // Runs only for orders linked to a BOM order number; each item's current ladder
            // becomes the input of the markup computation.
            if(!StringUtils.isBlank(bomOrderNo)) {
                for(DycProPurOrderItemInfoBO bomOrderDetail : itemList) {
                    String manageCatalogId = bomOrderDetail.getCatalogId();
                    String supplierId = bomOrderDetail.getSupplierId();
                    // 整合供应商价，市场价等组装为JsonObject
                    // 2. 构造JSON对象和数组
                    JSONArray stepArray = new JSONArray();
                    List<DycProBomOrderLadderPriceBO> ladderPriceList = bomOrderDetail.getLadderPriceList();
                    // Each step carries only supplierPrice, marketPrice and its quantity range;
                    // the salePrice read afterwards comes from the service response.
                    for (int i = 0; i < ladderPriceList.size(); i++) {
                        JSONObject stepPrice = new JSONObject();
                        stepPrice.put("supplierPrice", ladderPriceList.get(i).getSupplierPrice());
                        stepPrice.put("marketPrice", ladderPriceList.get(i).getMarketPrice());
                        stepPrice.put("startNumber", ladderPriceList.get(i).getStartNumber());
                        stepPrice.put("endNumber", ladderPriceList.get(i).getEndNumber());
                        // 添加到数组
                        stepArray.add(stepPrice);
                    }

                    DycProCommSkuPriceInfoHandleReqDTO reqDTO = new DycProCommSkuPriceInfoHandleReqDTO();
                    // 阶梯型
                    reqDTO.setPriceRuleType(2);
                    reqDTO.setTradeMode("1");
                    // Blank catalog and supplier ids are sent as null; non-numeric ones throw and
                    // end the request through the outer catch.
                    reqDTO.setManageCatalogId(!StringUtils.isEmpty(manageCatalogId) ? Long.valueOf(manageCatalogId) : null);
                    reqDTO.setManageCatalogPath("");
                    reqDTO.setSupplierId(!StringUtils.isEmpty(supplierId) ? Long.valueOf(supplierId) : null);
                    // A single price-info entry carries this item's whole step array.
                    List<DycProCommSkuPriceInfoReqDTO> dycProCommSkuPriceInfoDTOs = new ArrayList<>();
                    DycProCommSkuPriceInfoReqDTO priceInfoReqDTO = new DycProCommSkuPriceInfoReqDTO();
                    priceInfoReqDTO.setLadderprice(stepArray);
                    dycProCommSkuPriceInfoDTOs.add(priceInfoReqDTO);
                    reqDTO.setDycProCommSkuPriceInfoDTOs(dycProCommSkuPriceInfoDTOs);
                    // 当有对应的平台商品信息时，跳过
                    if (StringUtils.isNotBlank(bomOrderDetail.getSkuId())) {
                        // The request is built before this check but sent only for items without a
                        // platform skuId, whose ladder is still the one egc supplied.
                        continue;
                    }
                    log.info("采购需求单下单商品查询，bom单阶梯价计算加价规则入参：{}", JSON.toJSONString(reqDTO));
                    DycProCommSkuPriceInfoRspDTO priceRsp = dycProCommPriceService.computeSkuPrice(reqDTO);
                    log.info("采购需求单下单商品查询，bom单阶梯价计算加价规则出参：{}", JSON.toJSONString(priceRsp));
                    // The response ladder is a list of plain objects; each one is serialised to
                    // JSON and parsed back into a ladder BO below.
                    List<Object> ladderprice = priceRsp.getLadderprice();
                    // 读取前清空，否则会影响后续
                    ladderPriceList.clear();
                    // Clearing and refilling the very list the item holds replaces its ladder in
                    // place, so later steps read the computed steps.
                    ladderprice.forEach(ladderPrice -> {
                        DycProBomOrderLadderPriceBO priceBO = JSONObject.parseObject(JSONObject.toJSONString(ladderPrice),DycProBomOrderLadderPriceBO.class);
                        // salePrice为空时，price置为0
                        BigDecimal price = StringUtils.isEmpty(priceBO.getSalePrice()) ? new BigDecimal(0) : new BigDecimal(priceBO.getSalePrice());
                        // price is the display-formatted salePrice as text, with 0 formatted the
                        // same way when salePrice is blank.
                        priceBO.setPrice(BigDecimalUtil.formatPriceDisplay(price).toString());
                        ladderPriceList.add(priceBO);
                    });
                    bomOrderDetail.setLadderPriceList(ladderPriceList);
                }
            }
            // 3. 查询商品详情（调用 dmc-pro）
            DycProCommShoppingCartGoodsQryReqBO qryReqBO = new DycProCommShoppingCartGoodsQryReqBO();
            qryReqBO.setReturnType(1);
            // skuList holds only items with a platform skuId, and in mode "1" only the chosen
            // ones, so items without one are never looked up here.
            qryReqBO.setSkuList(skuList);

            log.info("采购需求单下单商品查询，查询商品中心服务入参：{}", JSON.toJSONString(qryReqBO));
            DycProCommShoppingCartGoodsQryRspBO goodsRspBO = dycProCommShoppingCartGoodsQryService.qryShoppingCartGoods(qryReqBO);
            log.info("采购需求单下单商品查询，查询商品中心服务出参：{}", JSON.toJSONString(goodsRspBO));
            // 存储对应商品信息
            List<DycProCommShoppingCartGoodsInfoBO> skuInfoList = goodsRspBO.getSkuInfoList();
            // Goods are keyed by extSkuId; on a duplicate key the first entry wins, and an item
            // whose extSkuId is missing from this map is handled below as not on sale.
            Map<String, DycProCommShoppingCartGoodsInfoBO> skuInfoMap = skuInfoList.stream()
                    .collect(Collectors.toMap(
                            DycProCommShoppingCartGoodsInfoBO::getExtSkuId, // key: extSkuId
                            item -> item,                         // value: 实体对象本身
                            (v1, v2) -> v1                               // 处理重复 key，保留第一个
                    ));

            // 非可售商品查询
            List<DycProBomOrderGoodsBO> dycProBomOrderGoodsBOS = null;
             // BOM goods are fetched only when skuToList has entries and egc gave a BOM order id;
             // otherwise the list stays null.
             if(!CollectionUtils.isEmpty(skuToList)) {
                 String bomOrderId = egcRsp.getBomOrderId();
                 if(!StringUtils.isEmpty(bomOrderId)) {
                     // Long.parseLong throws on a non-numeric BOM order id, which the outer catch
                     // wraps as a business error.
                     dycProBomOrderGoodsBOS = dycProPurOrderBomGoodsService.getBomOrderGoodsByBomOrderId(Long.parseLong(bomOrderId));
                     log.info("qryPurOrderGoods，getBomOrderGoodsByBomOrderId : {}", JSON.toJSONString(dycProBomOrderGoodsBOS));
                 }
            }


            // 5. 按供应商分组并填充商品信息（包含阶梯价格）
            Map<String, List<DycProPurOrderItemInfoBO>> supplierGroupMap = itemList.stream()
                    .collect(Collectors.groupingBy(orderItem -> StringUtils.defaultString(orderItem.getSupplierId())));

            List<DycProSaasPurOrderSupplierGoodsBO> supplierGoodsList = new ArrayList<>();
            int totalGoodsCount = 0;
            BigDecimal totalAmount = BigDecimal.ZERO;

            for (Map.Entry<String, List<DycProPurOrderItemInfoBO>> entry : supplierGroupMap.entrySet()) {
                String supplierIdStr = entry.getKey();
                List<DycProPurOrderItemInfoBO> supplierItems = entry.getValue();

                DycProSaasPurOrderSupplierGoodsBO supplierGoods = new DycProSaasPurOrderSupplierGoodsBO();
                if (StringUtils.isNotBlank(supplierIdStr)) {
                    try {
                        // The name is looked up before the id is parsed, so a code the enum knows
                        // keeps its name even when parsing fails; a parse failure only logs and
                        // leaves the id unset.
                        SupplierEnum supplierEnum = SupplierEnum.getEnumByCode(supplierIdStr);
                        if (null != supplierEnum) {
                            supplierGoods.setSupplierName(supplierEnum.getName());
                        }
                        supplierGoods.setSupplierId(Long.parseLong(supplierIdStr));
                    } catch (NumberFormatException e) {
                        log.warn("供应商ID格式错误: {}", supplierIdStr);
                    }
                }

                List<DycProSaasPurOrderGoodsInfoBO> goodsInfoList = new ArrayList<>();
                BigDecimal supplierTotalAmount = BigDecimal.ZERO;

                for (DycProPurOrderItemInfoBO item : supplierItems) {
                    DycProSaasPurOrderGoodsInfoBO goodsInfo = new DycProSaasPurOrderGoodsInfoBO();
                    goodsInfo.setExtSkuId(item.getExtSkuId());
                    goodsInfo.setSkuId(item.getSkuId());
                    goodsInfo.setSkuCode(item.getSkuCode());
                    goodsInfo.setPurOrderItemId(item.getPurItemId());
                    // Count defaults to "1"; otherwise trailing zeros are stripped and the value
                    // is written without exponent, e.g. 10.000 gives "10" and 2.50 gives "2.5".
                    goodsInfo.setPurchaseCount(null == item.getPurchaseCount() ? "1" : item.getPurchaseCount().stripTrailingZeros().toPlainString());
                    // This fee is replaced later whenever a subtotal is computed for the item.
                    goodsInfo.setPurchaseFee(null == item.getPurchaseFee() ? "1" : item.getPurchaseFee().toPlainString());
                    // 设置下单起订量
                    DycProCommShoppingCartGoodsInfoBO goodsInfoBO = StringUtils.isNotBlank(item.getExtSkuId()) ? skuInfoMap.get(item.getExtSkuId()) : null;
                    // Both quantities default to "1" when egc gives none; either branch below may
                    // override them.
                    goodsInfo.setIncrQuantity(null == item.getIncrQuantity() ? "1" : item.getIncrQuantity().toString());
                    goodsInfo.setMinQuantity(null == item.getMiniQuantity() ? "1" : item.getMiniQuantity().toString());
                    // 交货天数放入前端
                    goodsInfo.setLeadDays(item.getLeadDays());
                    goodsInfo.setFactoryBrand(item.getFactoryBrand());
                    if (null != goodsInfoBO) {
                        // Found goods are filled by the shared convert utility, which also
                        // receives the item's ladder, the BOM order number and skuToList.
                        DycProSaasGoodsInfoConvertUtil.fillSkuInfoToPurOrderGoods(goodsInfoBO, item.getLadderPriceList(), goodsInfo, egcRsp.getBomOrderNo(), skuToList);
                    } else {
                        //如果商品中心返回的商品详情为空，说明商品为非可售商品，获取非可售商品信息并填充非可售商品参数，
                        try {
                            // Uses the first BOM goods line whose sku equals the item's extSkuId;
                            // with no match goodsInfo keeps only the values set above.
                            Optional<DycProBomOrderGoodsBO> first = dycProBomOrderGoodsBOS.stream().filter(i -> item.getExtSkuId().equals(i.getSku())).findFirst();
                            first.ifPresent(dycProBomOrderGoodsBO -> {
                                log.info("qryPurOrderGoods，dycProBomOrderGoodsBOS.filter : {}", JSON.toJSONString(JSONObject.toJSONString(dycProBomOrderGoodsBO)));
                                goodsInfo.setExtSkuId(dycProBomOrderGoodsBO.getSku());
                                goodsInfo.setModel(dycProBomOrderGoodsBO.getModelId());
                                goodsInfo.setBrandName(dycProBomOrderGoodsBO.getFactoryBrand());
                                goodsInfo.setFactoryBrand(dycProBomOrderGoodsBO.getFactoryBrand());
                                // 交货天数放入前端
                                goodsInfo.setDeliveryDays(dycProBomOrderGoodsBO.getLeadDays());
                                goodsInfo.setLeadDays(dycProBomOrderGoodsBO.getLeadDays());
                                // When the BOM goods has no quantity, String.valueOf writes the
                                // text "null" here.
                                goodsInfo.setMinQuantity(String.valueOf(dycProBomOrderGoodsBO.getMiniQuantity()));
                                goodsInfo.setIncrQuantity(String.valueOf(dycProBomOrderGoodsBO.getIncrQuantity()));
                                goodsInfo.setSkuName(dycProBomOrderGoodsBO.getDescription());
                                List<LadderPriceBO> calcLadderPrices = new ArrayList<>();
                                // Each step yields a display BO for the response and a
                                // LadderPriceBO for the subtotal, and the item's own step price is
                                // set to its salePrice or "0".
                                if (!CollectionUtils.isEmpty(item.getLadderPriceList())) {
                                    List<DycProSaasPurOrderLadderPriceBO> ladderPrices = new ArrayList<>();
                                    for (DycProBomOrderLadderPriceBO priceBO : item.getLadderPriceList()) {
                                        DycProSaasPurOrderLadderPriceBO bo = new DycProSaasPurOrderLadderPriceBO();
                                        bo.setEndNumber(priceBO.getEndNumber());
                                        bo.setStartNumber(priceBO.getStartNumber());
                                        // An empty salePrice is displayed as zero, matching the
                                        // fallback on the next line.
                                        bo.setPrice(BigDecimalUtil.formatPriceDisplayReturnStr(StringUtils.isEmpty(priceBO.getSalePrice()) ? BigDecimal.ZERO : new BigDecimal(priceBO.getSalePrice())));
                                        priceBO.setPrice(StringUtils.isEmpty(priceBO.getSalePrice()) ? BigDecimal.ZERO.toString() : priceBO.getSalePrice());
                                        ladderPrices.add(bo);
                                        LadderPriceBO ladderPriceBO = new LadderPriceBO();
                                        // The calculation price is parsed back from the formatted
                                        // display string, so the subtotal uses the displayed
                                        // precision.
                                        ladderPriceBO.setPrice(new BigDecimal(bo.getPrice()));
                                        // Integer.valueOf needs both range bounds as numeric text;
                                        // otherwise it throws, the catch below logs it, and this
                                        // item is left without unit price or subtotal.
                                        ladderPriceBO.setEndQuantity(Integer.valueOf(priceBO.getEndNumber()));
                                        ladderPriceBO.setStartQuantity(Integer.valueOf(priceBO.getStartNumber()));
                                        calcLadderPrices.add(ladderPriceBO);
                                    }
                                    goodsInfo.setLadderPriceList(ladderPrices);
                                }
                                // Unit price and subtotal come from the collected steps and the
                                // purchase count string parsed back to BigDecimal; a null result
                                // is handled just below.
                                DycBasicPriceBO priceBO = BigDecimalUtil.calculateSubtotalByLadderPrice(calcLadderPrices, new BigDecimal(goodsInfo.getPurchaseCount()));
                                // 兜底，若阶梯价范围无匹配则置为0
                                if(priceBO != null) {
                                    goodsInfo.setUnitPrice(priceBO.getUnitPrice());
                                    goodsInfo.setSubTotal(priceBO.getTotalPrice());
                                } else {
                                    log.warn("未获取到购买数量{}匹配的价格，外部SKU：{}", goodsInfo.getPurchaseCount(), goodsInfo.getExtSkuId());
                                    goodsInfo.setUnitPrice(BigDecimal.ZERO);
                                    goodsInfo.setSubTotal(BigDecimal.ZERO);
                                }
                                // The fee shown for a non-saleable item is its computed subtotal,
                                // zero when no step matched.
                                goodsInfo.setPurchaseFee(goodsInfo.getSubTotal().toString());
                            });
                        } catch (Exception e) {
                            // Any exception in the non-saleable fill is logged and swallowed, so
                            // the item is still listed and then flagged as unavailable.
                            log.error("qryPurOrderGoods，first.ifPresent(dycProBomOrderGoodsBO，{}", e);
                        }
                    }
                    if(null == goodsInfoBO) {
                        // Goods missing from the goods query get status 1 and "暂无商品" even when BOM
                        // data filled their other fields.
                        goodsInfo.setSkuStatus(1);
                        goodsInfo.setSkuStatusStr("暂无商品");
                    }
                    // Only items with a subtotal add to the supplier total; an item without one
                    // keeps its earlier purchaseFee and adds nothing.
                    if (goodsInfo.getSubTotal() != null) {
                        goodsInfo.setPurchaseFee(goodsInfo.getSubTotal().toString());
                        supplierTotalAmount = supplierTotalAmount.add(goodsInfo.getSubTotal());
                    }

                    goodsInfoList.add(goodsInfo);
                }

                supplierGoods.setGoodsList(goodsInfoList);
                supplierGoods.setGoodsCount(goodsInfoList.size());
                // 格式化供应商总金额
                supplierTotalAmount = BigDecimalUtil.formatBigDecimal(supplierTotalAmount);
                supplierGoods.setSupplierTotalAmount(supplierTotalAmount);

                supplierGoodsList.add(supplierGoods);
                totalGoodsCount += goodsInfoList.size();
                totalAmount = totalAmount.add(supplierTotalAmount);
            }

            rspBO.setSkuList(null);
            if("1".equals(reqBO.getOrder())) {
                // In mode "1" the chosen SKU list is written back to egc and the goods are
                // returned, unless skuToList has entries under a BOM order number, in which case
                // only skuToList is returned.
                if(CollectionUtils.isEmpty(skuToList) || StringUtils.isBlank(bomOrderNo)) {
                    // 更新去下单选择的商品数据
                    DycProQryPurOrderGoodsListReqBO updateBO = new DycProQryPurOrderGoodsListReqBO();
                    updateBO.setPurOrderId(reqBO.getPurOrderId().toString());
                    updateBO.setSkuList(reqBO.getSkuList());
                    log.info("更新去下单选择的商品数据：{}", JSON.toJSONString(updateBO));
                    dycProPurOrderService.batchUpdatePurOrderItem(updateBO);
                } else {
                    rspBO.setSkuList(skuToList);
                    return rspBO;
                }
            }

            // 7. 组装返回结果
            BeanUtils.copyProperties(egcRsp, rspBO);
            rspBO.setPurOrderId(reqBO.getPurOrderId());
            rspBO.setTotalCount(totalGoodsCount);
            // 格式化商品总金额
            rspBO.setTotalAmount(BigDecimalUtil.formatBigDecimal(totalAmount));
            // totalFee is the plain-text sum while totalAmount is its formatted form; e.g.
            // supplier totals 12.5 and 3 give totalFee "15.5".
            rspBO.setTotalFee(totalAmount.toPlainString());
            rspBO.setSupplierGoodsList(supplierGoodsList);

            log.info("采购需求单下单商品查询完成，purOrderId={}，商品总数={}，供应商数量={}",
                    reqBO.getPurOrderId(), totalGoodsCount, supplierGoodsList.size());
            return rspBO;

        } catch (ZTBusinessException e) {
            log.error("采购需求单下单商品查询业务异常：{}", e.getMessage(), e);
            // Business errors keep their own message and reach the caller unchanged.
            throw e;
        } catch (Exception e) {
            log.error("采购需求单下单商品查询系统异常", e);
            // Any other exception, such as a NumberFormatException from a non-numeric id, is
            // wrapped into a business error with its message.
            throw new ZTBusinessException("采购需求单下单商品查询失败：" + e.getMessage());
        }
    }

    /**
     * 查询商品详情（调用 dmc-pro）
     *
     * @param extSkuIdList 外部SKU ID列表
     * @return Map<extSkuId, SkuInfo>
     */
    private Map<String, DycProOrderQrySkuInfoRspBO> querySkuInfo(List<String> extSkuIdList) {
        // Builds a map from external SKU id to the SKU details returned by the dmc order SKU
        // query.
        Map<String, DycProOrderQrySkuInfoRspBO> resultMap = new HashMap<>();

        if (CollectionUtils.isEmpty(extSkuIdList)) {
            // A null or empty id list returns the empty map without calling the service.
            return resultMap;
        }

        DycProOrderQrySkuInfoReqBO skuInfoReq = new DycProOrderQrySkuInfoReqBO();
        skuInfoReq.setExtSkuIds(extSkuIdList);

        log.info("调用 dmc-pro 查询商品信息，外部SKU数量：{}", extSkuIdList.size());
        DycProOrderQrySkuInfoListRspBO skuInfoRsp = dycProOrderQrySkuInfoService.qrySkuDetail(skuInfoReq);

        // Entries are kept only for respCode "0000" with rows; any other result is logged and
        // yields an empty map, the same as no match.
        if (skuInfoRsp != null && "0000".equals(skuInfoRsp.getRespCode()) && !CollectionUtils.isEmpty(skuInfoRsp.getRows())) {
            for (DycProOrderQrySkuInfoRspBO skuInfo : skuInfoRsp.getRows()) {
                if (StringUtils.isNotBlank(skuInfo.getExtSkuId())) {
                    // Rows with a blank extSkuId are dropped, and a repeated extSkuId overwrites
                    // the earlier row, unlike the keep-first merge used for the goods map above.
                    resultMap.put(skuInfo.getExtSkuId(), skuInfo);
                }
            }
        } else {
            log.warn("未查询到商品信息或查询失败，返回：{}", skuInfoRsp == null ? null : JSON.toJSONString(skuInfoRsp));
        }

        return resultMap;
    }
}
