/*
 * Builds the sale-property view of one SPU for a buyer. It fetches every SKU of the SPU for the
 * given region, then may ask for agreement-scope and purchase-authority results for those SKU ids.
 * One pass over the SKUs yields two outputs. The first is a per-SKU list of parsed property
 * instances, limited to SKUs that pass the shelf, ban, authority and scope checks. The second is a
 * per-SPU list that groups the properties of every SKU carrying property data by property name. If
 * any of the three remote calls answers with a code other than "0000", the request aborts with a
 * ZTBusinessException carrying the callee's description.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyReqBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyRspBO;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.api.DycProCommPurchaseAuthByBuyService;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommAgrScopeJudgeQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommShoppingCartGoodsQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryRspBO;
import com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasSkuSalePropertyQryListService;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSkuPropertyBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSkuSalePropertyBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSkuSalePropertyQryListReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSkuSalePropertyQryListRspBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSpuPropertyBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSpuPropertyValueBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level path embeds the interface's fully qualified name, and the method mapping below
 * appends its own segment to form the POST endpoint.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasSkuSalePropertyQryListService")
public class DycProSaasSkuSalePropertyQryListServiceImpl implements DycProSaasSkuSalePropertyQryListService {

    /**
     * Called only when the request carries a company id; its answers can drop non-comparison SKUs
     * from the sellable list.
     */
    @Autowired
    private DycProCommAgrScopeJudgeQryService dycProCommAgrScopeJudgeQryService;

    /**
     * Called only when the request carries a non-blank org path.
     */
    @Autowired
    private DycProCommPurchaseAuthByBuyService dycProCommPurchaseAuthByBuyService;

    /**
     * Supplies every SKU handled here and is called first, unconditionally.
     */
    @Autowired
    private DycProCommShoppingCartGoodsQryService dycProCommShoppingCartGoodsQryService;

    /**
     * 是否展示。字典：;SHOW=1;HIDE=0
     */
    private static final Integer ON = 1;
    /**
     * 是否禁售。字典：;SHOW=0;HIDE=1
     */
    private static final Integer NOT_BANS = 0;
    /**
     * 商品上下架状态，已上架
     */
    private static final Integer ON_SHELVE = 2;
    /**
     * 采购自：自主采购
     */
    private static final Integer SALE = 1;
    /**
     * 限时发售
     */
    private static final Integer LIMIT = 1;

    private static final Integer OUT_STOCK = 34;

    /**
     * 无货
     */
    private static final Integer NO_STOCK = 0;

    /**
     * 比价商品
     */
    private static final Integer ECOM = 2;


    /**
     * Before the loop it builds the SKU list, a skuId-to-scope map and a skuId-to-authority map.
     * Either map stays empty when its call is skipped, so the later containsKey checks then
     * exclude nothing.
     */
    @PostMapping("qryListSkuSaleProperty")
    @Override
    public DycProSaasSkuSalePropertyQryListRspBO qryListSkuSaleProperty(@RequestBody DycProSaasSkuSalePropertyQryListReqBO reqBO) {
        DycProCommShoppingCartGoodsQryReqBO dycProCommShoppingCartGoodsQryReqBO = new DycProCommShoppingCartGoodsQryReqBO();
        // Lookup is by SPU rather than by SKU, with the four region levels copied from the request
        // unchanged.
        dycProCommShoppingCartGoodsQryReqBO.setQrySpu(true);
        dycProCommShoppingCartGoodsQryReqBO.setSpuId(reqBO.getSpuId());
        dycProCommShoppingCartGoodsQryReqBO.setTown(reqBO.getTown());
        dycProCommShoppingCartGoodsQryReqBO.setCounty(reqBO.getCounty());
        dycProCommShoppingCartGoodsQryReqBO.setCity(reqBO.getCity());
        dycProCommShoppingCartGoodsQryReqBO.setProvince(reqBO.getProvince());
        dycProCommShoppingCartGoodsQryReqBO.setReturnType(2);
        DycProCommShoppingCartGoodsQryRspBO dycProCommShoppingCartGoodsQryRspBO = dycProCommShoppingCartGoodsQryService.qryShoppingCartGoods(dycProCommShoppingCartGoodsQryReqBO);
        if (!"0000".equals(dycProCommShoppingCartGoodsQryRspBO.getRespCode())) {
            throw new ZTBusinessException("查询商品失败:" + dycProCommShoppingCartGoodsQryRspBO.getRespDesc());
        }
        // The ids keep the order and any duplicates of the SKU list and are the input for both
        // follow-up calls.
        List<Long> skuIds = dycProCommShoppingCartGoodsQryRspBO.getSkuInfoList().stream().map(DycProCommShoppingCartGoodsInfoBO::getSkuId).collect(Collectors.toList());

        //协议范围判断
        Map<Long, DycProCommAgrScopeJudgeBO> skuAgrScopeMap = new HashMap<>();
        // Without a company id the scope map stays empty and no SKU is removed for scope reasons.
        if (null != reqBO.getCompanyId()) {
            DycProCommAgrScopeJudgeQryReqBO dycProCommAgrScopeJudgeQryReqBO = new DycProCommAgrScopeJudgeQryReqBO();
            dycProCommAgrScopeJudgeQryReqBO.setSkuIds(skuIds);
            dycProCommAgrScopeJudgeQryReqBO.setCompanyId(reqBO.getCompanyId());
            dycProCommAgrScopeJudgeQryReqBO.setOrgPath(reqBO.getOrgPath());
            DycProCommAgrScopeJudgeQryRspBO dycProCommAgrScopeJudgeQryRspBO = dycProCommAgrScopeJudgeQryService.qryAgrScopeJudge(dycProCommAgrScopeJudgeQryReqBO);
            if (!"0000".equals(dycProCommAgrScopeJudgeQryRspBO.getRespCode())) {
                throw new ZTBusinessException("查询协议应用范围失败:" + dycProCommAgrScopeJudgeQryRspBO.getRespDesc());
            }
            // If the scope list repeats a skuId, the merge function keeps the first entry and
            // ignores later ones.
            skuAgrScopeMap = dycProCommAgrScopeJudgeQryRspBO.getSkuAgrScopeList().stream().collect(Collectors.toMap(DycProCommAgrScopeJudgeBO::getSkuId, o -> o, (o1, o2) -> o1));
        }
        //判断是否有采购权限
        Map<Long, Boolean> notBuySkuMap = new HashMap<>();
        // StringUtils.isBlank treats null, empty and whitespace-only paths alike, so any of them
        // skips the authority call.
        if (!StringUtils.isBlank(reqBO.getOrgPath())) {
            DycProCommPurchaseAuthByBuyReqBO dycProCommPurchaseAuthByBuyReqBO = new DycProCommPurchaseAuthByBuyReqBO();
            dycProCommPurchaseAuthByBuyReqBO.setSkuIds(skuIds);
            dycProCommPurchaseAuthByBuyReqBO.setOrgPath(reqBO.getOrgPath());
            DycProCommPurchaseAuthByBuyRspBO dycProCommPurchaseAuthByBuyRspBO = dycProCommPurchaseAuthByBuyService.qryPurchaseByBuy(dycProCommPurchaseAuthByBuyReqBO);
            if (!"0000".equals(dycProCommPurchaseAuthByBuyRspBO.getRespCode())) {
                throw new ZTBusinessException("查询采购权限失败:" + dycProCommPurchaseAuthByBuyRspBO.getRespDesc());
            }
            // A null or empty rows list leaves the map empty, and every SKU then passes the
            // authority check.
            if (!CollectionUtils.isEmpty(dycProCommPurchaseAuthByBuyRspBO.getRows())) {
                // This toMap has no merge function, so two rows with the same skuId raise
                // IllegalStateException.
                notBuySkuMap = dycProCommPurchaseAuthByBuyRspBO.getRows().stream().collect(Collectors.toMap(DycProCommPurchaseAuthByBuyBO::getSkuId, DycProCommPurchaseAuthByBuyBO::isBuyFlag));
            }
        }
        // Holds sellable SKUs only and is returned as the per-SKU list.
        List<DycProSaasSkuSalePropertyBO> skuSalePropertyList = new ArrayList<>();
        // Holds every SKU with property data regardless of status and feeds only the SPU-level
        // grouping.
        List<DycProSaasSkuSalePropertyBO> skuAllSalePropertyList = new ArrayList<>();
        List<DycProSaasSpuPropertyBO> spuPropertyList = new ArrayList<>();
        for (DycProCommShoppingCartGoodsInfoBO dycProCommShoppingCartGoodsInfoBO : dycProCommShoppingCartGoodsQryRspBO.getSkuInfoList()) {
            // This runs before any filter, so off-shelf, banned or unauthorised SKUs still add
            // their property values to the SPU grouping; the same JSON is parsed again below for
            // sellable SKUs.
            if (null != dycProCommShoppingCartGoodsInfoBO.getSkuDetailsInfo() && !StringUtils.isBlank(dycProCommShoppingCartGoodsInfoBO.getSkuDetailsInfo().getPropertyInstInfo())) {
                DycProSaasSkuSalePropertyBO dycProSaasSkuSalePropertyBO = new DycProSaasSkuSalePropertyBO();
                dycProSaasSkuSalePropertyBO.setSkuId(dycProCommShoppingCartGoodsInfoBO.getSkuId());
                dycProSaasSkuSalePropertyBO.setSkuName(dycProCommShoppingCartGoodsInfoBO.getSkuName());
                dycProSaasSkuSalePropertyBO.setPropertyList(JSON.parseArray(dycProCommShoppingCartGoodsInfoBO.getSkuDetailsInfo().getPropertyInstInfo(), DycProSaasSkuPropertyBO.class));
                skuAllSalePropertyList.add(dycProSaasSkuSalePropertyBO);
            }
            // Only a status equal to ON_SHELVE passes; a null status also fails equals and the SKU
            // is skipped.
            if (!ON_SHELVE.equals(dycProCommShoppingCartGoodsInfoBO.getSkuStatus())) {
                continue;
            }
            // Likewise only a ban flag equal to NOT_BANS passes, so a null flag is treated as
            // banned.
            if (!NOT_BANS.equals(dycProCommShoppingCartGoodsInfoBO.getBansFlag())) {
                continue;
            }
            // SKUs whose source equals ECOM bypass both the authority and the scope checks below.
            if (!ECOM.equals(dycProCommShoppingCartGoodsInfoBO.getSkuSource())) {
                //采购权限
                if (notBuySkuMap.containsKey(dycProCommShoppingCartGoodsInfoBO.getSkuId())) {
                    continue;
                }
                //协议范围
                if (skuAgrScopeMap.containsKey(dycProCommShoppingCartGoodsInfoBO.getSkuId())) {
                    DycProCommAgrScopeJudgeBO dycProCommAgrScopeJudgeBO = skuAgrScopeMap.get(dycProCommShoppingCartGoodsInfoBO.getSkuId());
                    // A scope entry excludes the SKU only when its purFlag is false; a SKU absent
                    // from the map, or mapped to null, passes.
                    if (null != dycProCommAgrScopeJudgeBO && !dycProCommAgrScopeJudgeBO.getPurFlag()) {
                        continue;
                    }
                }
            }
            // Same null-and-blank test as above, so a SKU that passed every filter but has no
            // property data is not listed.
            if (null != dycProCommShoppingCartGoodsInfoBO.getSkuDetailsInfo() && !StringUtils.isBlank(dycProCommShoppingCartGoodsInfoBO.getSkuDetailsInfo().getPropertyInstInfo())) {
                DycProSaasSkuSalePropertyBO dycProSaasSkuSalePropertyBO = new DycProSaasSkuSalePropertyBO();
                dycProSaasSkuSalePropertyBO.setSkuId(dycProCommShoppingCartGoodsInfoBO.getSkuId());
                dycProSaasSkuSalePropertyBO.setSkuName(dycProCommShoppingCartGoodsInfoBO.getSkuName());
                dycProSaasSkuSalePropertyBO.setPropertyList(JSON.parseArray(dycProCommShoppingCartGoodsInfoBO.getSkuDetailsInfo().getPropertyInstInfo(), DycProSaasSkuPropertyBO.class));
                skuSalePropertyList.add(dycProSaasSkuSalePropertyBO);
            }
        }
        // When no SKU carries property data, the SPU property list is returned empty.
        if (!CollectionUtils.isEmpty(skuAllSalePropertyList)) {
            List<DycProSaasSkuPropertyBO> allPropertyList = new ArrayList<>();
            for (DycProSaasSkuSalePropertyBO dycProSaasSkuSalePropertyBO : skuAllSalePropertyList) {
                // Flattening drops which SKU each property came from; only the name grouping below
                // remains.
                allPropertyList.addAll(dycProSaasSkuSalePropertyBO.getPropertyList());
            }
            // Example: SKU A has Colour=Red, Size=M and SKU B has Colour=Blue, Size=M, so grouping
            // yields Colour [Red, Blue] and Size [M, M]. groupingBy gives no ordering guarantee,
            // so spuPropertyList does not follow SKU order.
            Map<String, List<DycProSaasSkuPropertyBO>> propertyNameMap = allPropertyList.stream().collect(Collectors.groupingBy(DycProSaasSkuPropertyBO::getPropertyName));
            propertyNameMap.forEach((propertyName, dycProSaasSkuPropertyBOS) -> {
                DycProSaasSpuPropertyBO dycProSaasSpuPropertyBO = new DycProSaasSpuPropertyBO();
                dycProSaasSpuPropertyBO.setPropertyName(propertyName);
                // The id comes from the first property in the group, so SKUs sharing a name but
                // carrying different ids are reported under that first id.
                dycProSaasSpuPropertyBO.setPropertyId(dycProSaasSkuPropertyBOS.get(0).getPropertyId());
                // The JSON round trip copies each SKU property into the value type by matching
                // field names, turning one element type into the other.
                dycProSaasSpuPropertyBO.setPropertyValueList(JSON.parseArray(JSON.toJSONString(dycProSaasSkuPropertyBOS), DycProSaasSpuPropertyValueBO.class));
                if (!CollectionUtils.isEmpty(dycProSaasSpuPropertyBO.getPropertyValueList())) {
                    // distinct relies on the value type's equals and hashCode. In the example
                    // above, the two Size=M entries collapse to one only if that equality treats
                    // them as the same.
                    dycProSaasSpuPropertyBO.setPropertyValueList(dycProSaasSpuPropertyBO.getPropertyValueList().stream().distinct().collect(Collectors.toList()));
                }
                spuPropertyList.add(dycProSaasSpuPropertyBO);
            });
        }
        DycProSaasSkuSalePropertyQryListRspBO rspBO = new DycProSaasSkuSalePropertyQryListRspBO();
        rspBO.setSkuSalePropertyList(skuSalePropertyList);
        rspBO.setSpuPropertyList(spuPropertyList);
        return rspBO;
    }
}
