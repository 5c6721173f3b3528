/*
 * Exposes BOM order operations over HTTP and composes remote services to serve them: a detail page
 * that reprices ladder tiers and fills in SKU data, a batch update of confirmation results, a
 * per-supplier purchase total, an external detail query gated by an SM4-encrypted app code, and
 * supplier selection followed by automatic order creation. Three of these paths share
 * handelLadderPriceList. It sends a row's tiers to the pricing service and turns the returned sale
 * prices into a subtotal for a quantity. The detail-page method runs the same steps inline.
 * Everything else is per-request locals, so calls need no set order.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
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
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQryStepPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderUpdateApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomGoodsItemBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDispatchSchemeBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDispatchSchemeRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderGoodsRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderSelectedSupplierQueryReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderSelectedSupplierQueryRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderVerifyErrDetailReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderVerifyErrDetailRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProSkuStepPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateRspBO;
import com.zenronix.dyc.pro.egc.service.message.api.DycProMessageService;
import com.zenronix.dyc.pro.egc.service.message.bo.DycMessageQueryReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCreateOrderServiceService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqCommodityBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqProfessionalBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqSupplierInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceRspSaleOrderBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.UocOrderSpuSnapshotBO;
import com.zenronix.dyc.umc.service.enterprise.UmcQryOrgInfoDetailService;
import com.zenronix.dyc.umc.service.enterprise.UmcQrySupplierInfoListService;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcEnterpriseInfoBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoDetailReqBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoDetailRspBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQrySupplierInfoListReqBO;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQrySupplierInfoListRspBO;
import com.zenronix.dyc.umc.service.user.UmcQryUserInfoDetailService;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomOrderService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomDetailBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderDispatchSchemeBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderDispatchSchemeRspBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderLadderPriceBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQueryBomInfoReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQueryRspBO;
import com.zenronix.dycpro.saas.order.order.api.DycProSaasOrderCreateOrderService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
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
 * All fields are injected service clients or constants, so concurrent requests share no mutable
 * state held by this class.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomOrderService")
public class DycProSaasOrderBomOrderServiceImpl implements DycProSaasOrderBomOrderService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderBomOrderServiceImpl.class);

    /**
     * Central BOM client, used for detail listing, confirmation persistence, the dispatch scheme,
     * verification errors, supplier selection and BOM goods lookup.
     */
    @Autowired
    private DycProBomOrderApiService dycProBomOrderApiService;

    /**
     * Resolves external SKU ids (extSkuId) to internal SKU records, both when enriching the detail
     * page and when building order lines.
     */
    @Autowired
    private DycProOrderQrySkuInfoService dycProSkuApiService;

    /**
     * Returns the goods-center view of SKUs for a delivery region; selectedBomOrderAndCreateOrder
     * uses it to fill order line fields.
     */
    @Autowired
    private DycProCommShoppingCartGoodsQryService dycProCommShoppingCartGoodsQryService;

    /**
     * Writes resolved SKU identity back onto BOM detail rows, and loads the BOM order header to
     * read its order number.
     */
    @Autowired
    private DycProBomOrderUpdateApiService dycProBomOrderUpdateApiService;


    @Autowired
    private DycProSaasOrderCreateOrderService dycProSaasOrderCreateOrderService;

    /**
     * Applies markup rules to supplier ladder tiers; its returned sale prices are what every fee
     * in this class is computed from.
     */
    @Autowired
    private DycProCommPriceService dycProCommPriceService;

    /**
     * Looked up repeatedly in queryBomDetails to walk from the purchasing org up its parent chain.
     */
    @Autowired
    private UmcQryOrgInfoDetailService umcQryOrgInfoDetailService;

    @Autowired
    private UmcQryUserInfoDetailService umcQryUserInfoDetailService;

    /**
     * Its message count for an (appCode, bomId) pair decides whether an external caller may read
     * that BOM at all.
     */
    @Autowired
    private DycProMessageService dycProMessageService;

    /**
     * Persists the order built after a successful supplier selection.
     */
    @Autowired
    private DycProOrderCreateOrderServiceService dycProOrderCreateOrderServiceService;

    /**
     * Supplies supplier name, code, org path and first contact for the order request.
     */
    @Autowired
    private UmcQrySupplierInfoListService umcQrySupplierInfoListService;

    /**
     * Holds the per-app-code purchasing org id that queryBomDetails compares against the resolved
     * org.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * Joined with APP_PARAM_CODE and the decrypted app code to form the cache key, for example
     * sys_param_APP_PARAM_CODE:someApp.
     */
    private static final String REDIS_CACHE_PRE = "sys_param_";

    private static final String APP_PARAM_CODE = "APP_PARAM_CODE";

    /**
     * Passed as the tag id when querying supplier info; the value is used as given.
     */
    public static final String SUPPLIER = "2";

    /**
     * 获取基础bom单明细分页查询
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("listBomOrderDetailPage")
    public DycProBomOrderDetailPageRspBO listBomOrderDetailPage(@RequestBody DycProBomOrderDetailPageReqBO reqBO) {
        // Every call, including the internal one from queryBomDetails, is forced to preSelect "1"
        // before the BOM service is asked; reqBO must be non-null.
        reqBO.setPreSelect("1");
        DycProBomOrderDetailPageRspBO detailRsp = dycProBomOrderApiService.listBomOrderDetailPage(reqBO);
        // A null reply yields a fresh empty response with no response code set, while a non-"0000"
        // reply is handed back unchanged with no enrichment.
        if (Objects.isNull(detailRsp)) {
            log.error("bom单服务_详情页_bom详情分页查询_调用api获取基础bom单明细数据后返回结果为null");
            return new DycProBomOrderDetailPageRspBO();
        }
        if (!"0000".equals(detailRsp.getRespCode())) {
            log.error("bom单服务_详情页_bom详情分页查询_调用api获取分页获取基础bom单明细数据,失败");
            return detailRsp;
        }
        // Read once here and used inside the repricing loop to decide whether prices are masked.
        String showFlag = detailRsp.getShowFlag();
        List<DycProBomOrderDetailBO> bomOrderDetailList = detailRsp.getRows();
        //根据skuId获取商品信息
        if (CollectionUtils.isNotEmpty(bomOrderDetailList)) {
            // Collected before repricing; the loop below does not touch extSkuId, so this list
            // still matches the rows when the SKU lookup runs.
            List<String> skuIdList = bomOrderDetailList.stream().map(DycProBomOrderDetailBO::getExtSkuId).filter(StringUtils::isNotEmpty).distinct().collect(Collectors.toList());
            // Only rows that already carry ladder tiers are repriced; other rows keep whatever
            // purchaseFee and prices the BOM service returned.
            bomOrderDetailList.stream().filter(e -> !CollectionUtils.isEmpty(e.getLadderPriceList())).forEach(bomOrderDetail -> {
                String manageCatalogId = bomOrderDetail.getManageCatalogId();
                String supplierId = bomOrderDetail.getSupplierId();//供应商id
                //json格式阶梯价
                com.alibaba.fastjson.JSONArray stepArray = new com.alibaba.fastjson.JSONArray();//阶梯价格
                List<DycProBomOrderLadderPriceBO> ladderPriceList = bomOrderDetail.getLadderPriceList();
                // Each tier becomes a JSON object with the four keys the pricing service reads:
                // supplierPrice, marketPrice, startNumber, endNumber.
                for (int i = 0; i < ladderPriceList.size(); i++) {
                    com.alibaba.fastjson.JSONObject stepPrice = new com.alibaba.fastjson.JSONObject();
                    stepPrice.put("supplierPrice", ladderPriceList.get(i).getSupplierPrice());
                    stepPrice.put("marketPrice", ladderPriceList.get(i).getMarketPrice());
                    stepPrice.put("startNumber", ladderPriceList.get(i).getStartNumber());
                    stepPrice.put("endNumber", ladderPriceList.get(i).getEndNumber());
                    stepArray.add(stepPrice);
                }
                //定价中心对接，计算阶梯价格
                DycProCommSkuPriceInfoHandleReqDTO reqDTO = new DycProCommSkuPriceInfoHandleReqDTO();
                //2阶梯定价 1单品定价
                reqDTO.setPriceRuleType(2);
                //交易模式 1电商
                reqDTO.setTradeMode("1");
                //根据manageCatalogId 和 supplierId
                reqDTO.setManageCatalogId(!StringUtils.isEmpty(manageCatalogId) ? Long.valueOf(manageCatalogId) : null);
                // Only the catalog id is passed; the path is left empty.
                reqDTO.setManageCatalogPath("");
                // A non-numeric supplier or catalog id makes Long.valueOf throw
                // NumberFormatException, which escapes this request.
                reqDTO.setSupplierId(!StringUtils.isEmpty(supplierId) ? Long.valueOf(supplierId) : null);
                List<DycProCommSkuPriceInfoReqDTO> dycProCommSkuPriceInfoDTOs = new ArrayList<>();

                DycProCommSkuPriceInfoReqDTO priceInfoReqDTO = new DycProCommSkuPriceInfoReqDTO();
                priceInfoReqDTO.setLadderprice(stepArray);
                dycProCommSkuPriceInfoDTOs.add(priceInfoReqDTO);
                reqDTO.setDycProCommSkuPriceInfoDTOs(dycProCommSkuPriceInfoDTOs);
                log.info("bom单阶梯价计算加价规则入参：{}", JSON.toJSONString(reqDTO));
                // One price info entry is sent per row, so the returned ladderprice list is taken
                // as that row's repriced tiers.
                DycProCommSkuPriceInfoRspDTO priceRsp = dycProCommPriceService.computeSkuPrice(reqDTO);
                log.info("bom单阶梯价计算加价规则出参：{}", JSON.toJSONString(priceRsp));
                List<Object> ladderprice = priceRsp.getLadderprice();
                // ladderPriceList is the row's own list, so clearing and refilling it replaces the
                // row's tiers in place with the repriced ones.
                ladderPriceList.clear();
                //用做计算小计
                List<LadderPriceBO> ladderPrices = new ArrayList<>();
                ladderprice.forEach(ladderPrice -> {
                    // The pricing service returns untyped objects; a JSON round-trip maps each
                    // into the BOM ladder price type.
                    DycProBomOrderLadderPriceBO priceBO1 = JSONObject.parseObject(JSONObject.toJSONString(ladderPrice), DycProBomOrderLadderPriceBO.class);
                    //salePrice替换price
                    BigDecimal price = StringUtils.isEmpty(priceBO1.getSalePrice()) ? new BigDecimal(0) : new BigDecimal(priceBO1.getSalePrice());
                    priceBO1.setPrice(BigDecimalUtil.formatPriceDisplay(price).toString());
                    //赋值计算采购费用
                    LadderPriceBO ladderPriceBO = new LadderPriceBO();
                    ladderPriceBO.setPrice(new BigDecimal(priceBO1.getPrice()));
                    // Tier bounds must be integer strings; an empty or decimal bound throws here.
                    ladderPriceBO.setEndQuantity(Integer.valueOf(priceBO1.getEndNumber()));
                    ladderPriceBO.setStartQuantity(Integer.valueOf(priceBO1.getStartNumber()));
                    ladderPrices.add(ladderPriceBO);
                    ladderPriceList.add(priceBO1);
                });
                // A missing quantity is set to 0 on the row itself, so the response shows 0 and
                // the subtotal comes out as the utility's result for zero units.
                if (null == bomOrderDetail.getOrderQuantity()) {
                    bomOrderDetail.setOrderQuantity(0);
                }
                // The fee is computed from the repriced tiers before any masking below, so the
                // stored purchaseFee string reflects real prices.
                DycBasicPriceBO priceBO = BigDecimalUtil.calculateSubtotalByLadderPrice(ladderPrices, new BigDecimal(bomOrderDetail.getOrderQuantity().intValue()));
                bomOrderDetail.setPurchaseFee(priceBO.getTotalPrice().toString());
                //验证平台运营
                if ("1".equals(showFlag)&&!"2".equals(reqBO.getIsprofess())) {
                    bomOrderDetail.setPurchaseFee("******");
                    bomOrderDetail.setSubTotal("******");
                    bomOrderDetail.getLadderPriceList().stream().forEach(ladderPrice -> {
                        ladderPrice.setPrice("******");
                        ladderPrice.setMarketPrice("******");
                        ladderPrice.setSalePrice("******");
                        ladderPrice.setSupplierPrice("******");
                    });
                }
            });
            // Enrichment runs only when at least one row has a non-empty external SKU id.
            if (CollectionUtils.isNotEmpty(skuIdList)) {
                DycProOrderQrySkuInfoReqBO callSkuDetailReq = new DycProOrderQrySkuInfoReqBO();
                callSkuDetailReq.setExtSkuIds(skuIdList);
                callSkuDetailReq.setSkuId(null);
                DycProOrderQrySkuInfoListRspBO callSkuDetailRsp = null;
                // Each failure path here, whether exception, null reply or empty rows, returns
                // detailRsp at once, before the write-back and the sort-and-merge step, so rows
                // keep the service's order and oldRows are not appended.
                try {
                    log.info("根据外部sku获取商品信息入参:{}", JSONObject.toJSONString(callSkuDetailReq));
                    callSkuDetailRsp = dycProSkuApiService.qrySkuDetail(callSkuDetailReq);
                } catch (Exception e) {
                    log.error("bom单服务_详情页_bom详情分页查询_调用sku服务获取sku信息失败，异常信息为：{}", e);
                    return detailRsp;
                }

                if (Objects.isNull(callSkuDetailRsp)) {
                    log.error("bom单服务_详情页_bom详情分页查询_查询sku详细信息,响应为null");
                    return detailRsp;
                }

                List<DycProOrderQrySkuInfoRspBO> skuDetailList = callSkuDetailRsp.getRows();
                if (CollectionUtils.isEmpty(skuDetailList)) {
                    log.error("bom单服务_详情页_bom详情分页查询_查询sku详细信息,获取sku列表为空");
                    return detailRsp;
                }
                //商品补全
                Map<String, DycProOrderQrySkuInfoRspBO> skuDetailMap = skuDetailList.stream().collect(Collectors.toMap(DycProOrderQrySkuInfoRspBO::getExtSkuId, Function.identity(), (o1, o2) -> o1));

                // Rows with no matching SKU record are left as they are; matched rows take id,
                // code, name, status and step prices from the SKU service.
                bomOrderDetailList.forEach(detail -> {
                    DycProOrderQrySkuInfoRspBO skuDetail = skuDetailMap.get(detail.getExtSkuId());
                    if (Objects.nonNull(skuDetail)) {
                        detail.setSkuId(skuDetail.getSkuId() + "");
                        detail.setSkuCode(skuDetail.getSkuCode());
                        detail.setExtSkuId(skuDetail.getExtSkuId());
                        String skuName = skuDetail.getSkuName();
                        // description is overwritten only by a non-empty SKU name, whereas skuName
                        // and productName are set even when the SKU name is null.
                        if (!StringUtils.isEmpty(skuName)) {
                            detail.setDescription(skuName);
                        }
                        detail.setSkuName(skuDetail.getSkuName());
                        detail.setProductName(skuDetail.getSkuName());
                        detail.setProductCode(skuDetail.getSkuCode());
                        // The numeric status is stored as its string form, and a null status stays
                        // null.
                        detail.setProductStatusCode(Optional.ofNullable(skuDetail.getSkuStatus()).map(String::valueOf).orElse(null));
                        detail.setProductStatusName(skuDetail.getSkuStatusStr());
                        List<DycProOrderQryStepPriceBO> stepPriceBOList = skuDetail.getStepPriceList();
                        // Step prices are copied by matching property names into the BOM step
                        // price type; an empty source list leaves the row's stepPriceList
                        // untouched.
                        if (CollectionUtils.isNotEmpty(stepPriceBOList)) {
                            List<DycProSkuStepPriceBO> skuStepPriceBOList = new ArrayList<>();
                            for (DycProOrderQryStepPriceBO priceBO : stepPriceBOList) {
                                DycProSkuStepPriceBO skuStepPriceBO = new DycProSkuStepPriceBO();
                                BeanUtils.copyProperties(priceBO, skuStepPriceBO);
                                skuStepPriceBOList.add(skuStepPriceBO);
                            }
                            if (CollectionUtils.isNotEmpty(skuStepPriceBOList)) {
                                detail.setStepPriceList(skuStepPriceBOList);
                            }
                        }
                    }

                });

                //数据库修改
                DycProBomOrderUpdateReqBO updateReqBO = new DycProBomOrderUpdateReqBO();
                // Every row is written back, matched or not, mapping description to skuName and
                // productCode to skuCode; the update's return value is not inspected.
                List<DycProBomOrderUpdateBO> details = new ArrayList<>();
                bomOrderDetailList.stream().forEach(detail -> {
                    DycProBomOrderUpdateBO updateBO = new DycProBomOrderUpdateBO();
                    updateBO.setSkuId(detail.getSkuId());
                    updateBO.setBomResultDetailId(detail.getBomResultDetailId());
                    updateBO.setSku(detail.getExtSkuId());
                    updateBO.setSkuName(detail.getDescription());
                    updateBO.setSkuCode(detail.getProductCode());
                    details.add(updateBO);
                });
                updateReqBO.setDetails(details);
                dycProBomOrderUpdateApiService.batchUpdateBomOrderDetail(updateReqBO);
            }
        }
        //rows与oldRows各自按行号末尾数字排序后依次拼接
        List<DycProBomOrderDetailBO> resultList = new ArrayList<>();
        // Rows sort by the number after the last '-' in lineNum, and stable stream sorting keeps
        // ties in their original order; for example A-10, A-2, B becomes A-2, A-10, B.
        Comparator<DycProBomOrderDetailBO> lineNumComparator = (a, b) -> {
            return Integer.compare(getLineNumScore(a.getLineNum()), getLineNumScore(b.getLineNum()));
        };
        // Current rows come first and oldRows follow, each sorted on its own, so an old row never
        // interleaves with current ones.
        if (CollectionUtils.isNotEmpty(detailRsp.getRows())) {
            List<DycProBomOrderDetailBO> newList = detailRsp.getRows().stream().sorted(lineNumComparator).collect(Collectors.toList());
            resultList.addAll(newList);
        }
        List<DycProBomOrderDetailBO> oldRows = detailRsp.getOldRows();
        if (CollectionUtils.isNotEmpty(oldRows)) {
            List<DycProBomOrderDetailBO> newList = oldRows.stream().sorted(lineNumComparator).collect(Collectors.toList());
            resultList.addAll(newList);
        }
        // The merged list replaces rows, so callers read oldRows inside rows from here on.
        detailRsp.setRows(resultList);
        return detailRsp;
    }

    /**
     * Returns the integer after the last '-', so "L-003" gives 3 and "a-b-7" gives 7. Null, empty,
     * no dash, a trailing dash ("L-") or a non-numeric suffix ("L-x") all give Integer.MAX_VALUE,
     * which sorts such rows last.
     */
    private int getLineNumScore(String lineNum) {
        if (lineNum == null || lineNum.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        int index = lineNum.lastIndexOf('-');
        if (index < 0 || index >= lineNum.length() - 1) {
            return Integer.MAX_VALUE;
        }
        try {
            return Integer.parseInt(lineNum.substring(index + 1));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * bom单详情页_确认结果批量修改
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("batchUpdateBomOrderConfirmResult")
    public DycProBomOrderDetailConfirmResultUpdateRspBO batchUpdateBomOrderConfirmResult(@RequestBody DycProBomOrderDetailConfirmResultUpdateReqBO reqBO) {
        log.info("bom单组合服务_详情页_确认结果批量修改,入参:[reqBO:{}]", JSON.toJSONString(reqBO));
        // Responses from this method use code 8888 for every validation failure, each with its own
        // description.
        if (null == reqBO) {
            log.error("bom单组合服务_详情页_确认结果批量修改,入参为空");
            DycProBomOrderDetailConfirmResultUpdateRspBO rspBO = new DycProBomOrderDetailConfirmResultUpdateRspBO();
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("入参为空");
            return rspBO;
        }
        List<DycProBomOrderDetailConfirmResultUpdateBO> confirmResultList = reqBO.getConfirmResultList();
        String allFlag = reqBO.getAllFlag();//0-当前选定，1-全选
        String confirmResultCode = reqBO.getConfirmResultCode();//确认类型
        // Only allFlag "0" is validated. A value other than "0" or "1" goes down the
        // non-select-all branch below without these checks.
        if ("0".equals(allFlag)) {
            //只有非全选状态下，需要校验confirmResultList和confirmResultCode
            if (CollectionUtils.isEmpty(confirmResultList)) {
                log.error("bom单组合服务_详情页_确认结果批量修改,确认结果列表为空");
                DycProBomOrderDetailConfirmResultUpdateRspBO rspBO = new DycProBomOrderDetailConfirmResultUpdateRspBO();
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("确认结果列表为空");
                return rspBO;
            }
            if (StringUtils.isEmpty(confirmResultCode)) {
                DycProBomOrderDetailConfirmResultUpdateRspBO rspBO = new DycProBomOrderDetailConfirmResultUpdateRspBO();
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("确认类型为空");
                return rspBO;
            }
        }
        // 获取bomOrderId,优先从reqBO获取,如果为空则从confirmResultList[0]获取
        String bomOrderId = StringUtils.isNotBlank(reqBO.getBomOrderId()) ? reqBO.getBomOrderId()
                : (CollectionUtils.isNotEmpty(confirmResultList) ? confirmResultList.get(0).getBomOrderId() : null);
        // The id comes from the request first, then from the first confirm item; a blank result
        // stops here because both detail lookups below need it.
        if (StringUtils.isBlank(bomOrderId)) {
            log.error("bom单组合服务_详情页_确认结果批量修改,bomOrderId为空");
            DycProBomOrderDetailConfirmResultUpdateRspBO rspBO = new DycProBomOrderDetailConfirmResultUpdateRspBO();
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("bomOrderId为空");
            return rspBO;
        }
        // 存放按明细计算出的采购费用
        Map<String, BigDecimal> calculatedFeeMap = new HashMap<>();
        // Stays empty on the select-all path, so the second repricing block below runs only for
        // explicit selections.
        List<DycProBomOrderDetailConfirmResultUpdateBO> needCalcList = new ArrayList<>();
        if ("1".equals(allFlag)) {
            // 全选,按bomOrderId查询，筛选可通过商品
            DycProBomOrderDetailPageReqBO pageReq = new DycProBomOrderDetailPageReqBO();
            // Requests page 1 with size -1, then merges rows and oldRows into one list before
            // mapping.
            pageReq.setBomOrderId(bomOrderId);
            pageReq.setPageNo(1);
            pageReq.setPageSize(-1);
            DycProBomOrderDetailPageRspBO detailRsp = dycProBomOrderApiService.listBomOrderDetailPage(pageReq);

            List<DycProBomOrderDetailBO> newRows = new ArrayList<>();
            if (null != detailRsp) {
                List<DycProBomOrderDetailBO> rows = detailRsp.getRows();
                List<DycProBomOrderDetailBO> oldRows = detailRsp.getOldRows();
                if (CollectionUtils.isNotEmpty(rows)) {
                    newRows.addAll(rows);
                }
                if (CollectionUtils.isNotEmpty(oldRows)) {
                    newRows.addAll(oldRows);
                }
                detailRsp.setRows(newRows);
            }
            if (detailRsp != null && CollectionUtils.isNotEmpty(detailRsp.getRows())) {
                // Keyed by bomResultDetailId with the first occurrence kept; rows are added before
                // oldRows, so a current row wins over an old row with the same id.
                Map<Long, DycProBomOrderDetailBO> detailMap = detailRsp.getRows().stream()
                        .collect(Collectors.toMap(
                                DycProBomOrderDetailBO::getBomResultDetailId,
                                e -> e,
                                (a, b) -> a));
                List<DycProBomOrderDetailConfirmResultUpdateBO> finalConfirmResultList = new ArrayList<>();

                // Builds one confirm item for each row whose match status is not "4". The item
                // gets the request's confirmResultCode and a fee computed from the row's stored
                // quantity. HashMap iteration means the items are not in row order.
                detailMap.entrySet().stream().forEach(entry -> {
                    DycProBomOrderDetailBO detailBO = entry.getValue();
                    if (!"4".equals(detailBO.getMatchStatus())) {
                        //阶梯价计算
                        List<DycProBomOrderLadderPriceBO> ladderPriceList1 = detailBO.getLadderPriceList();
                        BigDecimal purchaseFee = handelLadderPriceList(String.valueOf(entry.getKey()), detailBO.getOrderQuantity(), detailBO, ladderPriceList1,null);
                        // 构造DTO封装计算结果
                        DycProBomOrderDetailConfirmResultUpdateBO resultUpdateBO = new DycProBomOrderDetailConfirmResultUpdateBO();
                        resultUpdateBO.setConfirmResultCode(confirmResultCode);
                        resultUpdateBO.setBomOrderId(bomOrderId);
                        resultUpdateBO.setBomResultDetailId(String.valueOf(entry.getKey()));
                        resultUpdateBO.setPurchaseFee(purchaseFee);
                        resultUpdateBO.setOrderQuantity(detailBO.getOrderQuantity());
                        finalConfirmResultList.add(resultUpdateBO);
                    }

                });
                // The caller's confirmResultList is discarded and replaced with the generated
                // items. If the lookup returned nothing, the caller's list is kept as sent.
                confirmResultList = new ArrayList<>();
                confirmResultList.addAll(finalConfirmResultList);
            }
        } else {
            // 非全选：只处理 confirmResultCode=1 且 purchaseFee 为 null 的数据
            needCalcList = confirmResultList.stream()
                    .filter(e -> "1".equals(e.getConfirmResultCode()) &&
                            (null == e.getPurchaseFee()))
                    .collect(Collectors.toList());
        }
        log.info("BOM单ID：{}，待计算价格数据：{}", bomOrderId, JSONObject.toJSONString(needCalcList));
        // Only items with confirm code "1" and no fee are repriced; items with a fee or another
        // code pass through untouched.
        if (CollectionUtils.isNotEmpty(needCalcList)) {
            DycProBomOrderDetailPageReqBO pageReq = new DycProBomOrderDetailPageReqBO();
            pageReq.setBomOrderId(bomOrderId);
            pageReq.setPageNo(1);
            pageReq.setPageSize(-1);
            // Detail rows are loaded again to read the stored tiers, catalog id and supplier id
            // for each pending item.
            DycProBomOrderDetailPageRspBO detailRsp = dycProBomOrderApiService.listBomOrderDetailPage(pageReq);
            log.info("BOM单ID：{}，库里阶梯价数据：{}", bomOrderId, JSONObject.toJSONString(detailRsp));
            List<DycProBomOrderDetailBO> newRows = new ArrayList<>();
            if (null != detailRsp) {
                List<DycProBomOrderDetailBO> rows = detailRsp.getRows();
                List<DycProBomOrderDetailBO> oldRows = detailRsp.getOldRows();
                if (CollectionUtils.isNotEmpty(rows)) {
                    newRows.addAll(rows);
                }
                if (CollectionUtils.isNotEmpty(oldRows)) {
                    newRows.addAll(oldRows);
                }
            }
            if (CollectionUtils.isNotEmpty(newRows)) {
                Map<Long, DycProBomOrderDetailBO> detailMap = newRows.stream()
                        .collect(Collectors.toMap(
                                DycProBomOrderDetailBO::getBomResultDetailId,
                                e -> e,
                                (a, b) -> a));
                for (DycProBomOrderDetailConfirmResultUpdateBO item : needCalcList) {
                    // Items with a blank id, no stored row or no stored tiers are skipped and keep
                    // a null fee; a non-numeric id makes Long.parseLong throw.
                    if (StringUtils.isBlank(item.getBomResultDetailId())) {
                        continue;
                    }
                    DycProBomOrderDetailBO detail = detailMap.get(Long.parseLong(item.getBomResultDetailId()));
                    if (detail == null) {
                        continue;
                    }
                    List<DycProBomOrderLadderPriceBO> ladderPriceList = detail.getLadderPriceList();
                    if (CollectionUtils.isEmpty(ladderPriceList)) {
                        continue;
                    }
                    // The quantity sent by the caller takes priority over the stored one. For
                    // example, an item with quantity 20 is priced at 20 even if the row stores 5.
                    Integer orderQuantity = item.getOrderQuantity();
                    if (orderQuantity == null) {
                        orderQuantity = detail.getOrderQuantity();
                    }
                    //阶梯价计算
                    handelLadderPriceList(item.getBomResultDetailId(), orderQuantity, detail, ladderPriceList,calculatedFeeMap);
                }
            }
        }
        // Computed fees are copied onto matching items by id string, and items with no computed
        // fee keep their value.
        if (!calculatedFeeMap.isEmpty()) {
            confirmResultList.forEach(item -> {
                BigDecimal fee = calculatedFeeMap.get(item.getBomResultDetailId());
                if(fee!=null){
                    item.setPurchaseFee(fee);
                }
            });
        }
        // The request itself is mutated and forwarded, and the persistence service's response is
        // returned unchanged.
        reqBO.setConfirmResultList(confirmResultList);
        log.info("bom单确认结果修改_调用egc服务进行持久化入参：{}", JSON.toJSONString(reqBO));
        return dycProBomOrderApiService.batchUpdateBomOrderConfirmResult(reqBO);
    }

    /**
     * bom单待选定供方查询商品数据
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("qryBomOrderPurchaseDetails")
    public DycProBomOrderDetailConfirmResultUpdateRspBO qryBomOrderPurchaseDetails(@RequestBody DycProBomOrderDetailConfirmResultUpdateReqBO reqBO) {
        log.info("bom单待选定供方查询商品数据,入参:[reqBO:{}]", JSON.toJSONString(reqBO));
        // One response object is filled on every exit path.
        DycProBomOrderDetailConfirmResultUpdateRspBO rspBO = new DycProBomOrderDetailConfirmResultUpdateRspBO();
        if (null == reqBO) {
            log.error("bom单待选定供方查询商品数据,入参为空");
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("入参为空");
            return rspBO;
        }
        List<DycProBomOrderDetailConfirmResultUpdateBO> confirmResultList = reqBO.getConfirmResultList();
        String allFlag = reqBO.getAllFlag();//0-否，1-是
        // Only allFlag "0" needs a non-empty selection; "1" prices every eligible row for the
        // supplier.
        if ("0".equals(allFlag)) {
            if (CollectionUtils.isEmpty(confirmResultList)) {
                log.error("bom单待选定供方查询商品数据,确认结果列表为空");
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("商品勾选列表为空");
                return rspBO;
            }
        }
        String bomOrderId = reqBO.getBomOrderId();
        String supId = reqBO.getSupId();
        // Both the order id and supplier id are required, and either one missing returns the same
        // 8888 response.
        if (StringUtils.isBlank(bomOrderId) || StringUtils.isBlank(supId)) {
            log.error("bom单待选定供方查询商品数据,bomOrderId为空");
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("bomOrderId为空");
            return rspBO;
        }
        DycProBomOrderDetailPageReqBO pageReq = new DycProBomOrderDetailPageReqBO();
        pageReq.setBomOrderId(bomOrderId);
        pageReq.setPageNo(1);
        pageReq.setPageSize(-1);
        // Fetches every row of the order with page 1 and size -1 and merges oldRows after rows,
        // the same way the confirm update does.
        DycProBomOrderDetailPageRspBO detailRsp = dycProBomOrderApiService.listBomOrderDetailPage(pageReq);
        List<DycProBomOrderDetailBO> newRows = new ArrayList<>();
        if (null != detailRsp) {
            List<DycProBomOrderDetailBO> rows = detailRsp.getRows();
            List<DycProBomOrderDetailBO> oldRows = detailRsp.getOldRows();
            if (CollectionUtils.isNotEmpty(rows)) {
                newRows.addAll(rows);
            }
            if (CollectionUtils.isNotEmpty(oldRows)) {
                newRows.addAll(oldRows);
            }
            detailRsp.setRows(newRows);
        }
        log.info("查询bom单{}下明细数据：{}", bomOrderId, JSON.toJSONString(detailRsp));
        // No rows counts as success, with total "0" and totalPrice "0", not as an error.
        if (detailRsp == null || CollectionUtils.isEmpty(detailRsp.getRows())) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("无明细数据");
            rspBO.setTotal("0");
            rspBO.setTotalPrice(BigDecimal.ZERO.toString());
            return rspBO;
        }
        //根据bomOrderResultDetailId将detailRsp转化为map
        Map<Long, DycProBomOrderDetailBO> detailMap = detailRsp.getRows().stream().filter(e -> supId.equals(e.getSupplierId()))
                .collect(Collectors.toMap(
                        DycProBomOrderDetailBO::getBomResultDetailId,
                        e -> e,
                        (a, b) -> a));
        // detailMap holds only rows of supplier supId, keyed by bomResultDetailId with the first
        // occurrence kept.
        log.info("qryBomOrderPurchaseDetails,供应商{}对应商品数据：{}", supId, JSON.toJSONString(detailMap));
        List<DycProBomOrderDetailBO> targetDetails = new ArrayList<>();
        // Select-all walks the merged list directly, taking every row of supId whose match status
        // is not "4" at its stored quantity.
        if ("1".equals(allFlag)) {//1-是，全选
            for (DycProBomOrderDetailBO detail : detailRsp.getRows()) {
                if (!"4".equals(detail.getMatchStatus()) && supId.equals(detail.getSupplierId())) {
                    targetDetails.add(detail);
                }
            }
        } else {
            // Selected items match supId's rows by id, and each matching item's quantity
            // overwrites the row's quantity. Items pointing at another supplier's rows are ignored
            // because detailMap holds only supId's rows.
            if (CollectionUtils.isNotEmpty(confirmResultList)) {
                detailMap.entrySet().forEach(e -> {
                    Long key = e.getKey();
                    //取detailBO与confirmResultList比较
                    DycProBomOrderDetailBO detailBO = e.getValue();
                    for (DycProBomOrderDetailConfirmResultUpdateBO item : confirmResultList) {
                        if (item.getBomResultDetailId().equals(key.toString())) {
                            //商品数量赋值为item中的
                            detailBO.setOrderQuantity(item.getOrderQuantity());
                            targetDetails.add(detailBO);
                        }
                    }

                });
            }
        }
        //使用与batchUpdateBomOrderConfirmResult相同的计算逻辑
        BigDecimal totalAmount = BigDecimal.ZERO;
        // The total is the sum of the per-row fees; for example, fees 10.00 and 5.50 give
        // totalPrice "15.50" with total "2".
        for (DycProBomOrderDetailBO detail : targetDetails) {
            Integer orderQuantity = detail.getOrderQuantity();
            if (orderQuantity == null) {
                orderQuantity = 0;
            }
            List<DycProBomOrderLadderPriceBO> ladderPriceList = detail.getLadderPriceList();
            //复用阶梯价计算方法
            BigDecimal itemFee = handelLadderPriceList(String.valueOf(detail.getBomResultDetailId()), orderQuantity, detail, ladderPriceList,null);
            log.info("qryBomOrderPurchaseDetails,供应商{}对应商品{}的金额：{}", detail.getSupplierId(), detail.getSkuId(), itemFee);
            totalAmount = totalAmount.add(itemFee);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        // total is the number of priced rows as a string, not an amount.
        rspBO.setTotal(targetDetails.size() + "");
        rspBO.setTotalPrice(totalAmount.toString());
        log.info("bom单待选定供方查询商品数据完成，返参={}", JSONObject.toJSONString(rspBO));
        return rspBO;
    }

    /**
     * 处理阶梯价,返回采购费用
     *
     * @param bomResultDetailId
     * @param orderNum
     * @param detail
     * @param ladderPriceList
     * @param calculatedFeeMap
     * @return
     */
    private BigDecimal handelLadderPriceList(String bomResultDetailId, Integer orderNum, DycProBomOrderDetailBO detail, List<DycProBomOrderLadderPriceBO> ladderPriceList, Map<String, BigDecimal> calculatedFeeMap) {

        // The catalog and supplier ids are parsed as in listBomOrderDetailPage, so non-numeric
        // values throw from Long.valueOf.
        String manageCatalogId = detail.getManageCatalogId();
        String supplierId = detail.getSupplierId();

        log.info("bom单确认结果修改_{}原始阶梯价数据：{}", bomResultDetailId, JSON.toJSONString(ladderPriceList));
        // ladderPriceList is iterated directly, so callers must pass a non-null list.
        com.alibaba.fastjson.JSONArray stepArray = new com.alibaba.fastjson.JSONArray();
        for (DycProBomOrderLadderPriceBO lp : ladderPriceList) {
            com.alibaba.fastjson.JSONObject step = new com.alibaba.fastjson.JSONObject();
            step.put("supplierPrice", lp.getSupplierPrice());
            step.put("marketPrice", lp.getMarketPrice());
            step.put("startNumber", lp.getStartNumber());
            step.put("endNumber", lp.getEndNumber());
            stepArray.add(step);
        }
        DycProCommSkuPriceInfoHandleReqDTO priceHandleReqDTO = new DycProCommSkuPriceInfoHandleReqDTO();
        priceHandleReqDTO.setPriceRuleType(2);
        priceHandleReqDTO.setTradeMode("1");
        priceHandleReqDTO.setManageCatalogId(!StringUtils.isEmpty(manageCatalogId) ? Long.valueOf(manageCatalogId) : null);
        priceHandleReqDTO.setManageCatalogPath("");
        priceHandleReqDTO.setSupplierId(!StringUtils.isEmpty(supplierId) ? Long.valueOf(supplierId) : null);
        DycProCommSkuPriceInfoReqDTO priceInfoReqDTO = new DycProCommSkuPriceInfoReqDTO();
        priceInfoReqDTO.setLadderprice(stepArray);
        // One price info entry per call, so the reply's ladderprice list is read as this single
        // row's repriced tiers.
        priceHandleReqDTO.setDycProCommSkuPriceInfoDTOs(Collections.singletonList(priceInfoReqDTO));
        log.info("bom单确认结果修改_计算加价规则入参：{}", JSON.toJSONString(priceHandleReqDTO));
        DycProCommSkuPriceInfoRspDTO priceRsp = dycProCommPriceService.computeSkuPrice(priceHandleReqDTO);
        log.info("bom单确认结果修改_计算加价规则出参：{}", JSON.toJSONString(priceRsp));

        List<LadderPriceBO> computedLadderPrices = new ArrayList<>();
        // A null reply or an empty tier list switches to the fallback below rather than failing.
        if (priceRsp != null && !CollectionUtils.isEmpty(priceRsp.getLadderprice())) {
            priceRsp.getLadderprice().forEach(obj -> {
                DycProBomOrderLadderPriceBO ladderPriceBO = JSONObject.parseObject(JSONObject.toJSONString(obj), DycProBomOrderLadderPriceBO.class);
                BigDecimal salePrice = StringUtils.isEmpty(ladderPriceBO.getSalePrice()) ?
                        BigDecimal.ZERO : new BigDecimal(ladderPriceBO.getSalePrice());
                // An empty sale price becomes zero; the formatted sale price then drives the
                // subtotal, not the supplier or market price.
                ladderPriceBO.setPrice(BigDecimalUtil.formatPriceDisplay(salePrice).toString());

                LadderPriceBO ladderBO = new LadderPriceBO();
                ladderBO.setPrice(new BigDecimal(ladderPriceBO.getPrice()));
                // Tier bounds must be integer strings; otherwise Integer.valueOf throws out to the
                // caller.
                ladderBO.setStartQuantity(Integer.valueOf(ladderPriceBO.getStartNumber()));
                ladderBO.setEndQuantity(Integer.valueOf(ladderPriceBO.getEndNumber()));
                computedLadderPrices.add(ladderBO);
            });
        } else {
            //计算失败使用原市场价
            ladderPriceList.stream().forEach(e -> {
                LadderPriceBO ladderBO = new LadderPriceBO();
                ladderBO.setPrice(BigDecimalUtil.formatPriceDisplay(new BigDecimal(e.getMarketPrice())));
                ladderBO.setStartQuantity(Integer.valueOf(e.getStartNumber()));
                ladderBO.setEndQuantity(Integer.valueOf(e.getEndNumber()));
                computedLadderPrices.add(ladderBO);
            });
        }
        log.info("bom单确认结果修改_{}价格处理结果：{}", bomResultDetailId, JSON.toJSONString(computedLadderPrices));
        // A null quantity is priced as zero units.
        Integer orderQuantity = orderNum != null ? orderNum.intValue() : 0;
        DycBasicPriceBO calcResult = BigDecimalUtil.calculateSubtotalByLadderPrice(computedLadderPrices, new BigDecimal(orderQuantity));
        // The fee is recorded in the map only when a total came back; otherwise zero is returned
        // and the map is left untouched, so callers keep the item's previous fee.
        if (calcResult != null && calcResult.getTotalPrice() != null) {
            if (null != calculatedFeeMap) {
                calculatedFeeMap.put(bomResultDetailId, calcResult.getTotalPrice());
            }
            return calcResult.getTotalPrice();
        }
        return new BigDecimal(0);
    }

    /**
     * bom单详情信息查询
     *
     * @param reqBO
     */
    @Override
    @PostMapping(value = "queryBomDetails")
    public DycProSaasOrderQueryRspBO queryBomDetails(@RequestBody DycProSaasOrderQueryBomInfoReqBO reqBO) {
        DycProSaasOrderQueryRspBO rspBO = new DycProSaasOrderQueryRspBO();

        // appCode arrives SM4-encrypted, and the access token supplies the key used to decrypt it.
        String appCode = reqBO.getAppCode();
        String accessToken = reqBO.getAccessToken();

        // The checks run in this order: a missing app code fails with 2001, and a missing BOM id
        // then fails with 1001.
        if (StringUtils.isEmpty(appCode)) {
            rspBO.setResultCode("2001");
            rspBO.setResultMessage("用户权限不足");
            rspBO.setSuccess(false);
            rspBO.setResult(null);
            return rspBO;
        }


        if (StringUtils.isEmpty(reqBO.getBomId())) {
            rspBO.setResultCode("1001");
            rspBO.setResultMessage("参数为空");
            rspBO.setSuccess(false);
            rspBO.setResult(null);
            return rspBO;
        }

        // Keeps the last 16 characters of the token, since SM4 uses a 16-byte key; ASCII tokens
        // give exactly 16 bytes.
        accessToken = StrUtil.subSufByLength(accessToken, 16);
        // The same cipher instance decrypts appCode here and later encrypts applicant fields, so
        // the caller can read both with one token.
        SymmetricCrypto sm = SmUtil.sm4(accessToken.getBytes(CharsetUtil.CHARSET_UTF_8));
        // Hutool's decryptStr accepts hex or Base64 ciphertext; text that fails to decrypt throws
        // out of the method.
        appCode = sm.decryptStr(appCode, CharsetUtil.CHARSET_UTF_8);

        DycMessageQueryReqBO req = new DycMessageQueryReqBO();
        req.setAppCode(appCode);
        req.setBomId(reqBO.getBomId());
        // Access requires at least one message linking the decrypted app code to this BOM; zero
        // means 2001.
        long num = dycProMessageService.countMessageList(req);
        if (num == 0L) {
            rspBO.setResultMessage("用户权限不足");
            rspBO.setSuccess(false);
            rspBO.setResultCode("2001");
            rspBO.setResult(null);
            return rspBO;
        }

        // A null scheme reply or a non-"0000" code skips everything below and returns 9999.
        DycProBomOrderDispatchSchemeRspBO dispatchSchemeRsp = dycProBomOrderApiService.listBomOrderDispatchScheme(reqBO.getBomId());

        if (!Objects.isNull(dispatchSchemeRsp) &&
                "0000".equals(dispatchSchemeRsp.getRespCode())) {


            // An empty purchasing org id is treated as no permission, not as a bad request.
            if (StringUtils.isEmpty(dispatchSchemeRsp.getPurOrgId())) {
                rspBO.setResultMessage("用户权限不足");
                rspBO.setSuccess(false);
                rspBO.setResultCode("2001");
                rspBO.setResult(null);
                return rspBO;
            }

            Long purOrgId = Long.parseLong(dispatchSchemeRsp.getPurOrgId());
            UmcQryOrgInfoDetailReqBo orgReqBo = new UmcQryOrgInfoDetailReqBo();

            //机构类型为3时向上取父机构，最多查10层
            for (int i = 0; i < 10; i++) {
                orgReqBo.setOrgId(purOrgId);
                UmcQryOrgInfoDetailRspBo orgRspBo = umcQryOrgInfoDetailService.qryOrgInfoDetail(orgReqBo);
                // A missing org record at any level denies access with 2001.
                if (orgRspBo == null) {
                    rspBO.setResultCode(dispatchSchemeRsp.getRespCode());
                    rspBO.setResultMessage("用户权限不足");
                    rspBO.setSuccess(false);
                    rspBO.setResultCode("2001");
                    rspBO.setResult(null);
                    return rspBO;
                }

                Long orgType = orgRspBo.getOrgType();
                if (orgType != 3) {
                    break;
                }

                purOrgId = orgRspBo.getParentId();
            }

            // The cache maps app codes to an org id. If an entry exists and differs from the
            // resolved org, access is denied; with no entry this check is skipped.
            String cacheKey = REDIS_CACHE_PRE + APP_PARAM_CODE + ":" + appCode;
            Object cachedValue = cacheClient.get(cacheKey);

            if (Objects.nonNull(cachedValue) && StringUtils.isNotEmpty(String.valueOf(cachedValue))) {
                String purOrgAppCode = String.valueOf(cachedValue);
                if (!purOrgAppCode.equals(String.valueOf(purOrgId))) {
                    rspBO.setResultCode(dispatchSchemeRsp.getRespCode());
                    rspBO.setResultMessage("用户权限不足");
                    rspBO.setSuccess(false);
                    rspBO.setResultCode("2001");
                    rspBO.setResult(null);
                    return rspBO;
                }
            }

            String applyMobile = dispatchSchemeRsp.getApplyMobile();
            String applyUserName = dispatchSchemeRsp.getApplyUserName();

            // The applicant's mobile and name go out as hex SM4 ciphertext under the token-derived
            // key, and empty values are left as they are.
            if (!StringUtils.isEmpty(applyMobile)) {
                applyMobile = sm.encryptHex(applyMobile, CharsetUtil.CHARSET_UTF_8);
                dispatchSchemeRsp.setApplyMobile(applyMobile);
            }

            if (!StringUtils.isEmpty(applyUserName)) {
                applyUserName = sm.encryptHex(applyUserName, CharsetUtil.CHARSET_UTF_8);
                dispatchSchemeRsp.setApplyUserName(applyUserName);
            }

            // Only these seven header fields reach the external caller; other dispatch data is
            // dropped.
            DycProSaasOrderDispatchSchemeRspBO dispatchSchemeRspBO = new DycProSaasOrderDispatchSchemeRspBO();
            dispatchSchemeRspBO.setPurRole(dispatchSchemeRsp.getPurRole());
            dispatchSchemeRspBO.setOperationName(dispatchSchemeRsp.getOperationName());
            dispatchSchemeRspBO.setBomOrderNo(dispatchSchemeRsp.getBomOrderNo());
            dispatchSchemeRspBO.setApplyUserName(dispatchSchemeRsp.getApplyUserName());
            dispatchSchemeRspBO.setSupplierName(dispatchSchemeRsp.getSupplierName());
            dispatchSchemeRspBO.setApplyMobile(dispatchSchemeRsp.getApplyMobile());
            dispatchSchemeRspBO.setSelectedTime(dispatchSchemeRsp.getSelectedTime());

            // Calls this class's own listBomOrderDetailPage directly, so rows are repriced,
            // enriched and written back as on the detail page. Since isprofess is never set here,
            // prices are masked whenever the service returns showFlag "1".
            DycProBomOrderDetailPageReqBO detailReq = new DycProBomOrderDetailPageReqBO();
            detailReq.setBomOrderId(reqBO.getBomId());
            detailReq.setPageNo(1);
            detailReq.setPageSize(100000);

            DycProBomOrderDetailPageRspBO detailRsp = listBomOrderDetailPage(detailReq);
            List<DycProBomOrderDispatchSchemeBO> egcDispatchSchemeList = dispatchSchemeRsp.getDispatchSchemeList();
            if (CollectionUtils.isNotEmpty(egcDispatchSchemeList)) {
                List<DycProSaasOrderDispatchSchemeBO> saasDispatchSchemeList = new ArrayList<>();
                // Detail rows are used only after a "0000" reply; otherwise schemes go out without
                // detail lists.
                List<DycProBomOrderDetailBO> bomDetailBOs = (detailRsp != null &&
                        "0000".equals(detailRsp.getRespCode()))
                        ? detailRsp.getRows() : new ArrayList<>();
                // Every scheme gets the full detail list, converted anew, not filtered by the
                // scheme's supplier.
                for (DycProBomOrderDispatchSchemeBO scheme : egcDispatchSchemeList) {
                    DycProSaasOrderDispatchSchemeBO saasScheme = new DycProSaasOrderDispatchSchemeBO();
                    saasScheme.setBomOrderId(reqBO.getBomId());
                    saasScheme.setBomTotalQuote(scheme.getBomTotalQuote() != null ? scheme.getBomTotalQuote().toString() : null);
                    saasScheme.setDispatchSatisfyRate(scheme.getDispatchSatisfyRate() != null ? scheme.getDispatchSatisfyRate().toString() : null);
                    saasScheme.setExpectedDeliveryDate(scheme.getExpectedDeliveryDate());
                    saasScheme.setSupplierName(scheme.getSupplierName());
                    if (CollectionUtils.isNotEmpty(bomDetailBOs)) {
                        List<DycProSaasOrderBomDetailBO> saasBomDetailList = new ArrayList<>();
                        for (DycProBomOrderDetailBO detail : bomDetailBOs) {
                            DycProSaasOrderBomDetailBO saasDetail = convertToSaasBomDetail(detail);
                            saasBomDetailList.add(saasDetail);
                        }
                        saasScheme.setBomDetailList(saasBomDetailList);
                    }
                    saasDispatchSchemeList.add(saasScheme);
                }
                dispatchSchemeRspBO.setDispatchSchemeList(saasDispatchSchemeList);
            }
            rspBO.setResult(dispatchSchemeRspBO);
            rspBO.setSuccess(true);
            rspBO.setResultMessage("成功");
            rspBO.setResultCode("0000");
            return rspBO;
        } else {
            rspBO.setResultCode("9999");
            rspBO.setResultMessage("调用配单方案接口返回为空");
            rspBO.setSuccess(false);
            rspBO.setResult(null);
            return rspBO;
        }

    }

    /**
     * Copies the detail field by field into the SaaS shape. lineNum, category and specs are always
     * empty strings, and a null fee, subtotal or tier price stays null instead of becoming "null".
     * With no tiers, the ladder list is left unset.
     */
    private DycProSaasOrderBomDetailBO convertToSaasBomDetail(DycProBomOrderDetailBO detail) {
        DycProSaasOrderBomDetailBO saasDetail = new DycProSaasOrderBomDetailBO();
        saasDetail.setDescription(detail.getDescription());
        saasDetail.setExtSkuId(detail.getExtSkuId());
        saasDetail.setIncrQuantity(detail.getIncrQuantity());
        saasDetail.setIsSatisfyName(detail.getIsSatisfyName());
        saasDetail.setMatchResultName(detail.getMatchResultName());
        saasDetail.setMiniQuantity(detail.getMiniQuantity());
        saasDetail.setOrderQuantity(detail.getOrderQuantity());
        saasDetail.setLineNum("");
        saasDetail.setOrigFactoryBrand(detail.getOrigFactoryBrand());
        saasDetail.setOrigModel(detail.getOrigModel());
        saasDetail.setOrigPackageType(detail.getOrigPackageType());
        saasDetail.setOrigPurchaseNum(detail.getOrigPurchaseNum());
        saasDetail.setOrigSpecs(detail.getOrigSpecs());
        saasDetail.setCategory("");
        saasDetail.setSpecs("");
        saasDetail.setProductApplyLevel(detail.getProductApplyLevel());
        saasDetail.setProductFactoryBrand(detail.getProductFactoryBrand());
        saasDetail.setProductLeadDays(detail.getProductLeadDays());
        saasDetail.setProductModelId(detail.getProductModelId());
        saasDetail.setProductName(detail.getProductName());
        saasDetail.setProductPackageType(detail.getProductPackageType());
        saasDetail.setProductStatusName(detail.getProductStatusName());
        saasDetail.setPurchaseFee(detail.getPurchaseFee() != null ? detail.getPurchaseFee().toString() : null);
        saasDetail.setQuotedQuantity(detail.getQuotedQuantity());
        saasDetail.setRemark(detail.getRemark());
        saasDetail.setSkuCode(detail.getSkuCode());
        saasDetail.setSkuId(detail.getSkuId());
        saasDetail.setSkuName(detail.getSkuName());
        saasDetail.setSubTotal(detail.getSubTotal() != null ? detail.getSubTotal().toString() : null);
        List<DycProBomOrderLadderPriceBO> egcLadderPriceList = detail.getLadderPriceList();
        if (CollectionUtils.isNotEmpty(egcLadderPriceList)) {
            List<DycProSaasOrderLadderPriceBO> saasLadderPriceList = new ArrayList<>();
            for (DycProBomOrderLadderPriceBO ladderPrice : egcLadderPriceList) {
                DycProSaasOrderLadderPriceBO saasLadderPrice = new DycProSaasOrderLadderPriceBO();
                saasLadderPrice.setEndNumber(ladderPrice.getEndNumber());
                saasLadderPrice.setMarketPrice(ladderPrice.getMarketPrice());
                saasLadderPrice.setPrice(ladderPrice.getPrice() != null ? ladderPrice.getPrice().toString() : null);
                saasLadderPrice.setSalePrice(ladderPrice.getSalePrice());
                saasLadderPrice.setStartNumber(ladderPrice.getStartNumber());
                saasLadderPrice.setSupplierPrice(ladderPrice.getSupplierPrice());
                saasLadderPriceList.add(saasLadderPrice);
            }
            saasDetail.setLadderPriceList(saasLadderPriceList);
        }
        return saasDetail;
    }

    /**
     * bom详情_验证错误原因分页查询
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping(value = "queryBomOrderVerifyErrDetail")
    public DycProBomOrderVerifyErrDetailRspBO queryBomOrderVerifyErrDetail(@RequestBody DycProBomOrderVerifyErrDetailReqBO reqBO) {
        // Passes the request through and returns the BOM service's reply as it is.
        return dycProBomOrderApiService.queryBomOrderVerifyErrDetail(reqBO);
    }

    /**
     * 中选供方
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping(value = "selectedBomOrderAndCreateOrder")
    public DycProBomOrderSelectedSupplierQueryRspBO selectedBomOrderAndCreateOrder(@RequestBody DycProBomOrderSelectedSupplierQueryReqBO reqBO) {
        log.info("中选供应商并生成订单，selectedBomOrderAndCreateOrder()入参:[{}]", JSON.toJSONString(reqBO));
        //1.调中选供应商接口
        DycProBomOrderSelectedSupplierQueryRspBO result = dycProBomOrderApiService.selectedBomOrderSupplier(reqBO);
        // This service signals success with code "0", not "0000"; any other code returns the
        // selection result untouched and no order is attempted.
        if (!"0".equals(result.getCode())) {
            log.warn("selectedBomOrderAndCreateOrder()供应商中选失败，bomOrderId={}", reqBO.getBomOrderId());
            return result;
        }
        //2.中选成功，组装createOrder入参并调用
        DycProBomOrderInfoRspBO bomInfo = dycProBomOrderUpdateApiService.getBomOrderById(reqBO.getBomOrderId());
        // A missing header leaves bomOrderNo null for both the goods lookup and the order.
        String bomOrderNo = bomInfo != null ? bomInfo.getBomOrderNo() : null;
        // Selection has already succeeded at this point. Any failure below is reported by setting
        // code "1" on the selection result, and this method does not undo the selection.
        try {
            // 2.1 查询BOM商品数据
            DycProBomOrderDetailPageReqBO goodsReq = new DycProBomOrderDetailPageReqBO();
            goodsReq.setBomOrderId(String.valueOf(reqBO.getBomOrderId()));
            goodsReq.setBomOrderNo(bomOrderNo);
            DycProBomOrderGoodsRspBO orderGoods = dycProBomOrderApiService.qryBomOrderGoods(goodsReq);
            // No goods means no order: the result is switched to code "1".
            if (orderGoods == null || CollectionUtils.isEmpty(orderGoods.getGoodsList())) {
                result.setCode("1");
                result.setMessage("BOM商品查询为空，无法下单");
                return result;
            }
            // 2.2 通过skuId(或extSkuId)查商品详情
            // 优先使用BOM明细中的skuId，如果为空则使用extSkuId查询
            List<DycProCommShoppingCartGoodsBO> skuList = new ArrayList<>();
            Map<String, DycProBomGoodsItemBO> extSkuBomMap = new HashMap<>();
            List<String> extSkuIdsToQuery = new ArrayList<>();
            // Items with an internal skuId are queued for the goods lookup straight away, and
            // items with only an external sku wait for id resolution. Items with neither still
            // become order lines below, using default values.
            for (DycProBomGoodsItemBO item : orderGoods.getGoodsList()) {
                if (StringUtils.isNotBlank(item.getSkuId())) {
                    DycProCommShoppingCartGoodsBO skuBO = new DycProCommShoppingCartGoodsBO();
                    skuBO.setSkuId(Long.valueOf(item.getSkuId()));
                    skuBO.setSpId(Long.valueOf(item.getSkuId()));
                    // purchaseCount is a string parsed here; a non-numeric value throws and lands
                    // in the outer catch.
                    skuBO.setNum(new BigDecimal(item.getPurchaseCount()));
                    skuList.add(skuBO);
                } else if (StringUtils.isNotBlank(item.getSku())) {
                    // skuId为空时，通过extSkuId查内部skuId
                    extSkuIdsToQuery.add(item.getSku());
                    // If an external sku repeats, the later item replaces the earlier one in this
                    // map.
                    extSkuBomMap.put(item.getSku(), item);
                }
            }
            // 处理skuId为空、通过extSkuId查内部skuId的情况
            Map<String, DycProOrderQrySkuInfoRspBO> extSkuInfoMap = new HashMap<>();
            // Resolution failures are logged and swallowed, and unresolved items later fall back
            // to default line values.
            if (CollectionUtils.isNotEmpty(extSkuIdsToQuery)) {
                try {
                    DycProOrderQrySkuInfoReqBO skuInfoReq = new DycProOrderQrySkuInfoReqBO();
                    skuInfoReq.setExtSkuIds(extSkuIdsToQuery);
                    log.info("selectedBomOrderAndCreateOrder()通过extSkuId查内部skuId，extSkuIds={}", extSkuIdsToQuery);
                    DycProOrderQrySkuInfoListRspBO skuInfoRsp = dycProSkuApiService.qrySkuDetail(skuInfoReq);
                    if (skuInfoRsp != null && "0000".equals(skuInfoRsp.getRespCode())
                            && CollectionUtils.isNotEmpty(skuInfoRsp.getRows())) {
                        for (DycProOrderQrySkuInfoRspBO info : skuInfoRsp.getRows()) {
                            extSkuInfoMap.put(info.getExtSkuId(), info);
                            if (info.getSkuId() != null) {
                                DycProBomGoodsItemBO bomItem = extSkuBomMap.get(info.getExtSkuId());
                                DycProCommShoppingCartGoodsBO skuBO = new DycProCommShoppingCartGoodsBO();
                                skuBO.setSkuId(info.getSkuId());
                                skuBO.setSpId(info.getSkuId());
                                // The quantity comes from the BOM item with that external id, or 1
                                // if none is mapped.
                                skuBO.setNum(bomItem != null ? new BigDecimal(bomItem.getPurchaseCount()) : BigDecimal.ONE);
                                skuList.add(skuBO);
                            }
                        }
                    }
                } catch (Exception e) {
                    log.error("selectedBomOrderAndCreateOrder()通过extSkuId查skuId异常", e);
                }
            }
            Map<Long, DycProCommShoppingCartGoodsInfoBO> skuInfoMap = new HashMap<>();
            // The goods lookup uses the delivery address's region ids, and each part missing or
            // blank is sent as 0.
            if (CollectionUtils.isNotEmpty(skuList)) {
                DycProCommShoppingCartGoodsQryReqBO goodsQryReq = new DycProCommShoppingCartGoodsQryReqBO();
                goodsQryReq.setSkuList(skuList);
                goodsQryReq.setReturnType(1);
                goodsQryReq.setProvince(reqBO.getAddressBo() != null && StringUtils.isNotBlank(reqBO.getAddressBo().getContactProvinceId()) ? Long.valueOf(reqBO.getAddressBo().getContactProvinceId()) : 0L);
                goodsQryReq.setCity(reqBO.getAddressBo() != null && StringUtils.isNotBlank(reqBO.getAddressBo().getContactCityId()) ? Long.valueOf(reqBO.getAddressBo().getContactCityId()) : 0L);
                goodsQryReq.setCounty(reqBO.getAddressBo() != null && StringUtils.isNotBlank(reqBO.getAddressBo().getContactCountyId()) ? Long.valueOf(reqBO.getAddressBo().getContactCountyId()) : 0L);
                goodsQryReq.setTown(reqBO.getAddressBo() != null && StringUtils.isNotBlank(reqBO.getAddressBo().getContactTownId()) ? Long.parseLong(reqBO.getAddressBo().getContactTownId()) : 0L);
                log.info("selectedBomOrderAndCreateOrder()调商品中心入参：{}", JSON.toJSONString(goodsQryReq));
                DycProCommShoppingCartGoodsQryRspBO goodsQryRsp = dycProCommShoppingCartGoodsQryService.qryShoppingCartGoods(goodsQryReq);
                log.info("selectedBomOrderAndCreateOrder()调商品中心出参code：{}", goodsQryRsp.getRespCode());
                if ("0000".equals(goodsQryRsp.getRespCode())
                        && CollectionUtils.isNotEmpty(goodsQryRsp.getSkuInfoList())) {
                    // Goods info is indexed by internal skuId for matching each BOM item below.
                    for (DycProCommShoppingCartGoodsInfoBO info : goodsQryRsp.getSkuInfoList()) {
                        skuInfoMap.put(info.getSkuId(), info);
                    }
                }
            }
            // 2.3 将商品中心返回的部分商品信息赋值给commodity属性，若无法匹配成功的商品信息，直接使用默认值
            List<DycProOrderCreateOrderServiceReqCommodityBO> commodityList = new ArrayList<>();
            BigDecimal totalSaleFee = BigDecimal.ZERO;
            BigDecimal totalPurchaseFee = BigDecimal.ZERO;
            // Exactly one order line is built per BOM goods item, whether or not any lookup
            // matched it.
            for (DycProBomGoodsItemBO bomItem : orderGoods.getGoodsList()) {

                // The count must be an integer string, because it is also parsed with
                // Integer.parseInt for tier matching; "2.5" passes BigDecimal but then throws.
                BigDecimal purchaseCount = new BigDecimal(bomItem.getPurchaseCount());

                // 2.4 采购单价 = 根据数量匹配阶梯价内单价，无阶梯价内，直接使用ladderPrices[0]
                BigDecimal unitPrice = findUnitPriceByQty(
                        bomItem.getLadderPrices(), Integer.parseInt(bomItem.getPurchaseCount()));

                DycProOrderCreateOrderServiceReqCommodityBO item = new DycProOrderCreateOrderServiceReqCommodityBO();
                item.setPurchaseCount(purchaseCount);
                // One unit price serves as both purchase and sale price, so the two order totals
                // always come out equal.
                item.setPurchasePrice(unitPrice);
                item.setSalePrice(unitPrice);
                item.setSkuExtSkuId(bomItem.getSku());
                item.setSupplierId(bomItem.getSupplierId());
                // Defaults to source 2 and is overwritten by the goods-center value when the SKU
                // is matched.
                item.setSkuSource(2);

                // 通过skuId或extSkuId匹配商品信息
                Long matchSkuId = null;
                // Matches on the BOM's own skuId first, and otherwise on the id resolved from the
                // external sku.
                if (StringUtils.isNotBlank(bomItem.getSkuId())) {
                    matchSkuId = Long.parseLong(bomItem.getSkuId());
                } else if (StringUtils.isNotBlank(bomItem.getSku())) {
                    DycProOrderQrySkuInfoRspBO extInfo = extSkuInfoMap.get(bomItem.getSku());
                    if (extInfo != null && extInfo.getSkuId() != null) {
                        matchSkuId = extInfo.getSkuId();
                    }
                }
                DycProCommShoppingCartGoodsInfoBO skuInfo = matchSkuId != null ? skuInfoMap.get(matchSkuId) : null;
                // A matched SKU overrides the BOM's external id and supplier id with goods-center
                // values.
                if (skuInfo != null) {
                    item.setSkuId(String.valueOf(skuInfo.getSkuId()));
                    item.setSkuCode(skuInfo.getSkuCode());
                    item.setSkuName(skuInfo.getSkuName());
                    item.setSkuExtSkuId(skuInfo.getExtSkuId());
                    item.setCommodityId(String.valueOf(skuInfo.getSpuId()));
                    item.setSupplierId(String.valueOf(skuInfo.getSupplierId()));
                    item.setSkuSource(skuInfo.getSkuSource());
                    item.setUnitName(skuInfo.getSaleMeasureName());
                    item.setUnitDigit("0");
                    item.setTax(String.valueOf(skuInfo.getRate()));
                    item.setPurTaxCode(skuInfo.getTaxCode());
                    item.setPurTaxRate(skuInfo.getTaxRate());
                    item.setSkuMaterialCode(skuInfo.getMaterialCode());
                    item.setSkuMaterialName(skuInfo.getMaterialName());
                    item.setSkuBrandName(skuInfo.getBrandName());
                    item.setSkuMainPicUrl(skuInfo.getPicInfo() != null ? skuInfo.getPicInfo().getPicUrl() : null);

                    // 2.5 将commSkuComponentsInfo中的型号、品牌、交期填写到商品
                    if (skuInfo.getCommSkuComponentsInfo() != null) {
                        // The component model number fills both modelId and model.
                        item.setModelId(skuInfo.getCommSkuComponentsInfo().getModelNo());
                        item.setModel(skuInfo.getCommSkuComponentsInfo().getModelNo());
                        item.setFactoryBrand(skuInfo.getCommSkuComponentsInfo().getBrandName());
                        item.setLeadDays(skuInfo.getCommSkuComponentsInfo().getDomesticLeadTime());
                    }

                    // 设置spuSnapshot
                    if (skuInfo.getSpuComponentInfo() != null) {
                        // Copies snapshot fields by matching property names, then sets the SKU and
                        // UPC ids explicitly.
                        UocOrderSpuSnapshotBO spuSnapshot = new UocOrderSpuSnapshotBO();
                        BeanUtils.copyProperties(skuInfo.getSpuComponentInfo(), spuSnapshot);
                        spuSnapshot.setSkuId(skuInfo.getSkuId());
                        spuSnapshot.setUpcId(skuInfo.getUpcId());
                        item.setSpuSnapshot(spuSnapshot);
                    }
                } else {
                    // 商品中心未查到，使用默认值
                    log.warn("selectedBomOrderAndCreateOrder()商品中心未查到，使用默认值，extSkuId={}", bomItem.getSku());
                    // Unmatched lines keep any resolved id, or "0" when none was found, and take
                    // placeholder name, unit and tax values.
                    item.setSkuId(matchSkuId != null ? String.valueOf(matchSkuId) : "0");
                    item.setSkuCode("");
                    item.setSkuName("待补全-" + (bomItem.getSku() != null ? bomItem.getSku() : ""));
                    item.setCommodityName("待补全");
                    item.setUnitName("个");
                    item.setTax("0");
                    item.setUnitDigit("0");
                }

                commodityList.add(item);

                // 2.6 小计 = 数量 * 单价
                BigDecimal lineAmt = unitPrice.multiply(purchaseCount);
                // The line amount is count times unit price, for example 3 × 12.50 = 37.50, added
                // to both totals.
                totalSaleFee = totalSaleFee.add(lineAmt);
                totalPurchaseFee = totalPurchaseFee.add(lineAmt);
            }

            // 2.7 组装createOrder入参
            DycProOrderCreateOrderServiceReqBO orderReqBO = buildOrderReqBO(reqBO, null);
            // buildOrderReqBO was given no detail list, so its empty items and zero totals are
            // replaced here by the lines and totals built above.
            orderReqBO.setOrderItems(commodityList);
            // 设置成本中心/科目信息
            orderReqBO.setAccountNo(reqBO.getAccountNo());
            orderReqBO.setAccountName(reqBO.getAccountName());
            orderReqBO.setCostCenterNo(reqBO.getCostCenterNo());
            orderReqBO.setCostCenterName(reqBO.getCostCenterName());
            // 设置总采购费用和总销售费用（与每个商品的小计一致）
            orderReqBO.setTotalSaleFee(totalSaleFee);
            orderReqBO.setTotalPurchaseFee(totalPurchaseFee);

            // 2.8 bomOrderNo赋值（bomOrderId已在buildOrderReqBO中设置）
            orderReqBO.setBomOrderNo(bomOrderNo);
            // The BOM number read once above is reused for the order.
            orderReqBO.setBomPreOrderFlag("1");

            // 2.9 收货地址、发票地址、发票信息从请求参数获取
            if ((orderReqBO.getReceiverAddress() == null) && (reqBO.getAddressBo() != null)) {
                orderReqBO.setReceiverAddress(reqBO.getAddressBo());
            }
            if ((orderReqBO.getInvoiceAddress() == null) && (reqBO.getInvoiceAddressBo() != null)) {
                orderReqBO.setInvoiceAddress(reqBO.getInvoiceAddressBo());
            }
            if ((orderReqBO.getUocOrdInvoice() == null) && (reqBO.getInvoiceBo() != null)) {
                orderReqBO.setUocOrdInvoice(reqBO.getInvoiceBo());
            }

            log.info("selectedBomOrderAndCreateOrder()调createOrder落表，bomOrderId={}，入参:{}", reqBO.getBomOrderId(), JSON.toJSONString(orderReqBO));
            // Goods, pricing and supplier data are all prepared before this single create call.
            DycProOrderCreateOrderServiceRspBO createResult = dycProOrderCreateOrderServiceService.createOrder(orderReqBO);
            log.info("selectedBomOrderAndCreateOrder()createOrder出参，orderId={}，出参:{}", createResult != null ? createResult.getOrderId() : null, JSON.toJSONString(createResult));

            // Only the first sale order's id and number are copied to the result.
            if (createResult != null && "0000".equals(createResult.getRespCode())) {
                result.setOrderId(String.valueOf(createResult.getOrderId()));
                result.setOrderNo(createResult.getOrderNo());
                // 设置销售单信息
                List<DycProOrderCreateOrderServiceRspSaleOrderBO> orderList = createResult.getSaleOrderList();
                if (CollectionUtils.isNotEmpty(orderList)) {
                    DycProOrderCreateOrderServiceRspSaleOrderBO saleOrderBO = orderList.get(0);
                    result.setSaleOrderId(String.valueOf(saleOrderBO.getSaleOrderId()));
                    result.setSaleOrderNo(saleOrderBO.getSaleOrderNo());
                }
            } else {
                // Failure keeps the order fields empty and reports the service's description, or
                // "返回为空" when no reply came back.
                result.setCode("1");
                result.setMessage("自动下单失败：" + (createResult != null ? createResult.getRespDesc() : "返回为空"));
            }
        } catch (Exception ex) {
            // The message tells the caller that selection succeeded even though ordering failed.
            log.error("selectedBomOrderAndCreateOrder()下单异常，bomOrderId={}", reqBO.getBomOrderId(), ex);
            result.setCode("1");
            result.setMessage("供应商中选成功，但自动下单失败：" + ex.getMessage());
        }
        return result;
    }

    /**
     * Builds the order request from the selection request: user and org, contacts, flags, lines
     * from detailList, the supplier block, the operating platform and the addresses. A null
     * detailList yields no lines and zero totals.
     */
    private DycProOrderCreateOrderServiceReqBO buildOrderReqBO(
            DycProBomOrderSelectedSupplierQueryReqBO reqBO,
            List<DycProBomOrderDetailBO> detailList) {

        DycProOrderCreateOrderServiceReqBO orderReqBO = new DycProOrderCreateOrderServiceReqBO();
        // supplierCode is used as every line's supplier id and as the numeric id for the supplier
        // lookup.
        String supId = reqBO.getSupplierCode();

        // 用户维度
        orderReqBO.setUserId(reqBO.getUserId());
        orderReqBO.setName(reqBO.getName());
        orderReqBO.setUserName(reqBO.getUserName());
        orderReqBO.setOrgId(reqBO.getOrgId());
        orderReqBO.setOrgName(reqBO.getOrgName());
        orderReqBO.setOrgPath(reqBO.getOrgPath());
        orderReqBO.setCompanyId(reqBO.getCompanyId());
        orderReqBO.setCompanyName(reqBO.getCompanyName());

        // 联系人信息(采购需求联系人)
        orderReqBO.setPurContactName(reqBO.getName());
        // The request's name and cellphone serve as both the purchase contact and the need
        // contact.
        orderReqBO.setPurMobile(reqBO.getCellphone());
        orderReqBO.setPurNeedName(reqBO.getName());
        orderReqBO.setPurNeedMobile(reqBO.getCellphone());

        // 订单基本信息
        orderReqBO.setRemark(reqBO.getRemark());
        orderReqBO.setSendTime(reqBO.getSendTime());
        orderReqBO.setSendType(reqBO.getSendType());
        // A blank order name defaults to "BOM自动下单".
        orderReqBO.setOrderName(StringUtils.isNotBlank(reqBO.getOrderName()) ? reqBO.getOrderName() : "BOM自动下单");
        // 订单类型
        orderReqBO.setOrderType(1);
        // 订单级别
        orderReqBO.setOrderLevel(2);
        orderReqBO.setUserType("4");
        // 总运费
        orderReqBO.setTotalTransFee(BigDecimal.ZERO);
        // 成本中心/科目信息
        orderReqBO.setCostCenterNo(reqBO.getCostCenterNo());
        orderReqBO.setCostCenterName(reqBO.getCostCenterName());
        orderReqBO.setAccountNo(reqBO.getAccountNo());
        orderReqBO.setAccountName(reqBO.getAccountName());
        // 预下单标识
        orderReqBO.setBomPreOrderFlag("1");
        orderReqBO.setBomOrderId(String.valueOf(reqBO.getBomOrderId()));
        // Loads the BOM header by id to copy its order number.
        DycProBomOrderInfoRspBO bomInfo = dycProBomOrderUpdateApiService.getBomOrderById(reqBO.getBomOrderId());
        if (bomInfo != null) {
            orderReqBO.setBomOrderNo(bomInfo.getBomOrderNo());
        }
       orderReqBO.setBomPreOrderFlag("1");
        // 商品明细(从BOM明细转换)
        List<DycProOrderCreateOrderServiceReqCommodityBO> commodityList = new ArrayList<>();
        BigDecimal totalSaleFee = BigDecimal.ZERO;
        BigDecimal totalPurchaseFee = BigDecimal.ZERO;

        if (CollectionUtils.isNotEmpty(detailList)) {
            for (DycProBomOrderDetailBO detail : detailList) {
                DycProOrderCreateOrderServiceReqCommodityBO item = new DycProOrderCreateOrderServiceReqCommodityBO();
                item.setSkuId(detail.getSkuId());
                item.setSkuCode(detail.getSkuCode());
                item.setSkuName(detail.getSkuName());
                item.setSkuExtSkuId(detail.getExtSkuId());
                item.setCommodityName(detail.getProductName());
                item.setSupplierId(supId);
                item.setSkuSource(2);

                // A null quantity gives a zero count, and findUnitPriceByQty also treats null as
                // 0, so such a line adds nothing to the totals.
                BigDecimal purchaseCount = detail.getOrderQuantity() != null
                        ? new BigDecimal(detail.getOrderQuantity())
                        : BigDecimal.ZERO;

                // 采购单价 = 根据数量匹配阶梯价内单价，无阶梯价内，直接使用ladderPrices[0]
                BigDecimal unitPrice = findUnitPriceByQty(detail.getLadderPriceList(), detail.getOrderQuantity());

                // 设置价格信息
                item.setPurchasePrice(unitPrice);
                item.setSalePrice(unitPrice);
                item.setPurchaseCount(purchaseCount);

                // The product model id fills both modelId and model.
                item.setModelId(detail.getProductModelId());
                item.setModel(detail.getProductModelId());
                item.setFactoryBrand(detail.getProductFactoryBrand());
                item.setLeadDays(detail.getProductLeadDays());

                commodityList.add(item);

                // 小计 = 数量 * 单价
                BigDecimal lineAmt = unitPrice.multiply(purchaseCount);
                totalSaleFee = totalSaleFee.add(lineAmt);
                totalPurchaseFee = totalPurchaseFee.add(lineAmt);
            }
        }
        orderReqBO.setOrderItems(commodityList);
        orderReqBO.setTotalSaleFee(totalSaleFee);
        orderReqBO.setTotalPurchaseFee(totalPurchaseFee);

        // 供应商信息
        List<DycProOrderCreateOrderServiceReqSupplierInfoBO> supplierBos =
                queryAndBuildSupplierInfo(supId);
        // The list always holds at least one entry unless supId fails to parse (see
        // queryAndBuildSupplierInfo).
        orderReqBO.setSupplierBos(supplierBos);

        // 运营平台信息
        DycProOrderCreateOrderServiceReqProfessionalBO operating = new DycProOrderCreateOrderServiceReqProfessionalBO();
        // The operating platform is fixed to id "1".
        operating.setProId("1");
        operating.setProName("平台运营");
        orderReqBO.setOperating(operating);

        // 地址信息 - 从请求参数获取
        log.info("buildOrderReqBO() addressBo={}, invoiceAddressBo={}", JSON.toJSONString(reqBO.getAddressBo()), JSON.toJSONString(reqBO.getInvoiceAddressBo()));
        // Addresses are copied as given, even when null.
        orderReqBO.setReceiverAddress(reqBO.getAddressBo());
        orderReqBO.setInvoiceAddress(reqBO.getInvoiceAddressBo());
        // 发票信息 - 从请求参数获取
        if (reqBO.getInvoiceBo() != null) {
            orderReqBO.setUocOrdInvoice(reqBO.getInvoiceBo());
        }

        // 其他字段默认值
        orderReqBO.setAccessoryList(new ArrayList<>());
        orderReqBO.setAgrInfoList(new ArrayList<>());

        return orderReqBO;
    }

    /**
     * 根据数量匹配阶梯价内单价，无阶梯价内，直接使用ladderPrices[0]
     *
     * @param ladderPriceList 阶梯价列表
     * @param orderQuantity   订购数量
     * @return
     */
    private BigDecimal findUnitPriceByQty(List<DycProBomOrderLadderPriceBO> ladderPriceList, Integer orderQuantity) {
        // An empty tier list prices at zero; a null quantity counts as 0.
        if (CollectionUtils.isEmpty(ladderPriceList)) return BigDecimal.ZERO;
        int qty = orderQuantity != null ? orderQuantity : 0;
        // 优先按阶梯价匹配
        for (DycProBomOrderLadderPriceBO lp : ladderPriceList) {
            // An unparseable start counts as 0 and an unparseable end counts as -1, meaning no
            // upper bound; an end of "-1" also reads as open.
            int start = 0, end = -1;
            try {
                start = Integer.parseInt(lp.getStartNumber());
            } catch (Exception ignored) {
            }
            try {
                end = Integer.parseInt(lp.getEndNumber());
            } catch (Exception ignored) {
            }
            // The first tier containing the quantity wins. With tiers 1–9 at 10 and 10–open at 8,
            // quantity 15 gives 8, and quantity 0 matches nothing and falls back to the first
            // tier's 10.
            if (qty >= start && (end == -1 || qty <= end)) {
                // The tier price is preferred, and supplierPrice is used when it is blank; an
                // unparseable price moves on to the next tier.
                String priceStr = StringUtils.isNotBlank(lp.getPrice()) ? lp.getPrice() : lp.getSupplierPrice();
                if (StringUtils.isNotBlank(priceStr)) {
                    try {
                        return new BigDecimal(priceStr);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // 无阶梯价内，取第一条阶梯价的 price
        String fallback = StringUtils.isNotBlank(ladderPriceList.get(0).getPrice())
                ? ladderPriceList.get(0).getPrice()
                : ladderPriceList.get(0).getSupplierPrice();
        // The fallback uses the first tier's price or supplier price; if that is unparseable, the
        // result is zero.
        try {
            return new BigDecimal(fallback);
        } catch (Exception ignored) {
        }
        return BigDecimal.ZERO;
    }

    /**
     * Returns the supplier block for an order. supId must be numeric: a non-numeric value makes
     * the catch block's own parse throw out of the method.
     */
    private List<DycProOrderCreateOrderServiceReqSupplierInfoBO> queryAndBuildSupplierInfo(String supId) {
        List<DycProOrderCreateOrderServiceReqSupplierInfoBO> result = new ArrayList<>();
        try {
            // 查询供应商企业信息
            List<Long> supplierIds = Collections.singletonList(Long.parseLong(supId));
            UmcQrySupplierInfoListReqBO umcReqBO = new UmcQrySupplierInfoListReqBO();
            umcReqBO.setSupplierIds(supplierIds);
            // Asks for one supplier filtered by the SUPPLIER tag.
            umcReqBO.setPageSize(1);
            umcReqBO.setTagId(SUPPLIER);
            log.info("queryAndBuildSupplierInfo()调用UMC查询供应商信息入参:{}", JSON.toJSONString(umcReqBO));
            UmcQrySupplierInfoListRspBO umcRspBO = umcQrySupplierInfoListService.qrySupplierInfoList(umcReqBO);
            log.info("queryAndBuildSupplierInfo()调用UMC查询供应商信息出参:{}", JSON.toJSONString(umcRspBO));

            // Each returned supplier is mapped, and only its first contact fills the contact
            // fields.
            if (umcRspBO != null && "0000".equals(umcRspBO.getRespCode()) && CollectionUtils.isNotEmpty(umcRspBO.getRows())) {
                for (UmcEnterpriseInfoBo info : umcRspBO.getRows()) {
                    DycProOrderCreateOrderServiceReqSupplierInfoBO supplierBO = new DycProOrderCreateOrderServiceReqSupplierInfoBO();
                    supplierBO.setSupplierId(info.getOrgId());
                    supplierBO.setSupplierCode(info.getOrgCode());
                    supplierBO.setSupplierName(info.getOrgName());
                    supplierBO.setSupOrgPath(info.getOrgTreePath());

                    if (CollectionUtils.isNotEmpty(info.getEnterpriseContactList())) {
                        supplierBO.setSupRelaName(info.getEnterpriseContactList().get(0).getContactName());
                        supplierBO.setSupRelaMobile(info.getEnterpriseContactList().get(0).getPhoneNumber());
                        supplierBO.setContactEmail(info.getEnterpriseContactList().get(0).getEmail());
                    }
                    result.add(supplierBO);
                }
            } else {
                // A failed or empty lookup still yields one entry carrying supId as both id and
                // code.
                log.warn("queryAndBuildSupplierInfo()UMC查询供应商信息为空或失败，supId={}", supId);
                // 失败时仍添加基础信息
                DycProOrderCreateOrderServiceReqSupplierInfoBO supplierBO = new DycProOrderCreateOrderServiceReqSupplierInfoBO();
                supplierBO.setSupplierId(Long.parseLong(supId));
                supplierBO.setSupplierCode(supId);
                result.add(supplierBO);
            }
        } catch (Exception e) {
            log.error("queryAndBuildSupplierInfo()查询供应商信息异常，supId={}", supId, e);
            // 异常时仍添加基础信息
            DycProOrderCreateOrderServiceReqSupplierInfoBO supplierBO = new DycProOrderCreateOrderServiceReqSupplierInfoBO();
            supplierBO.setSupplierId(Long.parseLong(supId));
            supplierBO.setSupplierCode(supId);
            result.add(supplierBO);
        }
        return result;
    }
}
