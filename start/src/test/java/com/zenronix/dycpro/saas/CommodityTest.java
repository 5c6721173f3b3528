/*
 * Integration tests for commodity, shop-apply and order services called by path. Results are
 * checked against in-memory stores for SKUs, agreements, organisations, stock, cart lines and
 * sub-accounts, the workflow engine store, and the messages held by the check-rule producer. Most
 * SKU-creating tests learn the new SKU id from the newest message on the check topic. Helpers
 * therefore read the last message or the last audit package, and tests compare counts taken before
 * a call to show that nothing extra was sent or packaged. Approval switches and the image-text
 * check setting are flipped by reflection and restored in finally. The closing tests order against
 * the seeded SKUs and agreements, paying from a fresh sub-account through fresh cart lines each
 * time.
 */
package com.zenronix.dycpro.saas;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Sequence;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrMainApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.impl.DycProAgrStore;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import com.zenronix.dyc.pro.dmc.service.stock.impl.DycProCommSkuStockStore;
import com.zenronix.dyc.pro.fsc.service.subaccount.impl.FscStore;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcOrgInfoBo;
import com.zenronix.dyc.umc.service.enterprise.impl.UmcOrgStore;
import com.zenronix.dyc.umc.service.shoppingcart.impl.UmcShoppingCartStore;
import com.zenronix.dycpro.saas.commodity.skumanage.impl.DycProSaasCommAgrSkuCreateServiceImpl;
import com.zenronix.dycpro.saas.commodity.skumanage.impl.DycProSaasCommDealFastCreateAgrSkuServiceImpl;
import com.zenronix.dycpro.saas.commodity.spu.impl.DycProSaasCommSubmitSpuServiceImpl;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.util.ReflectionTestUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommodityTest extends JobTestSupport {

    CommodityTest() {
        super("");
    }

    private static final String CREATE = "commodity.skumanage.api.DycProSaasCommAgrSkuCreateService/createAgrSku";
    private static final String UPDATE = "commodity.skumanage.api.DycProSaasCommAgrSkuUpdateService/updateAgrSku";
    private static final String ON = "commodity.skumanage.api.DycProSaasCommSkuOnShelveService/dealSkuOnShelve";
    private static final String DOWN = "commodity.skumanage.api.DycProSaasCommSkuDownShelveService/dealSkuDownShelve";
    private static final String SPU = "commodity.spu.api.DycProSaasCommSubmitSpuService/submitSpu";
    /**
     * This is the topic the check producer publishes to; sent() and checkedSku() read only this
     * topic.
     */
    private static final String TOPIC = "DYC_PRO_COMM_CHECK_RULE_TOPIC";

    @Autowired
    private DycProCommStore store;
    @Autowired
    private DycProAgrStore agrStore;
    @Autowired
    private UmcOrgStore orgStore;
    @Autowired
    private OsworkflowEngineStore engine;
    @Autowired
    @Qualifier("dycProCmmCheckRuleMqServiceProvider")
    private ProxyMessageProducer producer;
    @Autowired
    private DycProSaasCommAgrSkuCreateServiceImpl createService;
    @Autowired
    private DycProSaasCommSubmitSpuServiceImpl spuService;
    @Autowired
    private DycProSaasCommDealFastCreateAgrSkuServiceImpl fastService;
    @Autowired
    private DycProCommSkuStockStore stockStore;
    @Autowired
    private UmcShoppingCartStore cart;
    @Autowired
    private FscStore fsc;

    private JSONObject user() {
        JSONObject req = new JSONObject();
        req.put("userId", 7);
        req.put("name", "张三");
        req.put("orgId", 9);
        // orgPath "1-9-" is matched by the purchase ban in the sale-property test. The scope-judge
        // test shows that "1-9-" falls outside agreement scope "1-5-".
        req.put("orgPath", "1-9-");
        return req;
    }

    private int sent() {
        // Tests take this count before a call and compare it after, so "equal" means no check
        // message was sent.
        return producer.getSent(TOPIC).size();
    }

    /** SKU id of the newest check message, after checking its fixed fields. */
    private long checkedSku() {
        List<ProxyMessage> msgs = producer.getSent(TOPIC);
        // The last message is the newest one. If nothing was sent, get throws and the test fails
        // before any field is checked.
        ProxyMessage msg = msgs.get(msgs.size() - 1);
        assertEquals("DYC_PRO_COMM_CHECK_RULE_TAG", msg.getTag());
        JSONObject body = JSON.parseObject(msg.getContent());
        assertEquals("addCheckRecord", body.getString("type"));
        JSONObject param = body.getJSONObject("execCheckRuleParamBO");
        // checkObjType 1 and userId 7 hold for every check message these tests produce, because
        // every request carries user() as its base.
        assertEquals(1, param.getIntValue("checkObjType"));
        assertEquals(7L, param.getLongValue("userId"));
        return param.getLongValue("checkObjId");
    }

    private OsworkflowEngineStore.ProcInst flow(Object businessId) {
        List<OsworkflowEngineStore.ProcInst> flows = engine.procInstsOfBusiness(String.valueOf(businessId));
        // Returns the newest flow of the business, or null. A caller that dereferences null fails
        // with a NullPointerException, which signals that no flow started.
        return flows.isEmpty() ? null : flows.get(flows.size() - 1);
    }

    private Long lastPackage() {
        // Returns the newest package id, and throws if no package exists yet.
        return store.getAuditPackages().get(store.getAuditPackages().size() - 1).getAuditPackageId();
    }

    /**
     * From the tests: onShelveWay 1 with the switch on gives ON_SHELVE_AUDIT plus a package and
     * flow. With the switch off it gives ON_SHELVE. onShelveWay 2 gives TO_SHELVE with no package.
     */
    private JSONObject agrSku(Integer operType, Integer onShelveWay, long agrId) {
        JSONObject sku = new JSONObject();
        sku.put("skuName", "螺栓");
        sku.put("onShelveWay", onShelveWay);
        sku.put("agrInfo", JSON.parseObject("{\"agrId\":" + agrId + ",\"supplierId\":200001}"));
        sku.put("skuPrice", JSON.parseObject("{\"salePrice\":12,\"supplierPrice\":10}"));
        sku.put("skuPicList", JSON.parseArray("[{\"picUrl\":\"http://localhost/pic/bolt.png\"}]"));
        JSONObject req = user();
        req.put("operType", operType);
        req.put("createSkuInfo", sku);
        return req;
    }

    /** Creates an agreement SKU through the job and returns its id (from the check message). */
    private long createdSku(Integer onShelveWay, long agrId) throws Exception {
        // The id can be read only while the image-text check is on, since it comes from the check
        // message.
        assertEquals("0000", call(CREATE, agrSku(1, onShelveWay, agrId)).getString("respCode"));
        return checkedSku();
    }

    private JSONObject skus(Object... skuIds) {
        JSONObject req = user();
        // The reason becomes the remark of the flow that an on-shelf request starts.
        req.put("reason", "调价");
        // Each id becomes an object {skuId: id}, and toArray yields an Object[] that fastjson
        // serialises as an array.
        req.put("skuInfoList", Arrays.stream(skuIds).map(id -> JSON.parseObject("{\"skuId\":" + id + "}")).toArray());
        return req;
    }

    @Test
    void createAgrSkuStartsOnShelfApprovalAndSendsCheck() throws Exception {
        long skuId = createdSku(1, 11L);
        Long pkg = lastPackage();
        assertEquals(skuId, store.getAuditPackages().get(store.getAuditPackages().size() - 1).getSkuIds().get(0));
        DycProCommShoppingCartGoodsInfoBO sku = store.getSku(skuId);
        // Supplier, sale price and picture are copied from the request's agrInfo, skuPrice and
        // skuPicList.
        assertEquals(DycProCommStore.ON_SHELVE_AUDIT, sku.getSkuStatus());
        assertEquals(Long.valueOf(200001), sku.getSupplierId());
        // compareTo ignores scale where BigDecimal.equals does not, so 12 and 12.00 compare as
        // equal.
        assertEquals(0, new BigDecimal(12).compareTo(sku.getPriceInfo().getSalePrice()));
        assertEquals("http://localhost/pic/bolt.png", sku.getPicInfo().getPicUrl());
        OsworkflowEngineStore.ProcInst flow = flow(pkg);
        assertEquals("UCC_AGR_ON_SHELVE_APPROVE", flow.getProcDefKey());
        // The flow is keyed by the package id and also carries it as the auditPackageId variable.
        assertEquals(pkg, flow.getVariables().get("auditPackageId"));
        assertEquals("pass", flow.getVariables().get("auditResult"));
        assertEquals("7", flow.getStartUserId());
    }

    @Test
    void createAgrSkuFollowsSwitchWayOperTypeAndCheckSetting() throws Exception {
        // Counted first, so the equality below shows that neither the switch-off creation nor the
        // onShelveWay 2 creation made a package.
        int packages = store.getAuditPackages().size();
        ReflectionTestUtils.setField(createService, "uccApproveOnShelveAgreementSwitch", false);
        try {
            assertEquals(DycProCommStore.ON_SHELVE, store.getSku(createdSku(1, 12L)).getSkuStatus());
        } finally {
            ReflectionTestUtils.setField(createService, "uccApproveOnShelveAgreementSwitch", true);
        }
        assertEquals(DycProCommStore.TO_SHELVE, store.getSku(createdSku(2, 12L)).getSkuStatus());
        assertEquals(packages, store.getAuditPackages().size());

        // The next two calls, a save with operType 0 and a create with the check set to "NO", add
        // no check message between them and exactly one audit package.
        int msgs = sent();
        call(CREATE, agrSku(0, 1, 12L));
        ReflectionTestUtils.setField(createService, "isNeedImageTextCheck", "NO");
        try {
            call(CREATE, agrSku(1, 1, 12L));
        } finally {
            ReflectionTestUtils.setField(createService, "isNeedImageTextCheck", "YES");
        }
        assertEquals(msgs, sent());
        assertEquals(packages + 1, store.getAuditPackages().size());
        // user() has no createSkuInfo, so both name and agreement info are missing.
        assertEquals("【sku名称】和【协议信息】不能为空", refused(CREATE, user()));
    }

    @Test
    void updateAgrSkuStartsOnShelfOrEditApprovalByBusiType() throws Exception {
        assertEquals("【sku修改信息】不能为空", refused(UPDATE, user()));
        // The draft is TO_SHELVE, so an update with operType 1 starts the on-shelf approval and
        // sends a check message for the same SKU.
        long draft = createdSku(2, 13L);
        JSONObject req = user();
        req.put("operType", 1);
        req.put("updateSkuInfo", JSON.parseObject("{\"skuId\":" + draft + ",\"skuName\":\"新螺栓\"}"));
        assertEquals("0000", call(UPDATE, req).getString("respCode"));
        assertEquals("新螺栓", store.getSku(draft).getSkuName());
        assertEquals("UCC_AGR_ON_SHELVE_APPROVE", flow(lastPackage()).getProcDefKey());
        assertEquals(draft, checkedSku());

        // Forcing ON_SHELVE sends the same update down the edit-approval path, which sends no
        // check message.
        store.getSku(draft).setSkuStatus(DycProCommStore.ON_SHELVE);
        int msgs = sent();
        call(UPDATE, req);
        assertEquals("UCC_AGR_EDIT_APPROVE", flow(lastPackage()).getProcDefKey());
        assertEquals(msgs, sent());
        // SKU id 1 is never put in the store.
        req.put("updateSkuInfo", JSON.parseObject("{\"skuId\":1}"));
        assertEquals("商品不存在", refused(UPDATE, req));
    }

    @Test
    void fastCreateMakesSkusOfItemsNotYetCreatedAndReportsFailuresPerAgreement() throws Exception {
        // The agreement's object id is its id plus one. The items are agrId+10 with initCommFlag 0
        // and agrId+11 with flag 1, and only the flag-0 item is expected to get a SKU.
        long agrId = Sequence.getInstance().nextId();
        DycProAgrMainApiBO agr = new DycProAgrMainApiBO();
        agr.setAgrId(agrId);
        agr.setAgrObjPrimaryId(agrId + 1);
        agrStore.putAgrInfo(agr);
        for (int flag = 0; flag < 2; flag++) {
            DycProAgrItemApiBO item = new DycProAgrItemApiBO();
            item.setAgrItemId(agrId + 10 + flag);
            item.setAgrId(agrId);
            item.setMaterialName("物料" + flag);
            item.setInitCommFlag(flag);
            agrStore.putAgrItem(item);
        }
        JSONObject info = JSON.parseObject("{\"minQuantity\":1,\"onShelveWay\":1,\"skuAfterSaleInfo\":"
                + "{\"isAllowReturn\":0,\"isAllowChange\":0,\"isAllowMaintain\":0}}");
        JSONObject req = user();
        req.put("agrIds", Arrays.asList(agrId));
        req.put("fastCreateSkuInfo", info);
        int msgs = sent();
        assertTrue(call("commodity.skumanage.api.DycProSaasCommDealFastCreateAgrSkuService/dealFastCreateAgrSku", req).getBoolean("successFlag"));
        // Exactly one message shows that one SKU was made, named after item 0, and that item's
        // flag is then set to 1.
        assertEquals(msgs + 1, sent());
        DycProCommShoppingCartGoodsInfoBO sku = store.getSku(checkedSku());
        assertEquals("物料0", sku.getSkuName());
        assertEquals(1, agrStore.getAgrItem(agrId + 10).getInitCommFlag());
        assertEquals("UCC_AGR_ON_SHELVE_APPROVE", flow(lastPackage()).getProcDefKey());

        // No item of agrId is left with flag 0, and agreement 1 is not seeded. The call reports
        // successFlag false and sends no message.
        req.put("agrIds", Arrays.asList(agrId, 1L));
        assertFalse(call("commodity.skumanage.api.DycProSaasCommDealFastCreateAgrSkuService/dealFastCreateAgrSku", req).getBoolean("successFlag"));
        assertEquals(msgs + 1, sent());
        // isAllowReturn 1 makes returnTimeLimit required.
        info.getJSONObject("skuAfterSaleInfo").put("isAllowReturn", 1);
        assertEquals("【退货时限】不能为空", refused("commodity.skumanage.api.DycProSaasCommDealFastCreateAgrSkuService/dealFastCreateAgrSku", req));
        // isAllowReturn is still 1 here, yet the agrIds message is returned, so the agreement-list
        // check runs before the return-limit check.
        req.remove("agrIds");
        assertEquals("【协议id集合】不能为空", refused("commodity.skumanage.api.DycProSaasCommDealFastCreateAgrSkuService/dealFastCreateAgrSku", req));
    }

    @Test
    void shelveStartsApprovalForAgreementAndEcommerceSkus() throws Exception {
        long agrSku = createdSku(2, 14L);
        // A TO_SHELVE agreement SKU goes into on-shelf approval, and the flow remark is the
        // request reason.
        call(ON, skus(agrSku));
        OsworkflowEngineStore.ProcInst flow = flow(lastPackage());
        assertEquals("UCC_AGR_ON_SHELVE_APPROVE", flow.getProcDefKey());
        assertEquals("调价", flow.getRemark());

        DycProCommShoppingCartGoodsInfoBO ecom = new DycProCommShoppingCartGoodsInfoBO();
        ecom.setSkuId(Sequence.getInstance().nextId());
        ecom.setSkuSource(DycProCommStore.SOURCE_ECOMMERCE);
        ecom.setSkuStatus(DycProCommStore.TO_SHELVE);
        store.putSku(ecom);
        JSONObject forced = skus(ecom.getSkuId());
        // operFlag 2 shelves the e-commerce SKU at once, without an audit package.
        forced.put("operFlag", 2);
        int packages = store.getAuditPackages().size();
        call(ON, forced);
        assertEquals(packages, store.getAuditPackages().size());
        assertEquals(DycProCommStore.ON_SHELVE, ecom.getSkuStatus());

        // Down-shelving starts the e-commerce down-shelf approval and moves the SKU to
        // DOWN_SHELVE_AUDIT. A second request is refused because the SKU is no longer on shelf.
        call(DOWN, skus(ecom.getSkuId()));
        assertEquals("UCC_ECOM_DOWN_SHELVE_APPROVE", flow(lastPackage()).getProcDefKey());
        assertEquals(DycProCommStore.DOWN_SHELVE_AUDIT, ecom.getSkuStatus());
        assertEquals("商品【" + ecom.getSkuId() + "】不存在或未上架", refused(DOWN, skus(ecom.getSkuId())));
        assertEquals("商品【1】不存在", refused(ON, skus(1)));
    }

    /**
     * Each "colour/size" string makes one SKU with two properties. The value id is the value's
     * hashCode, so equal values share an id; for example, both "L" sizes get the same
     * propertyValueId.
     */
    private JSONObject spu(String name, String... skuProps) {
        JSONObject req = user();
        req.put("spuName", name);
        JSONArray skuList = new JSONArray();
        for (String props : skuProps) {
            String[] p = props.split("/");
            skuList.add(JSON.parseObject("{\"skuName\":\"" + props + "\",\"propertyList\":["
                    + "{\"propertyId\":1,\"propertyName\":\"颜色\",\"propertyValueId\":" + p[0].hashCode() + ",\"propertyValue\":\"" + p[0] + "\"},"
                    + "{\"propertyId\":2,\"propertyName\":\"尺码\",\"propertyValueId\":" + p[1].hashCode() + ",\"propertyValue\":\"" + p[1] + "\"}]}"));
        }
        req.put("skuList", skuList);
        return req;
    }

    @Test
    void submitSpuAndEditStartApprovalAndCheckEachSku() throws Exception {
        int msgs = sent();
        call(SPU, spu("T恤", "红/L", "蓝/L"));
        // Two SKUs send two check messages.
        assertEquals(msgs + 2, sent());
        long skuId = checkedSku();
        Long spuId = store.getSku(skuId).getSpuId();
        assertEquals("UCC_AGR_ON_SHELVE_APPROVE", flow(lastPackage()).getProcDefKey());

        JSONObject edit = spu("T恤2", "蓝/XL", "黑/S");
        // The first list entry keeps an existing skuId and is renamed to "蓝/XL". The second has no
        // skuId and becomes a new SKU, giving 3 SKUs of the SPU and two more messages.
        edit.getJSONArray("skuList").getJSONObject(0).put("skuId", skuId);
        edit.put("spuId", spuId);
        call("commodity.spu.api.DycProSaasCommSubmitSpuEditService/submitSpuEdit", edit);
        assertEquals(msgs + 4, sent());
        assertEquals("蓝/XL", store.getSku(skuId).getSkuName());
        assertEquals(3, store.getSkusOfSpu(spuId).size());
        // The edit's package lists the edited SKU followed by the newly added one.
        assertEquals(Arrays.asList(skuId, checkedSku()), store.getAuditPackages().get(store.getAuditPackages().size() - 1).getSkuIds());
        edit.put("spuId", 1);
        // An unknown spuId is refused.
        assertEquals("商品【1】不存在或【sku列表】为空", refused("commodity.spu.api.DycProSaasCommSubmitSpuEditService/submitSpuEdit", edit));
        assertEquals("【商品名称】和【sku列表】不能为空", refused(SPU, user()));
    }

    @Test
    void salePropertyGridListsOnlySelectableSkusButEveryValue() throws Exception {
        // With the switch off, the three SKUs skip on-shelf audit.
        ReflectionTestUtils.setField(spuService, "uccApproveOnShelveAgreementSwitch", false);
        try {
            call(SPU, spu("卫衣", "红/L", "蓝/L", "红/XL"));
        } finally {
            ReflectionTestUtils.setField(spuService, "uccApproveOnShelveAgreementSwitch", true);
        }
        // The test treats the newest message as the last listed SKU, "红/XL".
        long redXl = checkedSku();
        Long spuId = store.getSku(redXl).getSpuId();
        List<DycProCommShoppingCartGoodsInfoBO> all = store.getSkusOfSpu(spuId);
        DycProCommShoppingCartGoodsInfoBO blue = all.stream().filter(s -> s.getSkuName().startsWith("蓝")).findFirst().get();
        // Banning the blue SKU for path "1-9-" hides it from this user, and down-shelving red/XL
        // hides it too, leaving only red/L selectable.
        store.putPurchaseBan(blue.getSkuId(), "1-9-");
        store.getSku(redXl).setSkuStatus(DycProCommStore.DOWN_SHELVE);
        JSONObject req = user();
        req.put("spuId", spuId);
        req.put("companyId", 3);
        JSONObject rsp = call("commodity.skumanage.api.DycProSaasSkuSalePropertyQryListService/qryListSkuSaleProperty", req);
        JSONArray selectable = rsp.getJSONArray("skuSalePropertyList");
        assertEquals(1, selectable.size());
        assertEquals("红/L", selectable.getJSONObject(0).getString("skuName"));
        JSONArray grid = rsp.getJSONArray("spuPropertyList");
        assertEquals(2, grid.size());
        // The grid still lists both colours and both sizes, two values each, including values of
        // SKUs that cannot be selected.
        grid.forEach(p -> assertEquals(2, ((JSONObject) p).getJSONArray("propertyValueList").size()));
        req.put("spuId", 1);
        assertEquals("查询商品失败:商品【1】不存在", refused("commodity.skumanage.api.DycProSaasSkuSalePropertyQryListService/qryListSkuSaleProperty", req));
    }

    @Test
    void agrScopeJudgeAndAuditListAnswerFromTheCommodityCenter() throws Exception {
        long agrId = Sequence.getInstance().nextId();
        long skuId = createdSku(1, agrId);
        // With scope "1-5-", a buyer path "1-9-" is out of scope and "1-5-3-" is in scope, and the
        // judgement returns the SKU's agreement id.
        store.putAgrScope(agrId, "1-5-");
        JSONObject req = user();
        req.put("skuIds", Arrays.asList(skuId));
        String path = "commodity.skumanage.api.DycProSaasCommAgrScopeJudgeQryService/qryAgrScopeJudge";
        assertFalse(call(path, req).getJSONArray("skuAgrScopeList").getJSONObject(0).getBoolean("purFlag"));
        req.put("orgPath", "1-5-3-");
        JSONObject scope = call(path, req).getJSONArray("skuAgrScopeList").getJSONObject(0);
        assertTrue(scope.getBoolean("purFlag"));
        assertEquals(agrId, scope.getLongValue("agrId"));
        req.put("skuIds", Arrays.asList(1L));
        assertEquals("商品【1】不存在", refused(path, req));

        JSONObject page = user();
        page.put("busiType", "3");
        page.put("pageNo", 1);
        // With page size 1, the only row must be the package just made for this SKU, so the list
        // puts the newest package first.
        page.put("pageSize", 1);
        JSONObject rsp = call("commodity.approve.api.DycProSaasCommQueryAuditListPageService/queryAuditListPage", page);
        JSONObject row = rsp.getJSONArray("rows").getJSONObject(0);
        assertEquals(lastPackage(), row.getLong("auditPackageId"));
        assertEquals(skuId, row.getJSONArray("skuIds").getLongValue(0));
        assertTrue(rsp.getIntValue("recordsTotal") >= 1);
    }

    /**
     * createTime is taken from the org id, so a later id is a newer supplier. orgType "2", status
     * "1" and tag "2" are the same for every supplier made here.
     */
    private void supplier(long orgId, String name) {
        UmcOrgInfoBo org = new UmcOrgInfoBo();
        org.setOrgId(orgId);
        org.setOrgName(name);
        org.setOrgType("2");
        org.setOrgStatus("1");
        org.setOrgTagIdList(Arrays.asList("2"));
        org.setCreateTime(new Date(orgId));
        orgStore.putOrg(org);
    }

    @Test
    void poolSuppliersAreLinkedOrLinkable() throws Exception {
        long id = Sequence.getInstance().nextId();
        String name = "供应商" + id;
        supplier(id, name + "A");
        supplier(id + 1, name + "B");
        supplier(id + 2, name + "C");
        // Links supplier A to pool id with 5 related SKUs.
        store.putPoolSupplier(id, id, 5L);
        JSONObject req = user();
        req.put("poolId", id);
        req.put("supplierName", name);
        // qryFlag 2 lists linked suppliers, which is only A with relSkuNum 5.
        req.put("qryFlag", 2);
        String path = "commodity.pool.api.DycProSaasPoolRelationSupplierQryListPageService/qryListPageRelationSupplier";
        JSONObject rsp = call(path, req);
        assertEquals(1, rsp.getIntValue("recordsTotal"));
        assertEquals(5, rsp.getJSONArray("rows").getJSONObject(0).getIntValue("relSkuNum"));
        // qryFlag 1 lists the linkable ones, B and C. With page size 1 the first row is C, the
        // newest by createTime.
        req.put("qryFlag", 1);
        req.put("pageNo", 1);
        req.put("pageSize", 1);
        rsp = call(path, req);
        assertEquals(2, rsp.getIntValue("recordsTotal"));
        assertEquals(name + "C", rsp.getJSONArray("rows").getJSONObject(0).getString("supplierName"));
        // A pool with no links returns total 0 for the linked query.
        store.putPool(id + 9);
        req.put("poolId", id + 9);
        req.put("qryFlag", 2);
        assertEquals(0, call(path, req).getIntValue("total"));
        supplier(id + 3, name + "D");
        // D is set to status "0", yet the linkable count becomes 3 (B, C and D), so that status
        // does not exclude it here.
        orgStore.getOrg(id + 3).setOrgStatus("0");
        req.put("qryFlag", 1);
        assertEquals(3, call(path, req).getIntValue("recordsTotal"));
    }

    @Test
    void createShopApplyStartsApprovalAndCommits() throws Exception {
        JSONObject req = user();
        // busiType "1" creates an apply with status "1". Its flow is keyed by the apply id,
        // carries it as auditId, and uses its string form as the partition key.
        req.put("busiType", "1");
        req.put("shopName", "五金店");
        JSONObject rsp = call("shop.pool.api.DycProSaasSubmitShopApplyService/createShopApply", req);
        long applyId = rsp.getLongValue("shopApplyId");
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals("1", store.getShopApplyStatus(applyId));
        OsworkflowEngineStore.ProcInst flow = flow(applyId);
        assertEquals("SHOP_APPLY_AUDIT", flow.getProcDefKey());
        assertEquals(applyId, flow.getVariables().get("auditId"));
        assertEquals(String.valueOf(applyId), flow.getPartitionKey());

        // busiType "3" is unknown. busiType "2" needs an existing shopId, and the downstream
        // failure code 8888 is wrapped into the message.
        req.put("busiType", "3");
        assertEquals("未知的业务类型【3】", refused("shop.pool.api.DycProSaasSubmitShopApplyService/createShopApply", req));
        req.put("busiType", "2");
        req.put("shopId", 1);
        assertEquals("调用店铺创建信息失败,异常编码【8888】,店铺【1】不存在", refused("shop.pool.api.DycProSaasSubmitShopApplyService/createShopApply", req));
    }

    private static final String ORDER = "order.order.api.DycProSaasOrderCreateOrderService/createOrder";

    /** A cart order of the seeded buyer (org 9610 of company 9600) paid from a fresh sub-account of 1000: each (skuId, count) on a fresh cart line. */
    private JSONObject cartOrder(Object... skuAndCount) {
        // A fresh sub-account with balance 1000 keeps one order's spending from affecting another
        // test.
        FscStore.SubAccount account = new FscStore.SubAccount();
        account.setSubAccountId(id());
        account.setSubAccountNo("SA" + account.getSubAccountId());
        account.setBalance(new BigDecimal(1000));
        fsc.putSubAccount(account);
        List<JSONObject> lines = new ArrayList<>();
        // Arguments are read in pairs, so an odd count throws at skuAndCount[i + 1]. Each SKU must
        // be passed as a Long, or the cast throws ClassCastException.
        for (int i = 0; i < skuAndCount.length; i += 2) {
            UmcShoppingCartStore.CartLine line = new UmcShoppingCartStore.CartLine();
            // A fresh spId makes the cart line id differ from the SKU id.
            line.setSpId(id());
            line.setSkuId((Long) skuAndCount[i]);
            cart.putLine(line);
            DycProCommShoppingCartGoodsInfoBO sku = store.getSku(line.getSkuId());
            // Supplier and sale price come from the SKU store, and only the count comes from the
            // caller.
            lines.add(body("spId", line.getSpId(), "skuId", line.getSkuId(), "supplierId", sku.getSupplierId(),
                    "salePrice", sku.getPriceInfo().getSalePrice(), "purchaseCount", skuAndCount[i + 1], "unitDigit", "0"));
        }
        return body("userId", 9, "name", "示例采购员", "orgId", 9610, "orgPath", "-9600-9610-", "accountNo", account.getSubAccountNo(),
                "addressBo", body("contactProvinceId", "1", "contactCityId", "72", "contactCountyId", "2799", "contactAddress", "北京市朝阳区"),
                "invoiceBo", body(), "invoiceAddressBo", body(), "commodityBos", lines);
    }

    /** The seeded JD SKU (ladder 1-9 at 10) and agreement SKU of 810001 (4, stock checked) order from cart lines whose spId is not the SKU id. */
    @Test
    void seededSkusOrderFromTheCart() throws Exception {
        // Three of 9101 at 10 make 30 and two of 9102 at 4 make 8. The sale orders come back with
        // orderSource 2 and then 3.
        JSONArray saleOrders = call(ORDER, cartOrder(9101L, 3, 9102L, 2)).getJSONArray("saleOrderList");
        assertEquals(Arrays.asList(2, 3), saleOrders.toJavaList(JSONObject.class).stream().map(o -> o.getInteger("orderSource")).collect(Collectors.toList()));
        assertEquals(0, new BigDecimal(30).compareTo(saleOrders.getJSONObject(0).getBigDecimal("totalSaleFee")));
        assertEquals(0, new BigDecimal(8).compareTo(saleOrders.getJSONObject(1).getBigDecimal("totalSaleFee")));
        // 100000 of 9102 exceeds its stock, so the order returns a check failure for that SKU
        // instead of sale orders.
        JSONObject failure = call(ORDER, cartOrder(9101L, 1, 9102L, 100000)).getJSONArray("checkFailures").getJSONObject(0);
        assertEquals("9102", failure.getString("skuId"));
        assertEquals("库存不足", failure.getString("errorGroupDesc"));
    }

    /** Fast create over the seeded agreements makes a SKU of each item not yet made, priced, stocked and pictured from it, that can be ordered. */
    @Test
    void fastCreatedSkuOfASeededAgreementCanBeOrdered() throws Exception {
        JSONObject req = user();
        req.put("agrIds", Arrays.asList(810001L, 810002L));
        req.put("fastCreateSkuInfo", JSON.parseObject("{\"picUrl\":\"http://localhost/pic/fast.png\",\"minQuantity\":1,\"onShelveWay\":1,"
                + "\"skuAfterSaleInfo\":{\"isAllowReturn\":1,\"returnTimeLimit\":7,\"isAllowChange\":0,\"isAllowMaintain\":0}}"));
        // With the switch off, the new SKUs become orderable at once.
        ReflectionTestUtils.setField(fastService, "uccApproveOnShelveAgreementSwitch", false);
        try {
            assertTrue(call("commodity.skumanage.api.DycProSaasCommDealFastCreateAgrSkuService/dealFastCreateAgrSku", req).getBoolean("successFlag"));
        } finally {
            ReflectionTestUtils.setField(fastService, "uccApproveOnShelveAgreementSwitch", true);
        }
        // The SKU made from item 812001 takes supplier and supplier price 5.2 from the agreement,
        // the return limit 7 and the picture from the request, and 200 of stock.
        DycProCommShoppingCartGoodsInfoBO sku = store.getSkus().stream().filter(s -> Long.valueOf(812001).equals(s.getAgrItemId())).findFirst().get();
        assertEquals(Long.valueOf(200001), sku.getSupplierId());
        assertEquals(0, new BigDecimal("5.2").compareTo(sku.getPriceInfo().getSupplierPrice()));
        assertEquals(Integer.valueOf(7), sku.getSkuAfterSaleInfo().getReturnTimeLimit());
        assertEquals(Collections.singletonList("http://localhost/pic/fast.png"), store.getSkuPics(sku.getSkuId()));
        assertEquals(0, new BigDecimal(200).compareTo(stockStore.getStock(sku.getSkuId())));
        assertTrue(store.getSkus().stream().anyMatch(s -> Long.valueOf(811002).equals(s.getAgrItemId())));

        // Two units total 12, so the sale price is 6 each, and stock drops from 200 to 198.
        JSONObject saleOrder = call(ORDER, cartOrder(sku.getSkuId(), 2)).getJSONArray("saleOrderList").getJSONObject(0);
        assertEquals(0, new BigDecimal(12).compareTo(saleOrder.getBigDecimal("totalSaleFee")));
        assertEquals(0, new BigDecimal(198).compareTo(stockStore.getStock(sku.getSkuId())));
    }

    /** The seeded purchase demand 9710 of BOM9700 prices its JD line by the seeded SKU's ladder. */
    @Test
    void purchaseDemandGoodsArePricedBySeededLadders() throws Exception {
        // Purchase demand 9710 is queried for SKU "9101" only, and the first goods line of the
        // first supplier is taken.
        JSONObject goods = call("order.purOrder.api.DycProSaasPurOrderGoodsQryService/qryPurOrderGoods",
                body("purOrderId", 9710, "order", "1", "skuList", Collections.singletonList("9101")))
                .getJSONArray("supplierGoodsList").getJSONObject(0).getJSONArray("goodsList").getJSONObject(0);
        assertEquals("JD9101", goods.getString("extSkuId"));
        assertEquals(2, goods.getJSONArray("ladderPriceList").size());
        // Two ladder entries exist, and the unit price resolves to 10.
        assertEquals(0, BigDecimal.TEN.compareTo(goods.getBigDecimal("unitPrice")));
    }

    /** The lines of BOM9700 (XY-1, XY-2 of 100092) find the seeded SKUs 9103/9104, by external id until a platform id is written back. */
    @Test
    void bomGoodsFindTheSeededSkus() throws Exception {
        // bomOrderId is passed as a string, and the goods come back in the order 9103, 9104.
        JSONObject rsp = call("order.bomorder.api.DycProSaasOrderBomGoodsQryService/qryBomOrderGoods", body("bomOrderId", "9700"));
        List<String> skuIds = rsp.getJSONArray("supplierGoodsList").getJSONObject(0).getJSONArray("goodsList").toJavaList(JSONObject.class)
                .stream().map(g -> g.getString("skuId")).collect(Collectors.toList());
        assertEquals(Arrays.asList("9103", "9104"), skuIds);
    }
}
