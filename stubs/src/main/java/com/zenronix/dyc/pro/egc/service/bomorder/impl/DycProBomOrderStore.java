// Stand-in for the order service's BOM-order and purchase-demand data (outside code, not available here): BOM orders, their detail lines with ladder prices, relations to sale orders, statuses, purchase-demand orders and what was asked.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderItemInfoBO;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Sequence;
import lombok.Data;
import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * BOM单替身数据：BOM单、明细行（含阶梯价）、与销售单的关联、状态、采购需求单，以及被要求做过的更新（启动时载入 egc/bom-orders.json，测试再放入更多）。
 */
@Component
public class DycProBomOrderStore {

    /** BOM单 */
    @Data
    public static class BomOrder {
        private Long bomOrderId;
        private String bomOrderNo;
        /** 状态（10 待备货 11 备货完成 12 备货完成-订单未生成 ...） */
        private Integer staus;
        private String bomOrderStatus;
        private String bomOrderDesc;
        private String supplierName;
        private String purOrgId;
        private String purUserId;
        private String purUserName;
        private String purchaseUserId;
        private String purchaseUserName;
        private Date readyNoticeTime;
        private Date finishTime;
        /** 1 需隐藏价格 */
        private String showFlag;
        /** 已释放（驳回给采购） */
        private boolean released;
        private List<DycProBomOrderDetailBO> details = new ArrayList<>();
    }

    /** BOM单与销售单的关联 */
    @Data
    public static class Rel {
        private Long relId;
        private Long bomOrderId;
        private String bomOrderNo;
        private Long orderId;
        private Long saleOrderId;
        /** 1 成功 2 失败 */
        private String createdResult;
        private String cancelFlag = "0";
        private String bomCancelDesc;
        private String bomOrderStatus;
        private String bomOrderDesc;
        /** 种子里给出的创建时间照留，没有的按载入时间 */
        private Date createTime = new Date();
    }

    /** 采购需求单 */
    @Data
    public static class PurOrder {
        private Long purOrderId;
        private String purOrderNo;
        private Long bomOrderId;
        private String bomOrderNo;
        private String purUserId;
        private String purUserName;
        private List<DycProPurOrderItemInfoBO> items = new ArrayList<>();
        /** 选去下单的商品（skuId） */
        private List<String> selectedSkuIds = new ArrayList<>();
    }

    private final Map<Long, BomOrder> bomOrders = new ConcurrentHashMap<>();
    private final Map<Long, Rel> rels = new ConcurrentHashMap<>();
    private final Map<Long, PurOrder> purOrders = new ConcurrentHashMap<>();
    /** 错误类型 -> [标题, 原因..., "|", 建议...]，由测试/试用放入 */
    private final Map<String, List<String>> errConfigs = new ConcurrentHashMap<>();
    /** 已发出的通知：通知编码_接收人 */
    private final List<String> noticeRecords = new CopyOnWriteArrayList<>();
    /** 被要求做过的事：方法名 -> 请求 */
    private final List<Object[]> calls = new CopyOnWriteArrayList<>();

    /** 启动时载入试用数据 egc/bom-orders.json */
    @PostConstruct
    public void loadSeed() throws IOException {
        JSONObject json = JSON.parseObject(StreamUtils.copyToString(new ClassPathResource("egc/bom-orders.json").getInputStream(), StandardCharsets.UTF_8));
        json.getJSONArray("bomOrders").toJavaList(BomOrder.class).forEach(this::putBomOrder);
        json.getJSONArray("rels").toJavaList(Rel.class).forEach(this::putRel);
        json.getJSONArray("purOrders").toJavaList(PurOrder.class).forEach(this::putPurOrder);
        JSONObject configs = json.getJSONObject("errConfigs");
        configs.keySet().forEach(k -> errConfigs.put(k, configs.getJSONArray(k).toJavaList(String.class)));
    }

    /** 答给调用方的副本（深拷贝），调用方改它不动存着的数据 */
    public static <T extends Serializable> T copy(T stored) {
        return stored == null ? null : SerializationUtils.clone(stored);
    }

    public Long newId() {
        return Sequence.getInstance().nextId();
    }

    public void putBomOrder(BomOrder bomOrder) {
        bomOrders.put(bomOrder.getBomOrderId(), bomOrder);
    }

    public BomOrder getBomOrder(Long bomOrderId) {
        return bomOrderId == null ? null : bomOrders.get(bomOrderId);
    }

    public BomOrder getBomOrderByNo(String bomOrderNo) {
        return bomOrders.values().stream().filter(b -> Objects.equals(bomOrderNo, b.getBomOrderNo())).findFirst().orElse(null);
    }

    public List<BomOrder> bomOrders() {
        return new ArrayList<>(bomOrders.values());
    }

    public DycProBomOrderDetailBO getDetail(Long bomResultDetailId) {
        return bomOrders.values().stream().flatMap(b -> b.getDetails().stream())
                .filter(d -> Objects.equals(bomResultDetailId, d.getBomResultDetailId())).findFirst().orElse(null);
    }

    public void putRel(Rel rel) {
        rels.put(rel.getRelId(), rel);
    }

    public Rel getRel(Long relId) {
        return relId == null ? null : rels.get(relId);
    }

    public List<Rel> relsOf(Long bomOrderId) {
        return rels.values().stream().filter(r -> Objects.equals(bomOrderId, r.getBomOrderId())).collect(Collectors.toList());
    }

    public List<Rel> rels() {
        return new ArrayList<>(rels.values());
    }

    public void putPurOrder(PurOrder purOrder) {
        purOrders.put(purOrder.getPurOrderId(), purOrder);
    }

    /** The demand of a numeric id as the order service's callers send it, else null. */
    public PurOrder getPurOrder(String purOrderId) {
        return StringUtils.isNumeric(purOrderId) ? purOrders.get(Long.valueOf(purOrderId)) : null;
    }

    public PurOrder purOrderOfBom(Long bomOrderId) {
        return purOrders.values().stream().filter(p -> Objects.equals(bomOrderId, p.getBomOrderId())).findFirst().orElse(null);
    }

    public Map<String, List<String>> getErrConfigs() {
        return errConfigs;
    }

    public List<String> getNoticeRecords() {
        return noticeRecords;
    }

    public void record(String method, Object request) {
        calls.add(new Object[]{method, request});
    }

    /** 某方法收到的请求，依次 */
    public List<Object> callsOf(String method) {
        return calls.stream().filter(c -> c[0].equals(method)).map(c -> c[1]).collect(Collectors.toList());
    }
}
