// Stand-in for the search engine's query API (outside code, not available here): applies a query's terms, ranges, sort and paging to the indexed SKUs.
package com.zenronix.se.app.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.se.app.ability.SeAppQueryService;
import com.zenronix.se.app.ability.bo.SeAppSearchReqBO;
import com.zenronix.se.app.ability.bo.SeAppSearchRspBO;
import com.zenronix.se.base.ability.bo.SeComSortBO;
import com.zenronix.se.base.ability.bo.SeQueryFilterBO;
import com.zenronix.se.base.ability.bo.SeRangeFilterBo;
import com.zenronix.se.base.ability.bo.SeShouldBO;
import com.zenronix.se.base.ability.bo.SeTermsBO;
import com.zenronix.se.base.ability.bo.SeUserSearchRecordBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

@Service
public class SeAppQueryServiceImpl implements SeAppQueryService {

    /** The engine's filter groups: index field -> group name. */
    private static final String[][] GROUPS = {{"brandName", "品牌"}, {"supplierName", "供应商"}};

    @Autowired
    private SeStore store;

    @Override
    public SeAppSearchRspBO search(SeAppSearchReqBO reqBO) {
        store.getQueries().add(reqBO);
        SeAppSearchRspBO rspBO = new SeAppSearchRspBO();
        if (reqBO.getPageNo() == null || reqBO.getPageSize() == null || reqBO.getPageNo() < 1 || reqBO.getPageSize() < 1) {
            return fail(rspBO, "分页参数不能为空");
        }
        List<JSONObject> hits = hits(reqBO);
        Comparator<JSONObject> order = null;
        for (SeComSortBO sort : reqBO.getComSortList() == null ? Collections.<SeComSortBO>emptyList() : reqBO.getComSortList()) {
            if (StringUtils.isBlank(sort.getOrderByColumn())) {
                return fail(rspBO, "排序字段不能为空");
            }
            Comparator<BigDecimal> cmp = Integer.valueOf(1).equals(sort.getOrderType()) ? Comparator.reverseOrder() : Comparator.naturalOrder();
            Comparator<JSONObject> next = Comparator.comparing(doc -> num(doc.get(sort.getOrderByColumn())), Comparator.nullsLast(cmp));
            order = order == null ? next : order.thenComparing(next);
        }
        if (order != null) {
            hits.sort(order);
        }
        int from = (reqBO.getPageNo() - 1) * reqBO.getPageSize();
        rspBO.setSkuList(hits.subList(Math.min(from, hits.size()), Math.min(from + reqBO.getPageSize(), hits.size())));
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(hits.size());
        rspBO.setTotal((hits.size() + reqBO.getPageSize() - 1) / reqBO.getPageSize());
        rspBO.setSearchId(String.valueOf(Sequence.getInstance().nextId()));
        rspBO.setTraceId(UUID.randomUUID().toString());
        if (reqBO.getUserId() != null && StringUtils.isNotBlank(reqBO.getQueryStr())) {
            SeUserSearchRecordBO record = new SeUserSearchRecordBO();
            record.setRecordId(String.valueOf(Sequence.getInstance().nextId()));
            record.setUserId(reqBO.getUserId().toString());
            record.setQueryStr(reqBO.getQueryStr());
            record.setCreateTime(new Date());
            store.getRecords().put(record.getRecordId(), record);
        }
        rspBO.setCode("0");
        rspBO.setMessage("成功");
        return rspBO;
    }

    @Override
    public SeAppSearchRspBO categoryList(SeAppSearchReqBO reqBO) {
        store.getQueries().add(reqBO);
        List<JSONObject> hits = hits(reqBO);
        List<SeQueryFilterBO> groups = new ArrayList<>();
        for (String[] group : GROUPS) {
            List<String> values = hits.stream().flatMap(doc -> values(doc, group[0]).stream()).map(String::valueOf).distinct().collect(Collectors.toList());
            if (!values.isEmpty()) {
                SeQueryFilterBO filter = new SeQueryFilterBO();
                filter.setFilterId(group[0]);
                filter.setFilterName(group[1]);
                filter.setFilterValues(values);
                groups.add(filter);
            }
        }
        SeAppSearchRspBO rspBO = new SeAppSearchRspBO();
        rspBO.setQueryFilterList(groups);
        rspBO.setCode("0");
        rspBO.setMessage("成功");
        return rspBO;
    }

    private static SeAppSearchRspBO fail(SeAppSearchRspBO rspBO, String message) {
        rspBO.setCode("8888");
        rspBO.setMessage(message);
        return rspBO;
    }

    private List<JSONObject> hits(SeAppSearchReqBO reqBO) {
        BigDecimal min = reqBO.getMinSalePrice() == null ? null : new BigDecimal(reqBO.getMinSalePrice());
        BigDecimal max = reqBO.getMaxSalePrice() == null ? null : new BigDecimal(reqBO.getMaxSalePrice());
        return store.getSkus().stream()
                .filter(doc -> StringUtils.isBlank(reqBO.getQueryStr()) || StringUtils.contains(doc.getString("skuName"), reqBO.getQueryStr()))
                .filter(doc -> list(reqBO.getMustTermsList()).stream().allMatch(t -> matches(doc, t.getName(), t.getValueList(), t.getIsWildcard())))
                .filter(doc -> list(reqBO.getMustNotTermsList()).stream().noneMatch(t -> matches(doc, t.getName(), t.getValueList(), t.getIsWildcard())))
                .filter(doc -> list(reqBO.getShouldList()).stream().collect(Collectors.groupingBy(s -> Objects.toString(s.getGroupBy(), s.getName()))).values().stream()
                        .allMatch(group -> group.stream().anyMatch(s -> matches(doc, s.getName(), s.getValueList(), s.getIsWildcard()))))
                .filter(doc -> list(reqBO.getQueryFilterList()).stream().allMatch(f -> list(f.getFilterValues()).isEmpty() || matches(doc, f.getFilterId(), f.getFilterValues(), false)))
                .filter(doc -> (min == null || isAtLeast(num(doc.get("salePrice")), min)) && (max == null || isAtLeast(max, num(doc.get("salePrice")))))
                .filter(doc -> list(reqBO.getSeRangeFilterList()).stream().collect(Collectors.groupingBy(r -> Objects.toString(r.getGroupBy(), r.getRangeName()))).values().stream()
                        .allMatch(group -> inRanges(doc, group) != Boolean.TRUE.equals(group.get(0).getMustNot())))
                .collect(Collectors.toList());
    }

    /** Whether the group's ranges are all met (on the document, or together on one element of existsField when nested). */
    private static boolean inRanges(JSONObject doc, List<SeRangeFilterBo> group) {
        SeRangeFilterBo first = group.get(0);
        if (Boolean.TRUE.equals(first.getExists()) && values(doc, first.getExistsField()).isEmpty()) {
            return false;
        }
        boolean nested = Boolean.TRUE.equals(first.getIsNested());
        List<Object> scopes = nested ? values(doc, first.getExistsField()) : Collections.singletonList(doc);
        return scopes.stream().anyMatch(scope -> group.stream().allMatch(r -> {
            String path = nested ? StringUtils.removeStart(r.getRangeName(), first.getExistsField() + ".") : r.getRangeName();
            return values(scope, path).stream().anyMatch(v -> r.getRangeFilters().entrySet().stream().allMatch(e -> compare(num(v), num(e.getValue()), e.getKey())));
        }));
    }

    private static boolean compare(BigDecimal value, BigDecimal bound, String op) {
        if (value == null || bound == null) {
            return false;
        }
        int c = value.compareTo(bound);
        return "gt".equals(op) ? c > 0 : "gte".equals(op) ? c >= 0 : "lt".equals(op) ? c < 0 : "lte".equals(op) && c <= 0;
    }

    private static boolean isAtLeast(BigDecimal a, BigDecimal b) {
        return a != null && b != null && a.compareTo(b) >= 0;
    }

    private static boolean matches(JSONObject doc, String field, List<String> wanted, Boolean wildcard) {
        return values(doc, field).stream().map(String::valueOf)
                .anyMatch(v -> list(wanted).stream().anyMatch(w -> Boolean.TRUE.equals(wildcard) ? v.contains(w) : v.equals(w)));
    }

    /** The values at a field path ("a.b", ".keyword" ignored), lists flattened. */
    private static List<Object> values(Object node, String path) {
        List<Object> out = new ArrayList<>();
        collect(node, StringUtils.removeEnd(path, ".keyword").split("\\."), 0, out);
        return out;
    }

    private static void collect(Object node, String[] keys, int i, List<Object> out) {
        if (node instanceof Collection) {
            ((Collection<?>) node).forEach(o -> collect(o, keys, i, out));
        } else if (i == keys.length) {
            if (node != null) {
                out.add(node);
            }
        } else if (node instanceof Map) {
            collect(((Map<?, ?>) node).get(keys[i]), keys, i + 1, out);
        }
    }

    private static BigDecimal num(Object value) {
        if (value instanceof Date) {
            return BigDecimal.valueOf(((Date) value).getTime());
        }
        try {
            return value == null ? null : new BigDecimal(String.valueOf(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static <T> List<T> list(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }
}
