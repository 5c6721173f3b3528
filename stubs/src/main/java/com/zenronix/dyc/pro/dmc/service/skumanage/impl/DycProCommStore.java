// Stand-in for the commodity service's data (outside code, not available here): SKUs, SPUs, audit packages, pools, purchase bans, agreement scopes, shops, purchase authorities, SKU pictures and properties (seed dmc/skus.json and dmc/pools.json).
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommPublicProcTaskInstBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommodityPoolRelationSupplierBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopSubmitShopApplyReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuDetailsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuPropertyInfoRspBO;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@Component
public class DycProCommStore {

    /** SKU status: 待上架, 已上架, 已下架, 上架审批中, 下架审批中. */
    public static final int TO_SHELVE = 1, ON_SHELVE = 2, DOWN_SHELVE = 3, ON_SHELVE_AUDIT = 4, DOWN_SHELVE_AUDIT = 5;

    /** SKU source: 自有, 电商, 协议. */
    public static final int SOURCE_OWN = 1, SOURCE_ECOMMERCE = 2, SOURCE_AGR = 3;

    /** Audit package kind of a down-shelf (on-shelf and edit use PublicProcInstBusiType codes). */
    public static final String BUSI_DOWN_SHELVE = "DOWN_SHELVE";

    private final Map<Long, DycProCommShoppingCartGoodsInfoBO> skus = new ConcurrentHashMap<>();

    private final Map<Long, String> spus = new ConcurrentHashMap<>();

    private final List<DycProCommPublicProcTaskInstBO> auditPackages = new CopyOnWriteArrayList<>();

    /** poolId -> linked suppliers; the seed dmc/pools.json is loaded at start, tests put in more. */
    private final Map<Long, List<DycProCommodityPoolRelationSupplierBO>> pools = new ConcurrentHashMap<>();

    /** skuId -> org paths whose orgs may not buy it; put in by the test or try. */
    private final Map<Long, List<String>> purchaseBans = new ConcurrentHashMap<>();

    /** agrId -> org paths the agreement is sold to (no entry: sold to all); put in by the test or try. */
    private final Map<Long, List<String>> agrScopes = new ConcurrentHashMap<>();

    /** shopId -> shop name; put in by the test or try. */
    private final Map<Long, String> shops = new ConcurrentHashMap<>();

    /** shopApplyId -> the application, its status in applyStatus. */
    private final Map<Long, DycProShopSubmitShopApplyReqBO> shopApplies = new ConcurrentHashMap<>();

    private final Map<Long, String> shopApplyStatus = new ConcurrentHashMap<>();

    /** skuId -> picture URLs (the seed SKUs' main pictures; tests put in more). */
    private final Map<Long, List<String>> skuPics = new ConcurrentHashMap<>();

    /** skuId -> properties and ladder prices; put in by the test or try. */
    private final Map<Long, DycProCommSkuPropertyInfoRspBO> skuProperties = new ConcurrentHashMap<>();

    /** orgPath -> manage catalog ids of the org's purchase authority; put in by the test or try. */
    private final Map<String, List<Long>> purchaseAuthCatalogs = new ConcurrentHashMap<>();

    /** 启动时载入种子：dmc/skus.json 的 SPU 与单品（销售属性写入 skuDetailsInfo，主图也记作单品图片），dmc/pools.json 的商品池及其关联供应商 */
    @PostConstruct
    public void loadSeed() throws IOException {
        JSONObject seed = JSON.parseObject(read("dmc/skus.json"));
        seed.getJSONArray("spus").toJavaList(JSONObject.class).forEach(spu -> putSpu(spu.getLong("spuId"), spu.getString("spuName")));
        for (JSONObject item : seed.getJSONArray("skus").toJavaList(JSONObject.class)) {
            DycProCommShoppingCartGoodsInfoBO sku = item.toJavaObject(DycProCommShoppingCartGoodsInfoBO.class);
            DycProCommSkuDetailsInfoBO details = new DycProCommSkuDetailsInfoBO();
            details.setPropertyInstInfo(item.getString("saleProperties"));
            sku.setSkuDetailsInfo(details);
            putSku(sku);
            putSkuPics(sku.getSkuId(), Collections.singletonList(sku.getPicInfo().getPicUrl()));
        }
        for (JSONObject pool : JSON.parseArray(read("dmc/pools.json"), JSONObject.class)) {
            putPool(pool.getLong("poolId"));
            pool.getJSONArray("suppliers").toJavaList(JSONObject.class)
                    .forEach(rel -> putPoolSupplier(pool.getLong("poolId"), rel.getLong("supplierId"), rel.getLong("relSkuNum")));
        }
    }

    private static String read(String path) throws IOException {
        return StreamUtils.copyToString(new ClassPathResource(path).getInputStream(), StandardCharsets.UTF_8);
    }

    public Long newId() {
        return Sequence.getInstance().nextId();
    }

    public void putSku(DycProCommShoppingCartGoodsInfoBO sku) {
        skus.put(sku.getSkuId(), sku);
    }

    public DycProCommShoppingCartGoodsInfoBO getSku(Long skuId) {
        return skuId == null ? null : skus.get(skuId);
    }

    public List<DycProCommShoppingCartGoodsInfoBO> getSkusOfSpu(Long spuId) {
        return skus.values().stream().filter(s -> spuId.equals(s.getSpuId())).collect(Collectors.toList());
    }

    public void putSpu(Long spuId, String spuName) {
        spus.put(spuId, spuName);
    }

    public String getSpuName(Long spuId) {
        return spuId == null ? null : spus.get(spuId);
    }

    public Long addAuditPackage(String busiType, List<Long> skuIds, String operName) {
        DycProCommPublicProcTaskInstBO audit = new DycProCommPublicProcTaskInstBO();
        audit.setAuditPackageId(newId());
        audit.setBusiType(busiType);
        audit.setSkuIds(new ArrayList<>(skuIds));
        audit.setCreateOperName(operName);
        audit.setCreateTime(new Date());
        auditPackages.add(audit);
        return audit.getAuditPackageId();
    }

    public List<DycProCommPublicProcTaskInstBO> getAuditPackages() {
        return auditPackages;
    }

    public void putPoolSupplier(Long poolId, Long supplierId, Long relSkuNum) {
        DycProCommodityPoolRelationSupplierBO rel = new DycProCommodityPoolRelationSupplierBO();
        rel.setSupplierId(supplierId);
        rel.setRelSkuNum(relSkuNum);
        pools.computeIfAbsent(poolId, k -> new CopyOnWriteArrayList<>()).add(rel);
    }

    public void putPool(Long poolId) {
        pools.computeIfAbsent(poolId, k -> new CopyOnWriteArrayList<>());
    }

    public List<DycProCommodityPoolRelationSupplierBO> getPool(Long poolId) {
        return poolId == null ? null : pools.get(poolId);
    }

    public void putPurchaseBan(Long skuId, String orgPath) {
        purchaseBans.computeIfAbsent(skuId, k -> new CopyOnWriteArrayList<>()).add(orgPath);
    }

    public boolean isPurchaseBanned(Long skuId, String orgPath) {
        return orgPath != null && purchaseBans.getOrDefault(skuId, new ArrayList<>()).stream().anyMatch(orgPath::startsWith);
    }

    public void putAgrScope(Long agrId, String orgPath) {
        agrScopes.computeIfAbsent(agrId, k -> new CopyOnWriteArrayList<>()).add(orgPath);
    }

    public List<String> getAgrScope(Long agrId) {
        return agrId == null ? null : agrScopes.get(agrId);
    }

    public void putShop(Long shopId, String shopName) {
        shops.put(shopId, shopName);
    }

    public boolean hasShop(Long shopId) {
        return shopId != null && shops.containsKey(shopId);
    }

    public void putShopApply(Long shopApplyId, DycProShopSubmitShopApplyReqBO apply, String status) {
        shopApplies.put(shopApplyId, apply);
        shopApplyStatus.put(shopApplyId, status);
    }

    public DycProShopSubmitShopApplyReqBO getShopApply(Long shopApplyId) {
        return shopApplyId == null ? null : shopApplies.get(shopApplyId);
    }

    public String getShopApplyStatus(Long shopApplyId) {
        return shopApplyId == null ? null : shopApplyStatus.get(shopApplyId);
    }

    public void putPurchaseAuthCatalogs(String orgPath, List<Long> catalogIds) {
        purchaseAuthCatalogs.put(orgPath, catalogIds);
    }

    public List<Long> getPurchaseAuthCatalogs(String orgPath) {
        return orgPath == null ? null : purchaseAuthCatalogs.get(orgPath);
    }

    public void putSkuPics(Long skuId, List<String> picUrls) {
        skuPics.put(skuId, picUrls);
    }

    public List<String> getSkuPics(Long skuId) {
        return skuId == null ? new ArrayList<>() : skuPics.getOrDefault(skuId, new ArrayList<>());
    }

    public void putSkuProperties(DycProCommSkuPropertyInfoRspBO properties) {
        skuProperties.put(properties.getSkuId(), properties);
    }

    public DycProCommSkuPropertyInfoRspBO getSkuProperties(Long skuId) {
        return skuId == null || !skuProperties.containsKey(skuId) ? null
                : JSON.parseObject(JSON.toJSONString(skuProperties.get(skuId)), DycProCommSkuPropertyInfoRspBO.class);
    }

    public List<DycProCommShoppingCartGoodsInfoBO> getSkus() {
        return new ArrayList<>(skus.values());
    }
}
