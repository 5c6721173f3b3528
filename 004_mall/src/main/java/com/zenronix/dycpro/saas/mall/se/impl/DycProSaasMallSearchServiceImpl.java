/*
 * Serves two POST endpoints that turn a mall search request into a search-engine request, run it,
 * and map the engine's answer back. searchGoods and searchProperty both call val first, may return
 * an empty response early for same-style or comparison queries that lack a key, and then call
 * buildSeReqBo. buildSeReqBo fills paging and price fields and hands off to setTerms, setSort and
 * setRange. After the engine returns, searchGoods copies the goods page, fills supply cycles
 * through setAgrInfo for agreement queries, and always fills stock counts through setStockInfo.
 * The injected upcEnable and purchaseAuthType settings are read on every request and decide which
 * terms setTerms builds.
 */
package com.zenronix.dycpro.saas.mall.se.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.bo.esmapping.DycProEsIndexMappingSkuBO;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuEsScopeType;
import com.zenronix.dyc.pro.dmc.service.agreement.api.DycProAgrItemListQryApiService;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiRspBO;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.api.DycProCommPurchaseAuthListQryAllService;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo.DycProCommPurchaseAuthListQryReqBO;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo.DycProCommPurchaseAuthListQryRspBO;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommQrySkuStockInfoListService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoListReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoListRspBO;
import com.zenronix.dycpro.saas.mall.contants.DycProSaasMallConstants;
import com.zenronix.dycpro.saas.mall.se.api.DycProSaasMallSearchService;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallSearchFilterBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallSearchPropertyRspBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallSearchReqBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallSearchResultBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallSearchRspBO;
import com.zenronix.se.app.ability.SeAppQueryService;
import com.zenronix.se.app.ability.bo.SeAppSearchReqBO;
import com.zenronix.se.app.ability.bo.SeAppSearchRspBO;
import com.zenronix.se.base.ability.bo.SeComSortBO;
import com.zenronix.se.base.ability.bo.SeQueryFilterBO;
import com.zenronix.se.base.ability.bo.SeRangeFilterBo;
import com.zenronix.se.base.ability.bo.SeShouldBO;
import com.zenronix.se.base.ability.bo.SeTermsBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 搜索服务
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.mall.se.api.DycProSaasMallSearchService")
public class DycProSaasMallSearchServiceImpl implements DycProSaasMallSearchService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasMallSearchServiceImpl.class);
    @Autowired
    private SeAppQueryService seAppQueryService;

    /**
     * Picks the same-style key: true matches on upcId, false matches on eanCode. Both the
     * early-return checks and setTerms branch on this value.
     */
    @Value("${ucc.upc.enable}")
    private boolean upcEnable;

    /**
     * Compared with 2 in setTerms. Only at that value, and only with a non-empty orgPath, is the
     * purchase-authorisation catalog lookup made. The Integer is unboxed for that comparison.
     */
    @Value("${purchaseAuthType}")
    private Integer purchaseAuthType;

    /**
     * Remote agreement-item lookup, used only by setAgrInfo to fill supply cycles.
     */
    @Autowired
    private DycProAgrItemListQryApiService dycProAgrItemListQryApiService;

    /**
     * Used only by setTerms to read the catalog ids authorised for an organisation path.
     */
    @Autowired
    private DycProCommPurchaseAuthListQryAllService dycProCommPurchaseAuthListQryAllService;

    /**
     * Used only by setStockInfo, with one batched call per result page.
     */
    @Autowired
    private DycProCommQrySkuStockInfoListService dycProCommQrySkuStockInfoListService;

    /**
     * 搜索商品
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("searchGoods")
    public DycProSaasMallSearchRspBO searchGoods(@RequestBody DycProSaasMallSearchReqBO reqBO) {
        // 入参校验
        val(reqBO);
        // 同款和关联同款的upcId/eanCode等条件为空时直接返回空结果
        if (DycProSaasMallConstants.SearchGoodsQryFlag.SAME.equals(reqBO.getQryFlag())) {
            // These early returns keep setTerms from calling toString on a null upcId or matching
            // on a blank eanCode. The empty response carries no rows, total or page fields.
            if (null == reqBO.getUpcId() && upcEnable) {
                return new DycProSaasMallSearchRspBO();
            }
            if (StringUtils.isBlank(reqBO.getEanCode()) && !upcEnable) {
                return new DycProSaasMallSearchRspBO();
            }
        }
        // A comparison query needs a key only for its chosen condition. UPC needs upcId or
        // eanCode, depending on upcEnable. SKU needs at least one of catalog id, brand name or SKU
        // name. Any other condition goes on to the search.
        if (DycProSaasMallConstants.SearchGoodsQryFlag.CMP.equals(reqBO.getQryFlag())) {
            if (DycProSaasMallConstants.SearchGoodsQryCondition.UPC.equals(reqBO.getQryCondition())) {
                if (null == reqBO.getUpcId() && upcEnable) {
                    return new DycProSaasMallSearchRspBO();
                }
                if (StringUtils.isBlank(reqBO.getEanCode()) && !upcEnable) {
                    return new DycProSaasMallSearchRspBO();
                }
            }
            // Example: manageCatalogIdCondition null, brandNameCondition "  " and skuNameCondition
            // "" all count as empty, so no search is made.
            if (DycProSaasMallConstants.SearchGoodsQryCondition.SKU.equals(reqBO.getQryCondition())) {
                if (null == reqBO.getManageCatalogIdCondition() &&
                        StringUtils.isBlank(reqBO.getBrandNameCondition()) &&
                        StringUtils.isBlank(reqBO.getSkuNameCondition())) {
                    return new DycProSaasMallSearchRspBO();
                }
            }
        }

        // 构建搜索入参
        SeAppSearchReqBO seAppSearchReqBO = new SeAppSearchReqBO();
        // Fills the engine request in place. val has already ensured that agrId and skuId exist
        // wherever setTerms dereferences them.
        buildSeReqBo(reqBO, seAppSearchReqBO);

        // 执行搜索
        log.debug("搜索引擎入参:{}", JSON.toJSONString(seAppSearchReqBO));
        // The engine call is synchronous. Its response code decides below whether any result is
        // built at all.
        SeAppSearchRspBO seAppSearchRspBO = seAppQueryService.search(seAppSearchReqBO);
        log.debug("搜索引擎出参:{}", JSON.toJSONString(seAppSearchRspBO));

        // Only code "0" is treated as success. Anything else becomes a ZTBusinessException
        // carrying the engine's message, so no partial response is returned.
        if (!"0".equals(seAppSearchRspBO.getCode())) {
            throw new ZTBusinessException(seAppSearchRspBO.getMessage());
        }
        DycProSaasMallSearchRspBO rspBO = new DycProSaasMallSearchRspBO();
        rspBO.setPageNo(seAppSearchRspBO.getPageNo());
        rspBO.setTotal(seAppSearchRspBO.getTotal());
        rspBO.setRecordsTotal(seAppSearchRspBO.getRecordsTotal());
        rspBO.setTraceId(seAppSearchRspBO.getTraceId());
        rspBO.setSearchId(seAppSearchRspBO.getSearchId());
        // Converts engine SKU objects to result objects by serialising to JSON and parsing back.
        // Fields are matched by name, and fields that DycProSaasMallSearchResultBO lacks are
        // dropped.
        rspBO.setRows(JSON.parseArray(JSON.toJSONString(seAppSearchRspBO.getSkuList()), DycProSaasMallSearchResultBO.class));

        // 如果是协议搜索,获取供货周期
        if (DycProSaasMallConstants.SearchGoodsQryFlag.AGR.equals(reqBO.getQryFlag())) {
            // Supply cycles come from agreement items, so only agreement searches make this extra
            // remote call.
            setAgrInfo(rspBO);
        }

        // 获取SKU库存信息
        setStockInfo(rspBO);

        // By this point setStockInfo has merged stock into the rows, which happens for every query
        // flag and after the agreement step.
        return rspBO;
    }

    /**
     * 获取SKU库存信息
     *
     * @param rspBO
     */
    private void setStockInfo(DycProSaasMallSearchRspBO rspBO) {
        // A null or empty page skips the stock service call entirely.
        if (!CollectionUtils.isEmpty(rspBO.getRows())) {
            // Rows are read through DycProEsIndexMappingSkuBO::getSkuId, so the result type is a
            // subtype of it. Null skuIds stay in the list as they are.
            List<Long> skuIdList = rspBO.getRows().stream().map(DycProEsIndexMappingSkuBO::getSkuId).collect(Collectors.toList());
            DycProCommQrySkuStockInfoListReqBO dycProCommQrySkuStockInfoListReqBO = new DycProCommQrySkuStockInfoListReqBO();
            dycProCommQrySkuStockInfoListReqBO.setSkuIdList(skuIdList);
            // A single batched request covers the whole page rather than one call per row.
            DycProCommQrySkuStockInfoListRspBO dycProCommQrySkuStockInfoListRspBO = dycProCommQrySkuStockInfoListService.qrySkuStockList(dycProCommQrySkuStockInfoListReqBO);
            if (!CollectionUtils.isEmpty(dycProCommQrySkuStockInfoListRspBO.getRows())) {
                // Indexes stock by skuId. If the service returns the same skuId twice, the merge
                // function keeps the first record, so toMap does not throw on duplicates.
                Map<Long, DycProCommQrySkuStockInfoBO> skuStockMap = dycProCommQrySkuStockInfoListRspBO.getRows().stream().collect(Collectors.toMap(DycProCommQrySkuStockInfoBO::getSkuId, o -> o, (o1, o2) -> o1));
                for (DycProSaasMallSearchResultBO row : rspBO.getRows()) {
                    // Rows with no stock record keep whatever stock fields the JSON conversion
                    // gave them. Matching rows get all five stock fields overwritten.
                    if (skuStockMap.containsKey(row.getSkuId())) {
                        DycProCommQrySkuStockInfoBO dycProCommQrySkuStockInfoBO = skuStockMap.get(row.getSkuId());
                        row.setOriginNum(dycProCommQrySkuStockInfoBO.getOriginNum());
                        row.setTotalNum(dycProCommQrySkuStockInfoBO.getTotalNum());
                        row.setUnsaleNum(dycProCommQrySkuStockInfoBO.getUnsaleNum());
                        row.setSaledNum(dycProCommQrySkuStockInfoBO.getSaledNum());
                        row.setDecimalLimit(dycProCommQrySkuStockInfoBO.getDecimalLimit());
                    }
                }
            }
        }
    }

    /**
     * 搜索商品属性
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("searchProperty")
    public DycProSaasMallSearchPropertyRspBO searchProperty(@RequestBody DycProSaasMallSearchReqBO reqBO) {
        // 入参校验
        val(reqBO);
        // Only the upcEnable case returns early here. A same-style query with upcEnable off, and
        // every comparison query, goes on to the engine as built.
        if (DycProSaasMallConstants.SearchGoodsQryFlag.SAME.equals(reqBO.getQryFlag()) && upcEnable && null == reqBO.getUpcId()) {
            return new DycProSaasMallSearchPropertyRspBO();
        }
        // 构建搜索入参
        SeAppSearchReqBO seAppSearchReqBO = new SeAppSearchReqBO();
        // Uses the same request building as searchGoods, so filters, visibility scope and sale-ban
        // ranges apply to property facets in the same way.
        buildSeReqBo(reqBO, seAppSearchReqBO);
        //属性结果集合
        SeAppSearchRspBO seAppSearchRspBO = seAppQueryService.categoryList(seAppSearchReqBO);
        // categoryList returns facet filters rather than SKUs. The same success-code rule as the
        // goods search applies.
        if (!"0".equals(seAppSearchRspBO.getCode())) {
            throw new ZTBusinessException(seAppSearchRspBO.getMessage());
        }

        DycProSaasMallSearchPropertyRspBO rspBO = new DycProSaasMallSearchPropertyRspBO();
        // Another JSON round-trip, here turning engine filter objects into mall filter objects by
        // field name.
        rspBO.setQueryFilterList(JSON.parseArray(JSON.toJSONString(seAppSearchRspBO.getQueryFilterList()), DycProSaasMallSearchFilterBO.class));
        return rspBO;
    }

    /**
     * 获取供货周期
     *
     * @param rspBO
     */
    private void setAgrInfo(DycProSaasMallSearchRspBO rspBO) {
        // Rows without an agreement item id are left out of the lookup. If none remain, no remote
        // call is made.
        List<Long> agrItemIdList = rspBO.getRows().stream().map(DycProEsIndexMappingSkuBO::getAgrItemId).filter(Objects::nonNull).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(agrItemIdList)) {
            DycProAgrItemListQryApiReqBO dycProAgrItemListQryApiReqBO = new DycProAgrItemListQryApiReqBO();
            dycProAgrItemListQryApiReqBO.setAgrItemIds(agrItemIdList);
            DycProAgrItemListQryApiRspBO dycProAgrItemListQryApiRspBO = dycProAgrItemListQryApiService.qryAgrItemList(dycProAgrItemListQryApiReqBO);
            if (!CollectionUtils.isEmpty(dycProAgrItemListQryApiRspBO.getRows())) {
                // If the service returns an agrItemId twice, the first entry is kept.
                Map<Long, DycProAgrItemApiBO> agrItemMap = dycProAgrItemListQryApiRspBO.getRows().stream().collect(Collectors.toMap(DycProAgrItemApiBO::getAgrItemId, o -> o, (o1, o2) -> o1));
                for (DycProSaasMallSearchResultBO row : rspBO.getRows()) {
                    // The null check is still needed, because rows without an agrItemId were
                    // filtered only from the request list, not from the rows.
                    if (null != row.getAgrItemId() && agrItemMap.containsKey(row.getAgrItemId())) {
                        DycProAgrItemApiBO dycProAgrItemApiBO = agrItemMap.get(row.getAgrItemId());
                        row.setSupplyCycle(dycProAgrItemApiBO.getSupplyCycle());
                    }
                }
            }
        }
    }

    /**
     * 校验
     */
    private void val(DycProSaasMallSearchReqBO reqBO) {
        // Agreement queries need both agrId and skuId. setTerms calls toString on each, using
        // agrId in a must term and skuId in an exclusion.
        if (DycProSaasMallConstants.SearchGoodsQryFlag.AGR.equals(reqBO.getQryFlag())) {
            if (null == reqBO.getAgrId()) {
                throw new ZTBusinessException("协议ID不能为空");
            }
            if (null == reqBO.getSkuId()) {
                throw new ZTBusinessException("商品ID不能为空");
            }
        }
        // Same-style queries need skuId so that the source SKU can be excluded from its own
        // matches.
        if (DycProSaasMallConstants.SearchGoodsQryFlag.SAME.equals(reqBO.getQryFlag())) {
            if (null == reqBO.getSkuId()) {
                throw new ZTBusinessException("商品ID不能为空");
            }
        }
    }

    /**
     * 构建SE入参
     */
    private void buildSeReqBo(DycProSaasMallSearchReqBO reqBO, SeAppSearchReqBO seAppSearchReqBO) {
        // Paging, user and free-text fields are passed through unchanged, nulls included.
        seAppSearchReqBO.setSearchHostGoods(reqBO.getSearchHostGoods());
        seAppSearchReqBO.setPageNo(reqBO.getPageNo());
        seAppSearchReqBO.setPageSize(reqBO.getPageSize());
        seAppSearchReqBO.setUserId(reqBO.getUserId());
        seAppSearchReqBO.setQueryStr(reqBO.getQueryStr());

        // Filters are converted by JSON field name into engine filter objects. A null or empty
        // list leaves the engine field unset.
        if (!CollectionUtils.isEmpty(reqBO.getQueryFilterList())) {
            seAppSearchReqBO.setQueryFilterList(JSON.parseArray(JSON.toJSONString(reqBO.getQueryFilterList()), SeQueryFilterBO.class));
        }

        // Each price bound is sent as a string and only when given, so one-sided ranges work.
        // Example: a start of 10.5 with no end sends minSalePrice "10.5" only.
        if (null != reqBO.getSalesPriceEnd()) {
            seAppSearchReqBO.setMaxSalePrice(reqBO.getSalesPriceEnd().toString());
        }
        if (null != reqBO.getSalesPriceStart()) {
            seAppSearchReqBO.setMinSalePrice(reqBO.getSalesPriceStart().toString());
        }

        // Each helper writes its own fields of the engine request: terms and should lists, the
        // sort list, and the range filters. setTerms may also make a remote purchase-auth call.
        setTerms(reqBO, seAppSearchReqBO);
        setSort(reqBO, seAppSearchReqBO);
        setRange(reqBO, seAppSearchReqBO);
    }

    /**
     * 设置禁售规则过滤
     * @param reqBO
     * @param seAppSearchReqBO
     */
    private void setRange(DycProSaasMallSearchReqBO reqBO, SeAppSearchReqBO seAppSearchReqBO) {
        // Builds two nested must-not range conditions on bansRuleList, both grouped as "bans" and
        // marked for merging. One targets ban rules whose end date is after now, the other ban
        // rules whose start date is before now.
        List<SeRangeFilterBo> seRangeFilterBos = new ArrayList<>();
        // Both filters share one instant, so the two bounds compare against the same
        // epoch-millisecond value.
        Date now = new Date();
        // 禁售结束时间
        JSONObject banEndDateRangeFilter = new JSONObject();
        // A "gt" bound of now on bansEndDate. setMustNot below turns the match into an exclusion.
        banEndDateRangeFilter.put("gt", now.getTime());
        SeRangeFilterBo bansRuleRangeFilterBoEnd = new SeRangeFilterBo();
        bansRuleRangeFilterBoEnd.setRangeFilters(banEndDateRangeFilter);
        bansRuleRangeFilterBoEnd.setRangeName("bansRuleList.bansEndDate");
        // The must-not, exists, groupBy, merge and nested settings are set the same way on both
        // filters. The start filter below differs only in field name and uses "lt" instead of
        // "gt".
        bansRuleRangeFilterBoEnd.setMustNot(true);
        bansRuleRangeFilterBoEnd.setExistsField("bansRuleList");
        bansRuleRangeFilterBoEnd.setExists(true);
        bansRuleRangeFilterBoEnd.setGroupBy("bans");
        bansRuleRangeFilterBoEnd.setIsMerge(true);
        bansRuleRangeFilterBoEnd.setIsNested(true);
        // 禁售开始时间
        JSONObject banStartDateRangeFilter = new JSONObject();
        // A "lt" bound of now on bansStartDate, the start-side counterpart of the end filter.
        banStartDateRangeFilter.put("lt", now.getTime());
        SeRangeFilterBo bansRuleRangeFilterBoStart = new SeRangeFilterBo();
        bansRuleRangeFilterBoStart.setRangeFilters(banStartDateRangeFilter);
        bansRuleRangeFilterBoStart.setRangeName("bansRuleList.bansStartDate");
        bansRuleRangeFilterBoStart.setMustNot(true);
        bansRuleRangeFilterBoStart.setExistsField("bansRuleList");
        bansRuleRangeFilterBoStart.setExists(true);
        bansRuleRangeFilterBoStart.setGroupBy("bans");
        bansRuleRangeFilterBoStart.setIsMerge(true);
        bansRuleRangeFilterBoStart.setIsNested(true);
        // The end filter goes first, then the start filter. This list replaces any earlier range
        // list on the request.
        seRangeFilterBos.add(bansRuleRangeFilterBoEnd);
        seRangeFilterBos.add(bansRuleRangeFilterBoStart);
        seAppSearchReqBO.setSeRangeFilterList(seRangeFilterBos);
    }

    /**
     * 设置筛选条件
     */
    private void setTerms(DycProSaasMallSearchReqBO reqBO, SeAppSearchReqBO seAppSearchReqBO) {
        // 查询条件
        List<SeTermsBO> mustTermsList = new ArrayList<>();
        // The three lists are filled in order and set on the request at the end. They are never
        // null, even when empty.
        List<SeTermsBO> mustNotTermsList = new ArrayList<>();
        List<SeShouldBO> shouldList = new ArrayList<>();

        // 默认只获取上架商品
        SeTermsBO skuStatus = new SeTermsBO();
        // This term is added for every query flag, so every search is restricted on skuStatus.
        skuStatus.setName("skuStatus");
        skuStatus.setIsWildcard(true);
        skuStatus.setValueList(Collections.singletonList("2"));
        mustTermsList.add(skuStatus);
        // A null or empty list adds no catalog filter. Ids are sent as strings, so [10, 20]
        // becomes ["10", "20"].
        if(!CollectionUtils.isEmpty(reqBO.getManageCatalogIdList())){
            // 按管理类目过滤
            SeTermsBO manageCatalogTerm = new SeTermsBO();
            manageCatalogTerm.setName("manageCatalogList.manageCatalogId");
            manageCatalogTerm.setIsWildcard(true);
            manageCatalogTerm.setValueList(reqBO.getManageCatalogIdList().stream().map(Object::toString).collect(Collectors.toList()));
            mustTermsList.add(manageCatalogTerm);
        }
        // Numeric ids such as channelId and supplierId are compared as strings in a single-value
        // term.
        if (null != reqBO.getChannelId()) {
            SeTermsBO channelIdTerm = new SeTermsBO();
            channelIdTerm.setName("channelList.channelId");
            channelIdTerm.setIsWildcard(true);
            channelIdTerm.setValueList(Collections.singletonList(reqBO.getChannelId().toString()));
            mustTermsList.add(channelIdTerm);
        }

        // Text filters set isWildcard true. Strings of only spaces count as absent.
        if (!StringUtils.isBlank(reqBO.getSkuCode())) {
            SeTermsBO skuCodeTerm = new SeTermsBO();
            skuCodeTerm.setName("skuCode.keyword");
            skuCodeTerm.setIsWildcard(true);
            skuCodeTerm.setValueList(Collections.singletonList(reqBO.getSkuCode()));
            mustTermsList.add(skuCodeTerm);
        }
        if (!StringUtils.isBlank(reqBO.getSkuName())) {
            SeTermsBO skuNameTerm = new SeTermsBO();
            skuNameTerm.setName("skuName.keyword");
            skuNameTerm.setIsWildcard(true);
            skuNameTerm.setValueList(Collections.singletonList(reqBO.getSkuName()));
            mustTermsList.add(skuNameTerm);
        }
        // The local is named skuNameTerm, but this block and the three that follow build brand
        // name, supplier name, supplier id and material name terms.
        if(!StringUtils.isBlank(reqBO.getBrandName())){
            SeTermsBO skuNameTerm = new SeTermsBO();
            skuNameTerm.setName("brandName.keyword");
            skuNameTerm.setIsWildcard(true);
            skuNameTerm.setValueList(Collections.singletonList(reqBO.getBrandName()));
            mustTermsList.add(skuNameTerm);
        }
        if(!StringUtils.isBlank(reqBO.getSupplierName())){
            SeTermsBO skuNameTerm = new SeTermsBO();
            skuNameTerm.setName("supplierName.keyword");
            skuNameTerm.setIsWildcard(true);
            skuNameTerm.setValueList(Collections.singletonList(reqBO.getSupplierName()));
            mustTermsList.add(skuNameTerm);
        }
        if(null != reqBO.getSupplierId()){
            SeTermsBO skuNameTerm = new SeTermsBO();
            skuNameTerm.setName("supplierId");
            skuNameTerm.setIsWildcard(true);
            skuNameTerm.setValueList(Collections.singletonList(reqBO.getSupplierId().toString()));
            mustTermsList.add(skuNameTerm);
        }

        if(!StringUtils.isBlank(reqBO.getMaterialName())){
            SeTermsBO skuNameTerm = new SeTermsBO();
            skuNameTerm.setName("materialName.keyword");
            skuNameTerm.setIsWildcard(true);
            skuNameTerm.setValueList(Collections.singletonList(reqBO.getMaterialName()));
            mustTermsList.add(skuNameTerm);
        }
        // Uses isEmpty rather than isBlank, so an orgPath of only spaces still triggers the
        // lookup.
        if (purchaseAuthType == 2 && !StringUtils.isEmpty(reqBO.getOrgPath())) {
            // 采购组织权限
            DycProCommPurchaseAuthListQryReqBO qryReqBO = new DycProCommPurchaseAuthListQryReqBO();
            qryReqBO.setOrgPath(reqBO.getOrgPath());
            DycProCommPurchaseAuthListQryRspBO rspBO = dycProCommPurchaseAuthListQryAllService.qryPurchaseAuthAll(qryReqBO);
            // A null row adds no catalog restriction. Otherwise the authorised catalog ids become
            // one more must term on the catalog field, next to any term built from the request's
            // own catalog list, with isWildcard left unset.
            if (null != rspBO.getRow()) {
                SeTermsBO seTermsBO = new SeTermsBO();
                seTermsBO.setName("manageCatalogList.manageCatalogId");
                List<String> values = rspBO.getRow().getCatalogIds().stream().map(Object::toString).collect(Collectors.toList());
                seTermsBO.setValueList(values);
                mustTermsList.add(seTermsBO);
            }
        }
        // Visibility scope is built only when an orgPath is given. Without one, no should
        // conditions are sent.
        if (!ObjectUtils.isEmpty(reqBO.getOrgPath())) {
            SeShouldBO viewScopeShouldBO = new SeShouldBO();
            viewScopeShouldBO.setName("viewScopeList.keyword");
            viewScopeShouldBO.setIsWildcard(false);
            viewScopeShouldBO.setGroupBy("scope");
            viewScopeShouldBO.setIsMerge(true);
            List<String> viewScopeList = new ArrayList<>();
            // The scope list always starts with the ALL code, followed by one COMPANY_PATH entry
            // for each path prefix.
            viewScopeList.add(DmcCommSkuEsScopeType.ALL.getCode());
            String orgPath = reqBO.getOrgPath();
            if (orgPath.endsWith("-")) {
                orgPath = orgPath.substring(0, orgPath.length() - 1);
            }
            // Example: orgPath "1-2-3-" becomes "1-2-3" and splits into 1, 2 and 3. The loop then
            // adds the COMPANY_PATH code followed by "1", "1-2" and "1-2-3", so every ancestor
            // prefix becomes a scope value.
            String[] orgList = orgPath.split("-");
            StringBuilder currentPath = new StringBuilder();
            for (int i = 0; i < orgList.length; i++) {
                // A dash goes before every segment except the first, which rebuilds each prefix in
                // its original form.
                if (i > 0) {
                    currentPath.append("-");
                }
                currentPath.append(orgList[i]);
                // new String copies the builder's current content, so each added value is a
                // snapshot of the growing prefix.
                viewScopeList.add(DmcCommSkuEsScopeType.COMPANY_PATH.getCode() + new String(currentPath));
            }
            // A companyId adds one more scope value. Null skips it.
            if (reqBO.getCompanyId() != null) {
                viewScopeList.add(DmcCommSkuEsScopeType.COMPANY_ID.getCode() + reqBO.getCompanyId().toString());
            }
            viewScopeShouldBO.setValueList(viewScopeList);
            shouldList.add(viewScopeShouldBO);

            //e sku的可见范围
            SeShouldBO ecSkuCource = new SeShouldBO();
            // A second should condition in the same "scope" group, matching the E_SKU source value
            // as an alternative to the view-scope values.
            ecSkuCource.setName("skuSource");
            ecSkuCource.setIsWildcard(false);
            ecSkuCource.setValueList(Arrays.asList(DycProSaasMallConstants.SkuSource.E_SKU.toString()));
            ecSkuCource.setGroupBy("scope");
            ecSkuCource.setIsMerge(true);
            shouldList.add(ecSkuCource);
        }

        // 搜索条件
        if (null != reqBO.getQryFlag()) {
            // 同款
            if (DycProSaasMallConstants.SearchGoodsQryFlag.SAME.equals(reqBO.getQryFlag())) {
                // searchGoods returns early when the chosen key is missing, which keeps this
                // toString safe there. searchProperty checks only the upcId case.
                if (upcEnable) {
                    SeTermsBO upcIdTerm = new SeTermsBO();
                    upcIdTerm.setName("upcId");
                    // Same-style and agreement terms set isWildcard false, unlike the free-text
                    // filters above.
                    upcIdTerm.setIsWildcard(false);
                    upcIdTerm.setValueList(Collections.singletonList(reqBO.getUpcId().toString()));
                    mustTermsList.add(upcIdTerm);
                } else {
                    SeTermsBO eanCodeTerm = new SeTermsBO();
                    eanCodeTerm.setName("eanCode.keyword");
                    eanCodeTerm.setIsWildcard(false);
                    eanCodeTerm.setValueList(Collections.singletonList(reqBO.getEanCode()));
                    mustTermsList.add(eanCodeTerm);
                }
                // Excludes the source SKU so it does not appear among its own same-style results.
                SeTermsBO skuIdNotTerm = new SeTermsBO();
                skuIdNotTerm.setName("skuId");
                skuIdNotTerm.setIsWildcard(false);
                skuIdNotTerm.setValueList(Collections.singletonList(reqBO.getSkuId().toString()));
                mustNotTermsList.add(skuIdNotTerm);
            }
            // 协议
            if (DycProSaasMallConstants.SearchGoodsQryFlag.AGR.equals(reqBO.getQryFlag())) {
                // Agreement search must match agrId and excludes the given skuId. val already
                // checked both for null.
                SeTermsBO agrIdTerm = new SeTermsBO();
                agrIdTerm.setName("agrId");
                agrIdTerm.setIsWildcard(false);
                agrIdTerm.setValueList(Collections.singletonList(reqBO.getAgrId().toString()));
                mustTermsList.add(agrIdTerm);

                SeTermsBO skuIdNotTerm = new SeTermsBO();
                skuIdNotTerm.setName("skuId");
                skuIdNotTerm.setIsWildcard(false);
                skuIdNotTerm.setValueList(Collections.singletonList(reqBO.getSkuId().toString()));
                mustNotTermsList.add(skuIdNotTerm);
            }
            // 关联同款
            if (DycProSaasMallConstants.SearchGoodsQryFlag.CMP.equals(reqBO.getQryFlag())) {
                // A comparison search builds match terms only for its chosen condition. Any other
                // condition value adds none here.
                if (DycProSaasMallConstants.SearchGoodsQryCondition.UPC.equals(reqBO.getQryCondition())) {
                    if (upcEnable) {
                        SeTermsBO upcIdTerm = new SeTermsBO();
                        upcIdTerm.setName("upcId");
                        upcIdTerm.setIsWildcard(false);
                        upcIdTerm.setValueList(Collections.singletonList(reqBO.getUpcId().toString()));
                        mustTermsList.add(upcIdTerm);
                    } else {
                        SeTermsBO eanCodeTerm = new SeTermsBO();
                        eanCodeTerm.setName("eanCode.keyword");
                        eanCodeTerm.setIsWildcard(false);
                        eanCodeTerm.setValueList(Collections.singletonList(reqBO.getEanCode()));
                        mustTermsList.add(eanCodeTerm);
                    }
                }
                // Each non-blank or non-null condition adds its own exact must term. Example:
                // brand "X" with catalog 5 adds two terms and no SKU-name term. The reused local
                // brandName holds each of them.
                if (DycProSaasMallConstants.SearchGoodsQryCondition.SKU.equals(reqBO.getQryCondition())) {
                    if (!StringUtils.isBlank(reqBO.getBrandNameCondition())) {
                        SeTermsBO brandName = new SeTermsBO();
                        brandName.setName("brandName.keyword");
                        brandName.setIsWildcard(false);
                        brandName.setValueList(Collections.singletonList(reqBO.getBrandNameCondition()));
                        mustTermsList.add(brandName);
                    }
                    if (!StringUtils.isBlank(reqBO.getSkuNameCondition())) {
                        SeTermsBO brandName = new SeTermsBO();
                        brandName.setName("skuName.keyword");
                        brandName.setIsWildcard(false);
                        brandName.setValueList(Collections.singletonList(reqBO.getSkuNameCondition()));
                        mustTermsList.add(brandName);
                    }

                    if (null != reqBO.getManageCatalogIdCondition()) {
                        SeTermsBO brandName = new SeTermsBO();
                        brandName.setName("manageCatalogList.manageCatalogId");
                        brandName.setIsWildcard(false);
                        brandName.setValueList(Collections.singletonList(reqBO.getManageCatalogIdCondition().toString()));
                        mustTermsList.add(brandName);
                    }
                }

                // SKU ids supplied by the caller are excluded from comparison results. A null or
                // empty list excludes nothing.
                if (!CollectionUtils.isEmpty(reqBO.getSkuIdList())) {
                    SeTermsBO skuIdNotTerm = new SeTermsBO();
                    skuIdNotTerm.setName("skuId");
                    skuIdNotTerm.setIsWildcard(false);
                    skuIdNotTerm.setValueList(reqBO.getSkuIdList().stream().map(Object::toString).collect(Collectors.toList()));
                    mustNotTermsList.add(skuIdNotTerm);
                }
            }
        }

        // All three lists are set even when empty, replacing any earlier lists on the request.
        seAppSearchReqBO.setShouldList(shouldList);
        seAppSearchReqBO.setMustTermsList(mustTermsList);
        seAppSearchReqBO.setMustNotTermsList(mustNotTermsList);
    }

    /**
     * 设置排序
     */
    private static void setSort(DycProSaasMallSearchReqBO reqBO, SeAppSearchReqBO seAppSearchReqBO) {
        // No sort column means no sort list is sent.
        if (null == reqBO.getOrderByColumn()) {
            return;
        }

        List<SeComSortBO> seComSortBOS = new ArrayList<>();
        SeComSortBO seComSortBO = new SeComSortBO();
        // orderType is passed through as given, without any check.
        seComSortBO.setOrderType(reqBO.getOrderType());
        // Each constant maps to an engine field name. A value that matches none still yields a
        // sort entry with no column set.
        if (DycProSaasMallConstants.SearchOrderByColumn.ON_SHELVE_TIME.equals(reqBO.getOrderByColumn())) {
            seComSortBO.setOrderByColumn("onShelveTime");
        }
        if (DycProSaasMallConstants.SearchOrderByColumn.SALE_PRICE.equals(reqBO.getOrderByColumn())) {
            seComSortBO.setOrderByColumn("salePrice");
        }
        if (DycProSaasMallConstants.SearchOrderByColumn.DISCOUNT_RATE.equals(reqBO.getOrderByColumn())) {
            seComSortBO.setOrderByColumn("discountRate");
        }
        if (DycProSaasMallConstants.SearchOrderByColumn.ORDER_AMOUNT.equals(reqBO.getOrderByColumn())) {
            seComSortBO.setOrderByColumn("orderAmount");
        }
        // The list always holds exactly one sort entry.
        seComSortBOS.add(seComSortBO);
        seAppSearchReqBO.setComSortList(seComSortBOS);
    }
}
