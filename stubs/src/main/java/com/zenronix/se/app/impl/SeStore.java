// Stand-in for the search engine's data (outside code, not available here): indexed SKUs, user search records, detail-view logs and the queries asked.
package com.zenronix.se.app.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.se.app.ability.bo.SeAppSearchReqBO;
import com.zenronix.se.base.ability.bo.SeUserSearchRecordBO;
import com.zenronix.se.behavior.api.bo.SeCommDetailInLogBO;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

@Component
public class SeStore {

    /** skuId -> indexed document; the seed file se/sku-index.json is loaded at start. */
    private final Map<Long, JSONObject> skus = new ConcurrentSkipListMap<>();

    /** recordId -> record, written by searches that carry a user and a query string. */
    private final Map<String, SeUserSearchRecordBO> records = new ConcurrentSkipListMap<>();

    private final List<SeCommDetailInLogBO> detailLogs = new CopyOnWriteArrayList<>();

    private final List<SeAppSearchReqBO> queries = new CopyOnWriteArrayList<>();

    public SeStore() throws IOException {
        String seed = StreamUtils.copyToString(new ClassPathResource("se/sku-index.json").getInputStream(), StandardCharsets.UTF_8);
        JSON.parseArray(seed, JSONObject.class).forEach(this::index);
    }

    /** Indexes a SKU document (a bean or a map), replacing the one with the same skuId. */
    public void index(Object sku) {
        JSONObject doc = JSON.parseObject(JSON.toJSONString(sku));
        skus.put(doc.getLong("skuId"), doc);
    }

    public Collection<JSONObject> getSkus() {
        return skus.values();
    }

    public Map<String, SeUserSearchRecordBO> getRecords() {
        return records;
    }

    public List<SeCommDetailInLogBO> getDetailLogs() {
        return detailLogs;
    }

    public List<SeAppSearchReqBO> getQueries() {
        return queries;
    }
}
