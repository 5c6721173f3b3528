/*
 * Tests the mall search, search-record and detail-log jobs. It indexes SKUs straight into the
 * search store, adds stock, agreement and purchase-authority data to their stores, then posts
 * requests and checks the rows returned along with the queries the search store recorded. Each
 * test takes System.nanoTime() as its supplier id and filters on it through query(), so SKUs
 * indexed by other tests stay out of its results.
 */
package com.zenronix.dycpro.saas;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.impl.DycProAgrStore;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoBO;
import com.zenronix.dyc.pro.dmc.service.stock.impl.DycProCommSkuStockStore;
import com.zenronix.se.app.ability.bo.SeAppSearchReqBO;
import com.zenronix.se.app.impl.SeStore;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MallTest extends JobTestSupport {

    MallTest() {
        super("mall.se.api.");
    }

    @Autowired
    private SeStore seStore;
    @Autowired
    private DycProCommSkuStockStore stockStore;
    @Autowired
    private DycProAgrStore agrStore;
    @Autowired
    private DycProCommStore commStore;

    private JSONObject call(String service, String method, Object body) throws Exception {
        // Joins service and method under the mall.se.api. segment, e.g.
        // "DycProSaasMallSearchService/searchGoods".
        return call(service + "/" + method, body);
    }

    private JSONObject search(JSONObject req) throws Exception {
        return call("DycProSaasMallSearchService", "searchGoods", req);
    }

    private String refusal(JSONObject req) {
        return assertThrows(Exception.class, () -> search(req)).getCause().getMessage();
    }

    /** Indexes an on-shelf SKU of the supplier, visible to all unless extra fields say otherwise. */
    private void index(long skuId, long supplierId, String name, String price, Object... extra) {
        // The fixed defaults put the SKU on shelf with source "3" and scope ALL. Extra pairs are
        // put afterwards, so they override any default. The brand is the name's first two
        // characters: "晨光笔A" gives "晨光", which the property test groups on.
        JSONObject sku = new JSONObject();
        sku.put("skuId", skuId);
        sku.put("supplierId", supplierId);
        sku.put("skuName", name);
        sku.put("brandName", name.substring(0, 2));
        sku.put("salePrice", new BigDecimal(price));
        sku.put("skuStatus", "2");
        sku.put("skuSource", "3");
        sku.put("viewScopeList", Collections.singletonList("ALL"));
        for (int i = 0; i < extra.length; i += 2) {
            sku.put((String) extra[i], extra[i + 1]);
        }
        seStore.index(sku);
    }

    private JSONObject query(long supplierId) {
        JSONObject req = new JSONObject();
        req.put("supplierId", supplierId);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        return req;
    }

    private static List<Long> skuIds(JSONObject rsp) {
        // Reads skuId from each row in the order returned. An answer without rows makes
        // getJSONArray return null, and the stream call then throws.
        return rsp.getJSONArray("rows").toJavaList(JSONObject.class).stream().map(r -> r.getLong("skuId")).collect(Collectors.toList());
    }

    @Test
    void searchGoodsSortsPagesSkipsBannedAndFillsStock() throws Exception {
        // C's ban window runs from a day before now to a day after, so C is excluded; D's window
        // lies at the start of the epoch and has ended. Sorted by price ascending at two rows a
        // page, the three left (B 3, A 5, D 9) give page 1 [B, A], recordsTotal 3 and total 2,
        // then page 2 [D]. Only B has stock data, so A's row carries no totalNum.
        long id = System.nanoTime();
        index(id + 1, id, "晨光笔A", "5");
        index(id + 2, id, "晨光笔B", "3");
        long now = System.currentTimeMillis();
        index(id + 3, id, "晨光笔C", "4", "bansRuleList", JSON.parseArray("[{\"bansStartDate\":" + (now - 86400000L) + ",\"bansEndDate\":" + (now + 86400000L) + "}]"));
        index(id + 4, id, "晨光笔D", "9", "bansRuleList", JSON.parseArray("[{\"bansStartDate\":1,\"bansEndDate\":2}]"));
        DycProCommQrySkuStockInfoBO stock = new DycProCommQrySkuStockInfoBO();
        stock.setSkuId(id + 2);
        stock.setTotalNum(new BigDecimal("10"));
        stock.setSaledNum(new BigDecimal("2"));
        stock.setDecimalLimit(1);
        stockStore.putStockInfo(stock);

        JSONObject req = query(id);
        req.put("orderByColumn", 2);
        req.put("orderType", 0);
        req.put("pageSize", 2);
        JSONObject rsp = search(req);
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals(Arrays.asList(id + 2, id + 1), skuIds(rsp));
        assertEquals(3, rsp.getIntValue("recordsTotal"));
        assertEquals(2, rsp.getIntValue("total"));
        assertTrue(rsp.getString("searchId").length() > 0);
        JSONObject first = rsp.getJSONArray("rows").getJSONObject(0);
        assertEquals(10, first.getIntValue("totalNum"));
        assertEquals(2, first.getIntValue("saledNum"));
        assertNull(rsp.getJSONArray("rows").getJSONObject(1).get("totalNum"));

        req.put("pageNo", 2);
        assertEquals(Collections.singletonList(id + 4), skuIds(search(req)));
        // The last query sent to the search store must sort on salePrice and carry the supplier id
        // as a must term.
        SeAppSearchReqBO asked = seStore.getQueries().get(seStore.getQueries().size() - 1);
        assertEquals("salePrice", asked.getComSortList().get(0).getOrderByColumn());
        assertTrue(asked.getMustTermsList().stream().anyMatch(t -> "supplierId".equals(t.getName()) && t.getValueList().contains(String.valueOf(id))));
    }

    @Test
    void searchGoodsChecksRequestAndEngineAnswer() throws Exception {
        long id = System.nanoTime();
        index(id + 1, id, "得力纸A", "5");
        JSONObject req = query(id);
        // With qryFlag 2 the agreement id is checked before the SKU id, and qryFlag 1 also
        // requires a SKU id.
        req.put("qryFlag", 2);
        req.put("skuId", id);
        assertEquals("协议ID不能为空", refusal(req));
        req.put("agrId", id);
        req.remove("skuId");
        assertEquals("商品ID不能为空", refusal(req));
        req.put("qryFlag", 1);
        assertEquals("商品ID不能为空", refusal(req));

        // Asking by a SKU id nobody indexed (id + 9), and with qryFlag 3 under either
        // qryCondition, returns no rows and sends nothing to the search store, as the unchanged
        // query count shows.
        int asked = seStore.getQueries().size();
        req.put("skuId", id + 9);
        assertNull(search(req).get("rows"));
        req.put("qryFlag", 3);
        req.put("qryCondition", 2);
        assertNull(search(req).get("rows"));
        req.put("qryCondition", 1);
        assertNull(search(req).get("rows"));
        assertEquals(asked, seStore.getQueries().size());

        // The page number is required once the other checks pass. With it restored, the name
        // condition finds the one indexed SKU.
        req.remove("pageNo");
        req.put("skuNameCondition", "得力纸A");
        req.put("skuIdList", Collections.singletonList(id + 9));
        assertEquals("分页参数不能为空", refusal(req));
        req.put("pageNo", 1);
        assertEquals(Collections.singletonList(id + 1), skuIds(search(req)));
    }

    @Test
    void agreementSearchFillsSupplyCycle() throws Exception {
        long id = System.nanoTime();
        // SKUs 1 and 2 go under agreement id and SKU 3 under id + 1, with agreement items id + 11
        // to id + 13. Asking by agreement id and SKU id + 1 returns only id + 2. Its supply cycle
        // 7 comes from item id + 12, the one registered below.
        for (int i = 1; i <= 3; i++) {
            index(id + i, id, "协议纸" + i, "5", "agrId", i < 3 ? id : id + 1, "agrItemId", id + 10 + i);
        }
        DycProAgrItemApiBO item = new DycProAgrItemApiBO();
        item.setAgrItemId(id + 12);
        item.setAgrId(id);
        item.setSupplyCycle(7);
        agrStore.putAgrItem(item);
        JSONObject req = query(id);
        req.put("qryFlag", 2);
        req.put("agrId", id);
        req.put("skuId", id + 1);
        JSONObject rsp = search(req);
        assertEquals(Collections.singletonList(id + 2), skuIds(rsp));
        assertEquals(7, rsp.getJSONArray("rows").getJSONObject(0).getIntValue("supplyCycle"));
    }

    @Test
    void purchaseAuthorityAndViewScopeNarrowTheSearch() throws Exception {
        long id = System.nanoTime();
        // Each row gives catalog (A is id, B is id + 1), view scope and source. Under org path
        // "1-2-", whose authorised catalog is id, with company 11, the expected rows are id, id +
        // 2, id + 4 and id + 5. id + 1 falls out on its catalog and id + 3 on its scope P_9, while
        // id + 4, also P_9 but source "2", stays.
        String[][] skus = {{"A", "ALL", "3"}, {"B", "ALL", "3"}, {"A", "P_1-2", "3"}, {"A", "P_9", "3"}, {"A", "P_9", "2"}, {"A", "C_11", "3"}};
        for (int i = 0; i < skus.length; i++) {
            index(id + i, id, "权限纸" + i, "5", "manageCatalogList", Collections.singletonList(Collections.singletonMap("manageCatalogId", skus[i][0].equals("A") ? id : id + 1)),
                    "viewScopeList", Collections.singletonList(skus[i][1]), "skuSource", skus[i][2]);
        }
        commStore.putPurchaseAuthCatalogs("1-2-", Collections.singletonList(id));
        JSONObject req = query(id);
        req.put("orgPath", "1-2-");
        req.put("companyId", 11);
        assertEquals(Arrays.asList(id, id + 2, id + 4, id + 5), skuIds(search(req)));
        SeAppSearchReqBO asked = seStore.getQueries().get(seStore.getQueries().size() - 1);
        // The scope values derive from org path and company: ALL first, then each prefix of "1-2-"
        // (P_1, P_1-2), then C_11 for company 11.
        assertEquals(Arrays.asList("ALL", "P_1", "P_1-2", "C_11"), asked.getShouldList().get(0).getValueList());

        // Under "7-" with no company, the scoped SKUs id + 2, id + 3 and id + 5 drop out, catalog
        // B's id + 1 is expected back, and id + 4 still stays.
        req.put("orgPath", "7-");
        req.remove("companyId");
        assertEquals(Arrays.asList(id, id + 1, id + 4), skuIds(search(req)));
    }

    @Test
    void searchPropertyGroupsTheHits() throws Exception {
        long id = System.nanoTime();
        index(id + 1, id, "晨光笔", "5");
        index(id + 2, id, "得力笔", "5");
        index(id + 3, id, "得力纸", "50");
        // The price cap of 10 leaves the two pens, one per brand, so the brand group lists both.
        // Filtering on brand 得力 without the cap then returns its pen and its paper at 50.
        JSONObject req = query(id);
        req.put("salesPriceEnd", 10);
        JSONArray groups = call("DycProSaasMallSearchService", "searchProperty", req).getJSONArray("queryFilterList");
        assertEquals("品牌", groups.getJSONObject(0).getString("filterName"));
        assertEquals(Arrays.asList("晨光", "得力"), groups.getJSONObject(0).getJSONArray("filterValues").toJavaList(String.class));

        req.put("queryFilterList", Collections.singletonList(JSON.parseObject("{\"filterId\":\"brandName\",\"filterValues\":[\"得力\"]}")));
        req.remove("salesPriceEnd");
        assertEquals(Arrays.asList(id + 2, id + 3), skuIds(search(req)));
    }

    @Test
    void searchRecordsArePagedAndDeleted() throws Exception {
        long id = System.nanoTime();
        // Both searches carry the user and a query string, so each leaves a search record. The
        // short sleep gives the second a later time, and the first page of size one is expected to
        // hold "笔".
        JSONObject req = query(id);
        req.put("userId", id);
        req.put("queryStr", "纸");
        search(req);
        Thread.sleep(5);
        req.put("queryStr", "笔");
        search(req);

        JSONObject page = new JSONObject();
        page.put("userId", id);
        page.put("pageNo", 1);
        page.put("pageSize", 1);
        JSONObject rsp = call("DycProSaasMallUserSearchRecordQryListService", "queryUserSearchRecord", page);
        assertEquals(2, rsp.getIntValue("recordsTotal"));
        assertEquals("笔", rsp.getJSONArray("rows").getJSONObject(0).getString("queryStr"));
        String recordId = rsp.getJSONArray("rows").getJSONObject(0).getString("recordId");
        // Without a user id, the record query returns no rows.
        JSONObject none = call("DycProSaasMallUserSearchRecordQryListService", "queryUserSearchRecord", Collections.singletonMap("pageNo", 1));
        assertNull(none.get("rows"));

        // Deleting removes the record from the store. Deleting it again is answered with a
        // description rather than thrown.
        JSONObject del = new JSONObject();
        del.put("recordIds", Collections.singletonList(recordId));
        assertEquals("0000", call("DycProSaasMallUserSearchRecordDeleteService", "deleteUserSearchRecord", del).getString("respCode"));
        assertTrue(!seStore.getRecords().containsKey(recordId));
        assertEquals(1, call("DycProSaasMallUserSearchRecordQryListService", "queryUserSearchRecord", page).getIntValue("recordsTotal"));
        assertEquals("搜索记录不存在", call("DycProSaasMallUserSearchRecordDeleteService", "deleteUserSearchRecord", del).getString("respDesc"));
    }

    @Test
    void detailVisitReachesTheLog() throws Exception {
        long id = System.nanoTime();
        // The detail-log job is expected to store an entry with the SKU, user 5 and the search id
        // exactly as sent.
        JSONObject req = new JSONObject();
        req.put("userId", 5);
        req.put("skuId", id);
        req.put("searchId", "s" + id);
        JSONObject rsp = call("DycProSaasPutCommDetailInLogService", "putCommDetailInLog", req);
        assertEquals("0000", rsp.getString("respCode"));
        assertTrue(seStore.getDetailLogs().stream().anyMatch(l -> l.getSkuId() == id && l.getUserId() == 5L && ("s" + id).equals(l.getSearchId())));
    }
}
