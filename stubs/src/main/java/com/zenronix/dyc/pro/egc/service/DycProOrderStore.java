// Stand-in for the order service's own data (outside code, not available here): sale, after-sale, ship, comparison, acceptance and change orders, outbound messages, settings and the notices sent.
package com.zenronix.dyc.pro.egc.service;

import cn.hutool.core.date.DateUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderFinishConfirmAfterOrderReturnInfoBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderItemBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderOrdInvoiceApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderOrdLogisticsRelaApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import lombok.Data;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 订单中心替身数据：销售单、售后单、发货单、比选单、验收单、变更单、对外消息、配置与发出的通知（启动时载入 egc/orders.json，测试再放入更多）。
 */
@Component
public class DycProOrderStore {

    /** 销售单 */
    @Data
    public static class SaleOrder {
        private Long saleOrderId;
        private Long orderId;
        /** 外部（电商）订单号 */
        private String saleOrderNoExt;
        private Long supplierId;
        private Integer orderSource;
        private String saleState;
        private Integer confirmResult;
        private String refuseReason;
        /** 供应商取消申请的处理结果 */
        private Integer cancelOperType;
        private String saleOrderNo;
        private String orderNo;
        /** 扣减额度的子账户编号 */
        private String accountNo;
        private BigDecimal totalSaleFee;
        private BigDecimal totalPurchaseFee;
        private Date createTime;
        private Date updateTime;
        private String createOperId;
        private String createOperName;
        private String purCompanyId;
        private String purCompanyName;
        private String costCenterNo;
        /** 审批单ID：其审批实例在流程引擎中以它为业务ID；销售单的业务流程以销售单ID为业务ID */
        private Long auditObjId;
        private Integer evaluateState;
        private String cancelReason;
        /** 预订单所需：BOM单、结算模式、收货与发票信息 */
        private String bomOrderNo;
        private String bomOrderId;
        private Integer modelSettle;
        private String proId;
        private String purOrgId;
        private String remark;
        private DycProOrderOrdLogisticsRelaApiBO deliveryAddress;
        private DycProOrderOrdInvoiceApiBO invoice;
        private DycProOrderOrdLogisticsRelaApiBO invoiceAddress;
        private List<DycProOrderSaleOrderItemApiBO> items = new ArrayList<>();
    }

    /** 售后单 */
    @Data
    public static class AfOrder {
        private Long afOrderId;
        private Long orderId;
        private Long saleOrderId;
        private Long shipOrderId;
        private String extAfId;
        private Integer servType;
        /** 电商处理标识 0处理中 1完成 2失败 */
        private Integer ecDealFlag;
        private String ecPushTime;
        private boolean completed;
        private boolean confirmed;
        private String afServCode;
        private String createOperId;
        private String createOperName;
        private List<DycProOrderFinishConfirmAfterOrderReturnInfoBO> returnInfoList = new ArrayList<>();
    }

    /** 发货单 */
    @Data
    public static class ShipOrder {
        private Long shipOrderId;
        private Long saleOrderId;
        private String packageId;
        /** 发货 / 到货 / 拒收 */
        private String shipState;
        private List<DycProOrderSaleOrderItemApiBO> items = new ArrayList<>();
    }

    /** 比选单 */
    @Data
    public static class CmpOrder {
        private Long cmpOrderId;
        private String cmpOrderNo;
        private Long userId;
        private List<String> cartIds = new ArrayList<>();
        private List<DycProOrderCreateCmpOrderItemBO> items = new ArrayList<>();
    }

    /** 验收单明细 */
    @Data
    public static class InspItem {
        private String skuId;
        private BigDecimal inspCount;
        private BigDecimal salePrice;
    }

    /** 验收单 */
    @Data
    public static class InspOrder {
        private Long inspOrderId;
        private Long saleOrderId;
        private Long orderId;
        private Long supplierId;
        private Date createTime;
        private List<InspItem> inspItemList = new ArrayList<>();
    }

    /** 变更单 */
    @Data
    public static class ChngOrder {
        private Long chngOrderId;
        private Long saleOrderId;
        private Long auditId;
        private BigDecimal chngFee;
        private boolean confirmed;
    }

    /** 对外消息 */
    @Data
    public static class Message {
        private String msgId;
        private String appCode;
        private String type;
        private String bomId;
        private String content;
    }

    private final Map<Long, SaleOrder> saleOrders = new ConcurrentHashMap<>();
    private final Map<Long, AfOrder> afOrders = new ConcurrentHashMap<>();
    private final Map<Long, ShipOrder> shipOrders = new ConcurrentHashMap<>();
    private final Map<String, CmpOrder> cmpOrders = new ConcurrentHashMap<>();
    private final Map<Long, InspOrder> inspOrders = new ConcurrentHashMap<>();
    private final Map<Long, ChngOrder> chngOrders = new ConcurrentHashMap<>();
    private final Map<String, Message> messages = new ConcurrentHashMap<>();
    /** 电商预占库存时限：供应商编号（"0" 为默认）-> 毫秒，启动时载入 */
    private final Map<String, Long> confEffective = new ConcurrentHashMap<>();
    /** 评价配置：单位编号（"0" 为默认）-> [是否系统自动好评, 评价期限毫秒]，启动时载入，测试再放入 */
    private final Map<String, Long[]> confEvaluate = new ConcurrentHashMap<>();
    /** 机构 -> [用户ID, 登录账号]，由测试/试用放入 */
    private final Map<Long, List<Object[]>> orgUsers = new ConcurrentHashMap<>();
    /** 发出的通知、签收单查询，依次记下 */
    private final List<Object> notices = new CopyOnWriteArrayList<>();
    private final List<Object> receiptRequests = new CopyOnWriteArrayList<>();

    /** 启动时载入试用数据 egc/orders.json，测试再放入更多 */
    @PostConstruct
    public void loadSeed() throws IOException {
        JSONObject json = JSON.parseObject(StreamUtils.copyToString(new ClassPathResource("egc/orders.json").getInputStream(), StandardCharsets.UTF_8));
        // 试用数据的销售单视为启动前一天更新过，对账（取前一天更新的销售单）启动即有数可对
        Date dayBeforeStart = DateUtil.yesterday();
        json.getJSONArray("saleOrders").toJavaList(SaleOrder.class).forEach(s -> {
            if (s.getUpdateTime() == null) {
                s.setUpdateTime(dayBeforeStart);
            }
            putSaleOrder(s);
        });
        json.getJSONArray("afOrders").toJavaList(AfOrder.class).forEach(this::putAfOrder);
        json.getJSONArray("shipOrders").toJavaList(ShipOrder.class).forEach(this::putShipOrder);
        json.getJSONArray("inspOrders").toJavaList(InspOrder.class).forEach(this::putInspOrder);
        json.getJSONObject("confEffective").forEach((supplierNo, aging) -> confEffective.put(supplierNo, ((Number) aging).longValue()));
        json.getJSONArray("messages").toJavaList(Message.class).forEach(this::putMessage);
        json.getJSONObject("confEvaluate").forEach((unit, conf) -> confEvaluate.put(unit, ((JSONArray) conf).toJavaList(Long.class).toArray(new Long[0])));
    }

    public void putSaleOrder(SaleOrder saleOrder) {
        saleOrders.put(saleOrder.getSaleOrderId(), saleOrder);
    }

    /** 销售单明细的副本：调用方改它不动所存的销售单 */
    public List<DycProOrderSaleOrderItemApiBO> itemsOf(SaleOrder saleOrder) {
        return JSON.parseArray(JSON.toJSONString(saleOrder.getItems()), DycProOrderSaleOrderItemApiBO.class);
    }

    /** 销售单有变动：记下更新时间 */
    public void touch(SaleOrder saleOrder) {
        saleOrder.setUpdateTime(new Date());
    }

    public SaleOrder getSaleOrder(Long saleOrderId) {
        return saleOrderId == null ? null : saleOrders.get(saleOrderId);
    }

    public SaleOrder findSaleOrderByExt(String saleOrderNoExt) {
        return saleOrders.values().stream().filter(s -> s.getSaleOrderNoExt() != null && s.getSaleOrderNoExt().equals(saleOrderNoExt)).findFirst().orElse(null);
    }

    public void putAfOrder(AfOrder afOrder) {
        afOrders.put(afOrder.getAfOrderId(), afOrder);
    }

    public AfOrder getAfOrder(Long afOrderId) {
        return afOrderId == null ? null : afOrders.get(afOrderId);
    }

    public AfOrder findAfOrderByExt(String extAfId) {
        return afOrders.values().stream().filter(a -> a.getExtAfId() != null && a.getExtAfId().equals(extAfId)).findFirst().orElse(null);
    }

    public List<AfOrder> afOrdersOf(Long saleOrderId) {
        List<AfOrder> list = new ArrayList<>();
        afOrders.values().stream().filter(a -> saleOrderId.equals(a.getSaleOrderId())).forEach(list::add);
        return list;
    }

    public void putShipOrder(ShipOrder shipOrder) {
        shipOrders.put(shipOrder.getShipOrderId(), shipOrder);
    }

    public ShipOrder getShipOrder(Long shipOrderId) {
        return shipOrderId == null ? null : shipOrders.get(shipOrderId);
    }

    public Optional<ShipOrder> findShipOrderByPackage(String packageId) {
        return shipOrders.values().stream().filter(s -> s.getPackageId() != null && s.getPackageId().equals(packageId)).findFirst();
    }

    public List<ShipOrder> shipOrdersOf(Long saleOrderId) {
        List<ShipOrder> list = new ArrayList<>();
        shipOrders.values().stream().filter(s -> saleOrderId.equals(s.getSaleOrderId())).forEach(list::add);
        return list;
    }

    public void putCmpOrder(CmpOrder cmpOrder) {
        cmpOrders.put(cmpOrder.getCmpOrderNo(), cmpOrder);
    }

    public CmpOrder getCmpOrder(String cmpOrderNo) {
        return cmpOrderNo == null ? null : cmpOrders.get(cmpOrderNo);
    }

    public List<CmpOrder> cmpOrders() {
        return new ArrayList<>(cmpOrders.values());
    }

    public CmpOrder removeCmpOrder(String cmpOrderNo) {
        return cmpOrderNo == null ? null : cmpOrders.remove(cmpOrderNo);
    }

    public void putInspOrder(InspOrder inspOrder) {
        inspOrders.put(inspOrder.getInspOrderId(), inspOrder);
    }

    public List<InspOrder> inspOrders() {
        List<InspOrder> list = new ArrayList<>(inspOrders.values());
        list.sort((a, b) -> b.getInspOrderId().compareTo(a.getInspOrderId()));
        return list;
    }

    public List<InspOrder> inspOrdersOf(Long saleOrderId) {
        List<InspOrder> list = new ArrayList<>();
        inspOrders.values().stream().filter(i -> saleOrderId.equals(i.getSaleOrderId())).forEach(list::add);
        return list;
    }

    public List<SaleOrder> saleOrders() {
        return new ArrayList<>(saleOrders.values());
    }

    public List<SaleOrder> saleOrdersOf(Long orderId) {
        List<SaleOrder> list = new ArrayList<>();
        saleOrders.values().stream().filter(s -> orderId.equals(s.getOrderId())).forEach(list::add);
        return list;
    }

    public void putChngOrder(ChngOrder chngOrder) {
        chngOrders.put(chngOrder.getChngOrderId(), chngOrder);
    }

    public ChngOrder getChngOrder(Long chngOrderId) {
        return chngOrderId == null ? null : chngOrders.get(chngOrderId);
    }

    public List<ChngOrder> chngOrders() {
        return new ArrayList<>(chngOrders.values());
    }

    public void putMessage(Message message) {
        messages.put(message.getMsgId(), message);
    }

    public List<Message> messages() {
        return new ArrayList<>(messages.values());
    }

    public Message removeMessage(String msgId) {
        return msgId == null ? null : messages.remove(msgId);
    }

    public Map<String, Long> getConfEffective() {
        return confEffective;
    }

    public Map<String, Long[]> getConfEvaluate() {
        return confEvaluate;
    }

    public Map<Long, List<Object[]>> getOrgUsers() {
        return orgUsers;
    }

    public List<Object> getNotices() {
        return notices;
    }

    public List<Object> getReceiptRequests() {
        return receiptRequests;
    }

    /** 销售单的额度信息：扣减所用的子账户、金额与单据 */
    public DycProOrderCancelAllAccountBO accountOf(SaleOrder saleOrder) {
        DycProOrderCancelAllAccountBO account = new DycProOrderCancelAllAccountBO();
        account.setSubAccountNo(saleOrder.getAccountNo());
        account.setPayAmountDecimal(saleOrder.getTotalSaleFee());
        account.setPayAmount(saleOrder.getTotalSaleFee() == null ? null : saleOrder.getTotalSaleFee().toPlainString());
        account.setBusiOrderId(String.valueOf(saleOrder.getOrderId()));
        account.setBusiOrderNo(saleOrder.getSaleOrderNo());
        account.setSaleOrderId(String.valueOf(saleOrder.getSaleOrderId()));
        account.setSaleOrderNo(saleOrder.getSaleOrderNo());
        account.setBusiOrderType(2);
        account.setBusiCategory(1);
        account.setUserId(saleOrder.getCreateOperId());
        account.setUserName(saleOrder.getCreateOperName());
        account.setFlagAll("1");
        return account;
    }
}
