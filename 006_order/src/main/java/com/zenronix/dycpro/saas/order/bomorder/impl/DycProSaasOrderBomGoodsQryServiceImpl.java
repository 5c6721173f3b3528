/*
 * Serves BOM-order goods lookup over HTTP POST: it reads a BOM order's supplier-grouped detail
 * rows from the egc BOM service, enriches each row with live goods-centre data, and totals amounts
 * per supplier and overall. qryBomOrderGoods wraps qryBomOrderGoodsOptimized, which validates the
 * request, calls queryBomOrderDetails, then buildResponseOptimized. That method batch-queries the
 * cart goods service for rows carrying an internal skuId and the SKU detail service for rows
 * carrying only an extSkuId, then calls convertToGoodsInfoOptimized per row, which prices the row
 * from its ladder prices. A list of ids is filled along the way and, when order is "1", returned
 * in place of the goods. exportBomOrderDetailList separately rewrites the product-code text of the
 * egc export rows using the SKU detail service.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.utils.DictionaryFrameworkUtils;
import com.zenronix.dyc.pro.base.core.po.DycBasicPriceBO;
import com.zenronix.dyc.pro.base.core.po.LadderPriceBO;
import com.zenronix.dyc.pro.base.util.BigDecimalUtil;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommShoppingCartGoodsQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProOrderQrySkuInfoService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuComponentsBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuStepPriceBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoListRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailExportBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailExportPageRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderResultDetailRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderResultRspBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomGoodsQryService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomGoodsInfoBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomGoodsQryReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomGoodsQryRspBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomSupplierGoodsBO;
import com.zenronix.dycpro.saas.order.common.SupplierEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * BOM单下单-商品信息查询API实现 (优化版本)
 * 调用BOM单查询接口获取明细，然后通过商品中心查询实时数据
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomGoodsQryService")
public class DycProSaasOrderBomGoodsQryServiceImpl implements DycProSaasOrderBomGoodsQryService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderBomGoodsQryServiceImpl.class);

    /**
     * Source of the BOM detail rows, used both by the goods query and by the export.
     */
    @Autowired
    private DycProBomOrderApiService dycProBomOrderApiService;
    /**
     * Looks up SKU details by external SKU id, for rows lacking an internal skuId and for the
     * export's supplier codes.
     */
    @Autowired
    private DycProOrderQrySkuInfoService dycProSkuApiService;

    /**
     * Batch goods-centre query keyed by internal skuId and quantity; its results supply status,
     * step prices, units and increments.
     */
    @Autowired
    private DycProCommShoppingCartGoodsQryService dycProCommShoppingCartGoodsQryService;



    @Override
    @PostMapping("qryBomOrderGoods")
    public DycProSaasOrderBomGoodsQryRspBO qryBomOrderGoods(@RequestBody DycProSaasOrderBomGoodsQryReqBO reqBO) {
        log.info("BOM单下单商品查询开始，请求参数：{}", JSON.toJSONString(reqBO));
        // Business exceptions pass through unchanged so their message reaches the caller; any
        // other exception, including a NumberFormatException from a non-numeric skuId, is wrapped
        // in a ZTBusinessException with its message appended.
        try {
            return qryBomOrderGoodsOptimized(reqBO);
        } catch (ZTBusinessException e) {
            log.error("BOM单下单商品查询业务异常：{}", e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            log.error("BOM单下单商品查询系统异常", e);
            throw new ZTBusinessException("查询商品信息失败：" + e.getMessage());
        }
    }

    /**
     * 优化版本：通过商品中心获取实时数据
     */
    public DycProSaasOrderBomGoodsQryRspBO qryBomOrderGoodsOptimized(DycProSaasOrderBomGoodsQryReqBO reqBO) {
        log.info("BOM单下单商品查询开始（优化逻辑），请求参数：{}", JSON.toJSONString(reqBO));

        // 1. 参数校验
        validateParam(reqBO);

        // 2. 调用egc查询BOM单明细
        DycProBomOrderResultRspBO bomDetailRsp = queryBomOrderDetails(reqBO);

        // 3. 检查数据
        List<DycProBomOrderResultDetailRspBO> supplierDetailList = bomDetailRsp.getDetailList();
        if (CollectionUtils.isEmpty(supplierDetailList)) {
            log.warn("BOM单明细为空，BOM单号：{}", reqBO.getBomOrderNo());
            return buildEmptyResponse(reqBO.getBomOrderNo());
        }

        // 4. 组装响应数据（直接使用商品中心数据）
        DycProSaasOrderBomGoodsQryRspBO rspBO = buildResponseOptimized(bomDetailRsp, reqBO);

        log.info("BOM单下单商品查询完成（优化逻辑），商品数量：{}，供应商数量：{}",
                rspBO.getTotalCount(), rspBO.getSupplierGoodsList() != null ? rspBO.getSupplierGoodsList().size() : 0);
        return rspBO;
    }

    /**
     * 参数校验
     */
    private void validateParam(DycProSaasOrderBomGoodsQryReqBO reqBO) {
        // A null request is rejected before any remote call is made.
        if (reqBO == null) {
            throw new ZTBusinessException("请求参数不能为空");
        }
        // Either identifier is enough on its own; a value holding only whitespace counts as
        // missing, because isBlank treats whitespace as blank.
        if (StringUtils.isBlank(reqBO.getBomOrderId()) && StringUtils.isBlank(reqBO.getBomOrderNo())) {
            throw new ZTBusinessException("BOM单ID和编码不能同时为空");
        }
    }

    /**
     * 调用egc查询BOM单明细
     */
    private DycProBomOrderResultRspBO queryBomOrderDetails(DycProSaasOrderBomGoodsQryReqBO reqBO) {
        DycProBomOrderDetailPageReqBO detailReq = new DycProBomOrderDetailPageReqBO();
        // Same-named properties are copied across, and the supplier filter is set by hand because
        // it is called supplierNo on the egc side.
        BeanUtils.copyProperties(reqBO, detailReq);
        detailReq.setSupplierNo(reqBO.getSupplierId());
        detailReq.setPreSelect("1");
        //设置默认分页值
        if (null == reqBO.getPageNo() || null == reqBO.getPageSize()) {
            detailReq.setPageNo(1);
            detailReq.setPageSize(10);
        }

        log.info("调用 egc 查询 BOM 单明细，BOM单号：{}，BOM单ID:{}", reqBO.getBomOrderNo(), reqBO.getBomOrderId());
        DycProBomOrderResultRspBO rspBO = dycProBomOrderApiService.qryBomOrderResults(detailReq);

        // Both a null response and an empty detail list abort with a business exception, so every
        // caller of this method gets at least one supplier group.
        if (rspBO == null) {
            throw new ZTBusinessException("查询 BOM 单明细失败，返回结果为空");
        }
        if (CollectionUtils.isEmpty(rspBO.getDetailList())) {
            throw new ZTBusinessException("查询 BOM 单明细失败，缺少明细数据");
        }

        log.info("查询 BOM 单明细成功，明细数量：{}", rspBO.getDetailList() != null ? rspBO.getDetailList().size() : 0);
        return rspBO;
    }



    /**
     * 组装响应数据 (优化版本)
     * 直接使用商品中心查询的实时数据
     */
    private DycProSaasOrderBomGoodsQryRspBO buildResponseOptimized(DycProBomOrderResultRspBO bomDetailRsp, DycProSaasOrderBomGoodsQryReqBO reqBO) {
        DycProSaasOrderBomGoodsQryRspBO rspBO = new DycProSaasOrderBomGoodsQryRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询成功");
        rspBO.setBomOrderNo(reqBO.getBomOrderNo());

        List<DycProBomOrderResultDetailRspBO> supplierDetailList = bomDetailRsp.getDetailList();
        List<DycProSaasOrderBomSupplierGoodsBO> supplierGoodsList = new ArrayList<>();
        // 获取商品信息
        List<DycProCommShoppingCartGoodsBO> skuList = new ArrayList<>();
        // 无法获取信息的商品
        List<String> skuIdList = new ArrayList<>();
        // First pass over every row: rows with an internal skuId join the batch goods query with
        // their quantity (1 when missing), and rows without one add their extSkuId to skuIdList.
        supplierDetailList.stream().forEach(item->{
            CollectionUtils.emptyIfNull(item.getDetailList()).stream().forEach(sku->{
                DycProCommShoppingCartGoodsBO goodsBO1 = new DycProCommShoppingCartGoodsBO();
                if(StringUtils.isEmpty(sku.getSkuId())){
                   skuIdList.add(sku.getExtSkuId());
                }else {
                    // A non-numeric skuId throws NumberFormatException here, which aborts the
                    // whole query. A missing quantity is taken as 1.
                    goodsBO1.setSkuId(Long.valueOf(sku.getSkuId()));
                    goodsBO1.setNum(new BigDecimal(sku.getOrderQuantity() != null ? sku.getOrderQuantity().toString() : "1"));
                    skuList.add(goodsBO1);
                }
            });
        });
        // skuList stays null unless one of the order "1" early returns fills it.
        rspBO.setSkuList(null);
        // 仅获取外部商品ID
        if("1".equals(reqBO.getOrder()) && !CollectionUtils.isEmpty(skuIdList)){
            rspBO.setSkuList(skuIdList);
            return rspBO;
        }
        //组装批量查询参数
        DycProCommShoppingCartGoodsQryReqBO qryReqBO = new DycProCommShoppingCartGoodsQryReqBO();
        qryReqBO.setReturnType(1);
        qryReqBO.setSkuList(skuList);
        log.info("BOM单下单商品查询开始，调用商品中心查询服务入参：{}",JSON.toJSONString(qryReqBO));
        DycProCommShoppingCartGoodsQryRspBO goodsRspBO = dycProCommShoppingCartGoodsQryService.qryShoppingCartGoods(qryReqBO);
        log.info("BOM单下单商品查询开始，调用商品中心查询服务出参：{}",JSON.toJSONString(goodsRspBO));
        List<DycProCommShoppingCartGoodsInfoBO> skuInfoList = goodsRspBO.getSkuInfoList();
        //转换本地缓存map
        Map<String, DycProCommShoppingCartGoodsInfoBO> skuInfoMap = skuInfoList.stream().collect(Collectors.toMap(DycProCommShoppingCartGoodsInfoBO::getExtSkuId, item -> item));
        //通过外部商品id查询商品信息
        Map<String, DycProOrderQrySkuInfoRspBO> extSkuMap = new HashMap<>();

        // Only rows with no internal skuId are looked up here; a failed call is only logged,
        // extSkuMap then stays empty, and those rows fall through to the 暂无商品 status below.
        // Duplicate extSkuIds keep the first row.
        if (CollectionUtils.isNotEmpty(skuIdList)) {
            DycProOrderQrySkuInfoReqBO callSkuDetailReq = new DycProOrderQrySkuInfoReqBO();
            callSkuDetailReq.setExtSkuIds(skuIdList);
            callSkuDetailReq.setSkuId(null);
            DycProOrderQrySkuInfoListRspBO callSkuDetailRsp = null;
            try {
                log.info("根据外部sku获取商品信息入参:{}", JSONObject.toJSONString(callSkuDetailReq));
                callSkuDetailRsp = dycProSkuApiService.qrySkuDetail(callSkuDetailReq);
            } catch (Exception e) {
                log.error("调用sku服务获取sku信息失败，异常信息为：{}", e);
            }
            if (null != callSkuDetailRsp) {
                List<DycProOrderQrySkuInfoRspBO> skuDetailList = callSkuDetailRsp.getRows();
                if(!CollectionUtils.isEmpty(skuDetailList)) {
                    //转私有化map
                    extSkuMap = skuDetailList.stream().collect(Collectors.toMap(DycProOrderQrySkuInfoRspBO::getExtSkuId, Function.identity(), (o1, o2) -> o1));
                }

            }

        }
        // 统计总商品数
        int totalCount = 0;
        // 计算总金额
        BigDecimal totalAmount = BigDecimal.ZERO;
        for (DycProBomOrderResultDetailRspBO supplierDetail : supplierDetailList) {
            DycProSaasOrderBomSupplierGoodsBO supplierGoods = new DycProSaasOrderBomSupplierGoodsBO();
            //设置供应商名称和信息
            if (StringUtils.isNotBlank(supplierDetail.getSupId())) {
                try {
                    // 先获取枚举
                    SupplierEnum supplierEnum = SupplierEnum.getEnumByCode(supplierDetail.getSupId());
                    // 再设置名称
                    if (null != supplierEnum){
                        supplierGoods.setSupplierName(supplierEnum.getName());
                    }
                    // 最后设置ID
                    supplierGoods.setSupplierId(Long.parseLong(supplierDetail.getSupId()));
                } catch (NumberFormatException e) {
                    log.warn("供应商ID格式错误: {}", supplierDetail.getSupId());
                }
            }

            // Whatever supName holds replaces the name taken from the enum above.
            supplierGoods.setSupplierName(supplierDetail.getSupName());
            // 获取当前供应商的BOM单明细列表
            List<DycProBomOrderDetailBO> bomDetailList = supplierDetail.getDetailList();
            // A supplier group with no rows still appears in the response, with an empty list and
            // zero amount.
            if (CollectionUtils.isEmpty(bomDetailList)) {
                supplierGoods.setGoodsList(new ArrayList<>());
                supplierGoods.setGoodsCount(0);
                supplierGoods.setSupplierTotalAmount(BigDecimal.ZERO);
            }else {


                List<DycProSaasOrderBomGoodsInfoBO> goodsList = new ArrayList<>();
                BigDecimal supplierTotalAmount = BigDecimal.ZERO;

                for (DycProBomOrderDetailBO bomDetail : bomDetailList) {
                    String extSkuId = bomDetail.getExtSkuId(); // 这里是外部SKU编码
                    DycProCommShoppingCartGoodsInfoBO skuInfo = null;
                    // A blank extSkuId leaves skuInfo null, so the row takes the fallback path in
                    // both convertToGoodsInfoOptimized and below.
                    if (StringUtils.isNotBlank(extSkuId)) {
                        // 根据外部SKU编码去获取本地map中的SKU信息
                        skuInfo = skuInfoMap.get(extSkuId);
                    }

                    // 直接转换为商品信息，无需再查询商品中心
                    DycProSaasOrderBomGoodsInfoBO goodsBO = convertToGoodsInfoOptimized(bomDetail, skuInfo,skuIdList);
                    // 设置状态
                    if (null == skuInfo){
                        // Rows the goods centre did not return are looked up among the external-id
                        // results; both branches overwrite the provisional 正常 status set in
                        // convertToGoodsInfoOptimized.
                        DycProOrderQrySkuInfoRspBO skuInfoRspBO = extSkuMap.get(extSkuId);
                        if (null == skuInfoRspBO){
                            goodsBO.setSkuStatus(1);
                            goodsBO.setSkuStatusStr("暂无商品");
                            // Unresolvable extSkuIds are added to skuIdList so that an order "1"
                            // request returns them below.
                            skuIdList.add(extSkuId);
                        }else {
                            // Prices are not recomputed on this branch; subTotal keeps the BOM
                            // purchase fee unless the copy overwrites a same-named property.
                            BeanUtils.copyProperties(skuInfoRspBO, goodsBO);
                            //手动对映射不一致的值赋值
                            goodsBO.setSkuId(skuInfoRspBO.getSkuId() + "");
                            goodsBO.setSkuCode(skuInfoRspBO.getSkuCode());
                            goodsBO.setSkuName(skuInfoRspBO.getSkuName());
                            goodsBO.setSkuStatus(skuInfoRspBO.getSkuStatus());
                            goodsBO.setBansFlag(skuInfoRspBO.getBansFlag());
                            goodsBO.setSkuStatus(skuInfoRspBO.getSkuStatus());
                            // 设置商品状态
                            goodsBO.setSkuStatusStr(DictionaryFrameworkUtils.getDicDataByCode("DmcCommSkuInfoSkuStatus", skuInfoRspBO.getSkuStatus().toString()));
                        }

                    }
                    // 累加供应商总金额
                    goodsList.add(goodsBO);
                    // Rows with a null subtotal add nothing to the supplier amount.
                    if (goodsBO.getSubTotal() != null) {
                        supplierTotalAmount = supplierTotalAmount.add(goodsBO.getSubTotal());
                    }
                }


                supplierGoods.setGoodsList(goodsList);
                supplierGoods.setGoodsCount(goodsList.size());
                supplierGoods.setSupplierTotalAmount(BigDecimalUtil.formatBigDecimal(supplierTotalAmount));
            }
            supplierGoodsList.add(supplierGoods);
            // The goodsCount set from the list size is replaced by the supplier's recordsTotal,
            // and totalCount sums these values; for example recordsTotal 25 and 3 give totalCount
            // 28, however many rows goodsList holds.
            int supplierGoodsCount = supplierDetail.getRecordsTotal();
            supplierGoods.setGoodsCount(supplierGoodsCount);
            totalCount += supplierGoodsCount;
            // 累加总金额
            if (supplierGoods.getSupplierTotalAmount() != null) {
                // The grand total adds the already formatted supplier totals.
                totalAmount = totalAmount.add(supplierGoods.getSupplierTotalAmount());
            }
        }
        rspBO.setSkuList(null);
        // 仅获取外部商品ID
        if("1".equals(reqBO.getOrder()) && !CollectionUtils.isEmpty(skuIdList)){
            rspBO.setSkuList(skuIdList);
            return rspBO;
        }
        rspBO.setSupplierGoodsList(supplierGoodsList);
        rspBO.setTotalCount(totalCount);
        rspBO.setTotalAmount(BigDecimalUtil.formatBigDecimal(totalAmount));
        return rspBO;
    }

    /**
     * 转换为商品信息 (优化版本)
     * 直接使用商品中心返回的数据，无需额外查询
     */
    private DycProSaasOrderBomGoodsInfoBO convertToGoodsInfoOptimized(DycProBomOrderDetailBO bomDetail,DycProCommShoppingCartGoodsInfoBO skuInfo, List<String> skuIdList) {
        // 创建商品信息对象
        DycProSaasOrderBomGoodsInfoBO goodsBO = new DycProSaasOrderBomGoodsInfoBO();
        // quotedQuantity mirrors the BOM quantity as text, defaulting to "1"; subTotal starts as
        // the BOM purchase fee, or zero, and is replaced only when ladder prices are present.
        goodsBO.setQuotedQuantity(bomDetail.getOrderQuantity() != null ? bomDetail.getOrderQuantity().toString() : "1");
        goodsBO.setSubTotal(bomDetail.getPurchaseFee() != null ? new BigDecimal(bomDetail.getPurchaseFee()) : BigDecimal.ZERO);
        //填充外部商品id
        goodsBO.setExtSkuId(bomDetail.getExtSkuId());
        // 手动设置不同名的字段
        goodsBO.setSpec(bomDetail.getOrigSpecs());
        // BOM fields whose names differ from the response fields are mapped by hand.
        goodsBO.setModel(bomDetail.getProductModelId());
        goodsBO.setBrandName(bomDetail.getProductFactoryBrand());
        goodsBO.setLeadDays(bomDetail.getProductLeadDays());
        // 如果有商品信息，直接映射所有字段
        if (skuInfo != null) {
            // 一次性映射所有同名字段
            BeanUtils.copyProperties(skuInfo, goodsBO);
            //手动对映射不一致的值赋值
            goodsBO.setSkuId(skuInfo.getSkuId() + "");
            goodsBO.setSkuCode(skuInfo.getSkuCode());
            goodsBO.setSkuName(skuInfo.getSkuName());
            goodsBO.setSkuStatus(skuInfo.getSkuStatus());
            // Goods whose status is anything but 2 have their internal skuId added to the caller's
            // list, which buildResponseOptimized returns when order is "1".
            if (2!=skuInfo.getSkuStatus()){
                skuIdList.add(skuInfo.getSkuId() + "");
            }
            // 设置商品状态描述
            goodsBO.setSkuStatusStr(DictionaryFrameworkUtils.getDicDataByCode("DmcCommSkuInfoSkuStatus", skuInfo.getSkuStatus().toString()));
            goodsBO.setBansFlag(skuInfo.getBansFlag());
            goodsBO.setSaleMeasureName(skuInfo.getSaleMeasureName()); // 直接使用商品中心的销售单位
            DycProCommSkuComponentsBO componentsInfo= skuInfo.getCommSkuComponentsInfo();
            if (null !=componentsInfo){
                // Any fractional part of the increment is dropped by intValue().
                goodsBO.setIncrQuantity(new BigDecimal(componentsInfo.getIncrementValue().intValue()));
            }
            //  商品中心的阶梯价信息
            goodsBO.setUnitPrice(BigDecimal.ZERO);
            // unitPrice stays zero when the goods have no step prices, and subTotal then keeps the
            // BOM purchase fee.
            List<DycProCommSkuStepPriceBO> stepPriceInfo = skuInfo.getDycProCommSkuStepPriceInfo();
            if (!CollectionUtils.isEmpty(stepPriceInfo)){
                List<DycProBomOrderLadderPriceBO> ladderPrices = new ArrayList<>();
                List<LadderPriceBO> calcLadderPrices = new ArrayList<>();
                for(DycProCommSkuStepPriceBO priceBO : stepPriceInfo) {
                    DycProBomOrderLadderPriceBO bo = new DycProBomOrderLadderPriceBO();
                    bo.setEndNumber(priceBO.getStepEndNum());
                    bo.setStartNumber(priceBO.getStepStartNum());
                    // Each step price is first formatted for display, and the calculation tier
                    // parses that same string back, so the subtotal is computed from the displayed
                    // prices rather than the raw sale prices.
                    bo.setPrice(BigDecimalUtil.formatPriceDisplay(priceBO.getSalePrice()).toString());
                    ladderPrices.add(bo);
                    LadderPriceBO ladderPriceBO = new LadderPriceBO();
                    ladderPriceBO.setPrice(new BigDecimal(bo.getPrice()));
                    ladderPriceBO.setEndQuantity(Integer.valueOf(priceBO.getStepEndNum()));
                    ladderPriceBO.setStartQuantity(Integer.valueOf(priceBO.getStepStartNum()));
                    calcLadderPrices.add(ladderPriceBO);
                }
                // The display ladder is stored on the BOM detail row passed in, not on goodsBO.
                bomDetail.setLadderPriceList(ladderPrices);
                // 按照商品的定制信息 阶梯价格信息计算报价、调用价格计算接口
                DycBasicPriceBO priceBO =  BigDecimalUtil.calculateSubtotalByLadderPrice(calcLadderPrices,new BigDecimal(bomDetail.getOrderQuantity() != null ? bomDetail.getOrderQuantity().toString() : "1"));

                // Pricing uses the BOM order quantity, or 1 when it is missing; when no tier
                // matches, the helper's null result zeroes both the unit price and the subtotal.
                if (priceBO != null) {
                    // 设置单价为均价
                    goodsBO.setUnitPrice(priceBO.getUnitPrice());
                    // 设置小计为总价
                    goodsBO.setSubTotal(priceBO.getTotalPrice());
                } else {
                    log.warn("未获取到购买数量{}匹配的价格，外部SKU：{}", bomDetail.getOrderQuantity(), bomDetail.getExtSkuId());
                    goodsBO.setUnitPrice(BigDecimal.ZERO);
                    goodsBO.setSubTotal(BigDecimal.ZERO);
                }
            }

        } else {
            // 如果没有商品信息，使用BOM明细的基本信息
            log.warn("未查询到商品信息，外部SKU：{}，使用BOM明细基本信息", bomDetail.getExtSkuId());

            // 设置基本信息
            goodsBO.setSkuCode(bomDetail.getProductCode());
            // Without goods-centre data the row falls back to the BOM's own product code and name;
            // the status set here is provisional, because buildResponseOptimized overwrites it
            // from extSkuMap or with 暂无商品.
            goodsBO.setSkuName(bomDetail.getProductName());
            goodsBO.setSkuStatus(1);
            goodsBO.setSkuStatusStr("正常");
        }

        return goodsBO;
    }

    /**
     * 构建空响应
     */
    private DycProSaasOrderBomGoodsQryRspBO buildEmptyResponse(String bomOrderNo) {
        // Unlike the normal path, this leaves respCode and respDesc unset.
        DycProSaasOrderBomGoodsQryRspBO rspBO = new DycProSaasOrderBomGoodsQryRspBO();
        rspBO.setBomOrderNo(bomOrderNo);
        rspBO.setSupplierGoodsList(new ArrayList<>());
        rspBO.setTotalCount(0);
        rspBO.setTotalAmount(BigDecimal.ZERO);
        return rspBO;
    }


    /**
     * 用于bom明细的导出查询，复用egc bom 单服务导出查询能力
     */
    @Override
    @PostMapping("exportBomOrderDetailList")
    public DycProBomOrderDetailExportPageRspBO exportBomOrderDetailList(@RequestBody DycProBomOrderDetailPageReqBO reqBO) {
        // Failures from egc short-circuit: a null response becomes an empty one, and a response
        // with any code other than 0000 is returned unchanged.
        DycProBomOrderDetailExportPageRspBO callBomOrderDetailRsp = dycProBomOrderApiService.exportBomOrderDetailList(reqBO);
        if(Objects.isNull(callBomOrderDetailRsp)){
            log.error("bom单服务_详情页_bom详情导出查询_调用api获取导出数据后返回结果为null");
            return new DycProBomOrderDetailExportPageRspBO();
        }
        if(!"0000".equals(callBomOrderDetailRsp.getRespCode())){
            log.error("bom单服务_详情页_bom详情导出查询_调用api获取导出数据,失败");
            return callBomOrderDetailRsp;
        }
        List<DycProBomOrderDetailExportBO> bomOrderDetailList=callBomOrderDetailRsp.getRows();
        if(CollectionUtils.isNotEmpty(bomOrderDetailList)){
            // 1. 提取所有非空的供应商商品编码（从productCode中解析）
            List<String> skuIdList = bomOrderDetailList.stream()
                    .map(detail -> {
                        // productCode is multi-line text; the supplier code is the rest of the
                        // first line that starts with the 供应商商品编码： label, trimmed, so "供应商商品编码：
                        // A1\r" yields "A1". A label that appears only mid-line matches nothing.
                        String productCodeStr = detail.getProductCode();
                        // 从productCode的多行文本中提取"供应商商品编码："所在行
                        if (StringUtils.isNotBlank(productCodeStr) && productCodeStr.contains("供应商商品编码：")) {
                            String[] lines = productCodeStr.split("\n");
                            for (String line : lines) {
                                if (line.startsWith("供应商商品编码：")) {
                                    return line.replace("供应商商品编码：", "").trim();
                                }
                            }
                        }
                        return null;
                    })
                    .filter(StringUtils::isNotEmpty)
                    .distinct()
                    .collect(Collectors.toList());
            // Every failure of the SKU lookup returns the egc rows untouched rather than failing
            // the export.
            if(CollectionUtils.isNotEmpty(skuIdList)){
                // 2. 查询商品详细信息
                DycProOrderQrySkuInfoReqBO callSkuDetailReq = new DycProOrderQrySkuInfoReqBO();
                callSkuDetailReq.setExtSkuIds(skuIdList);
                callSkuDetailReq.setSkuId(null);
                DycProOrderQrySkuInfoListRspBO callSkuDetailRsp = null;
                try {
                    log.info("导出查询_根据外部sku获取商品信息入参:{}", JSONObject.toJSONString(callSkuDetailReq));
                    callSkuDetailRsp = dycProSkuApiService.qrySkuDetail(callSkuDetailReq);
                } catch (Exception e) {
                    log.error("bom单服务_详情页_bom详情导出查询_调用sku服务获取sku信息失败，异常信息为：{}", e);
                    return callBomOrderDetailRsp;
                }
                if (Objects.isNull(callSkuDetailRsp)) {
                    log.error("bom单服务_详情页_bom详情导出查询_查询sku详细信息,响应为null");
                    return callBomOrderDetailRsp;
                }
                List<DycProOrderQrySkuInfoRspBO> skuDetailList = callSkuDetailRsp.getRows();
                if (CollectionUtils.isEmpty(skuDetailList)) {
                    log.error("bom单服务_详情页_bom详情导出查询_查询sku详细信息,获取sku列表为空");
                    return callBomOrderDetailRsp;
                }

                // 3. 构建Map映射关系：key为供应商商品编码，value为商品详细信息
                Map<String,DycProOrderQrySkuInfoRspBO> skuDetailMap=skuDetailList.stream()
                        .collect(Collectors.toMap(DycProOrderQrySkuInfoRspBO::getExtSkuId, Function.identity(), (o1, o2) -> o1));
                //在productCode中补充商品编码
                bomOrderDetailList.forEach(detail -> {
                    // Each row's supplier code is parsed again the same way, to find its SKU
                    // detail.
                    String productCodeStr = detail.getProductCode();
                    String supplierSkuCode = null;

                    // 从productCode中解析供应商商品编码
                    if (StringUtils.isNotBlank(productCodeStr) && productCodeStr.contains("供应商商品编码：")) {
                        String[] lines = productCodeStr.split("\n");
                        for (String line : lines) {
                            if (line.startsWith("供应商商品编码：")) {
                                supplierSkuCode = line.replace("供应商商品编码：", "").trim();
                                break;
                            }
                        }
                    }

                    if (StringUtils.isNotBlank(supplierSkuCode)) {
                        // Rows whose supplier code the SKU service did not return keep their
                        // original productCode.
                        DycProOrderQrySkuInfoRspBO skuDetail = skuDetailMap.get(supplierSkuCode);
                        if (Objects.nonNull(skuDetail)) {
                            // 重新构建productCode字段，包含商品编码和供应商商品编码
                            StringBuilder newProductCode = new StringBuilder();
                            if (StringUtils.isNotBlank(skuDetail.getSkuCode())) {
                                newProductCode.append("商品编码：").append(skuDetail.getSkuCode());
                            }
                            if (StringUtils.isNotBlank(supplierSkuCode)) {
                                if (newProductCode.length() > 0) {
                                    newProductCode.append("\n");
                                }
                                newProductCode.append("供应商商品编码：").append(supplierSkuCode);
                            }
                            // The whole productCode is replaced, so lines other than the supplier
                            // code are dropped; for example "名称：X\n供应商商品编码：A1" with skuCode S9
                            // becomes "商品编码：S9\n供应商商品编码：A1", and with a blank skuCode just
                            // "供应商商品编码：A1".
                            detail.setProductCode(newProductCode.toString());
                        }
                    }
                });
            }
        }
        // Rows are edited in place, so the same egc response object is returned.
        return callBomOrderDetailRsp;
    }

}
