/*
 * Tests the order services by seeding the order, stock, cart, SKU, check-result and workflow
 * stores, calling each service through the base class's call and refused helpers, and checking the
 * objects the services changed. The helpers build a sale order with one line and 100 in stock, an
 * after-sale order that returns one unit of that line, a live workflow task, and a message
 * envelope. After a message is handled, its outcome is read back from the message pool by its id.
 * The stores give the services the same objects the test holds, so asserts such as isCompleted or
 * getComparisonType read the services' writes directly.
 */
package com.zenronix.dycpro.saas;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuPropertyInfoRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import com.zenronix.dyc.pro.dmc.service.stock.impl.DycProCommSkuStockStore;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderFinishConfirmAfterOrderReturnInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dyc.umc.service.shoppingcart.impl.UmcShoppingCartStore;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultBO;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultItemRspBO;
import com.zenronix.fsc.bill.ability.impl.FscBillCheckResultStore;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OrderTest extends JobTestSupport {

    OrderTest() {
        super("order.");
    }

    @Autowired
    private DycProOrderStore orders;
    @Autowired
    private DycProCommSkuStockStore stock;
    @Autowired
    private UmcShoppingCartStore cart;
    @Autowired
    private FscBillCheckResultStore checkResults;
    @Autowired
    private DycProCommStore comm;
    @Autowired
    private OsworkflowEngineStore engine;

    /** 一个销售单，明细为一个有库存 100 的单品，采购 2 个、单价 10 */
    private DycProOrderStore.SaleOrder saleOrder(long supplierId) {
        // Sale order and order ids are fresh values from id(), so tests do not share records. The
        // external number "EC" plus the id is what the ship and cancel messages below send as
        // their orderId to reach this sale order.
        DycProOrderStore.SaleOrder saleOrder = new DycProOrderStore.SaleOrder();
        saleOrder.setSaleOrderId(id());
        saleOrder.setOrderId(id());
        saleOrder.setSaleOrderNoExt("EC" + saleOrder.getSaleOrderId());
        saleOrder.setSupplierId(supplierId);
        DycProOrderSaleOrderItemApiBO item = new DycProOrderSaleOrderItemApiBO();
        item.setSkuId(String.valueOf(id()));
        item.setPurchaseCount(new BigDecimal(2));
        item.setPurchasePrice(BigDecimal.TEN);
        saleOrder.getItems().add(item);
        // Stock is keyed by the SKU id as a Long, while the line holds it as a String, so it is
        // parsed back here and again in stockOf.
        stock.putStock(Long.valueOf(item.getSkuId()), new BigDecimal(100));
        orders.putSaleOrder(saleOrder);
        return saleOrder;
    }

    private BigDecimal stockOf(DycProOrderStore.SaleOrder saleOrder) {
        // Reads stock for the first line only, which is the single line that saleOrder creates;
        // the value starts at 100.
        return stock.getStock(Long.valueOf(saleOrder.getItems().get(0).getSkuId()));
    }

    private DycProOrderStore.AfOrder afOrder(DycProOrderStore.SaleOrder saleOrder) {
        // The after-sale order is tied to the sale order by both ids and has one return line of
        // one unit of the sale line's SKU, so completing it moves stock from 100 to 101. The
        // external id "AF" plus the id is what the JD after-sale message quotes as thirdApplyId.
        DycProOrderStore.AfOrder afOrder = new DycProOrderStore.AfOrder();
        afOrder.setAfOrderId(id());
        afOrder.setOrderId(saleOrder.getOrderId());
        afOrder.setSaleOrderId(saleOrder.getSaleOrderId());
        afOrder.setShipOrderId(id());
        afOrder.setExtAfId("AF" + afOrder.getAfOrderId());
        afOrder.setServType(10);
        DycProOrderFinishConfirmAfterOrderReturnInfoBO line = new DycProOrderFinishConfirmAfterOrderReturnInfoBO();
        line.setSkuId(Long.valueOf(saleOrder.getItems().get(0).getSkuId()));
        line.setReturnCount(BigDecimal.ONE);
        afOrder.getReturnInfoList().add(line);
        orders.putAfOrder(afOrder);
        return afOrder;
    }

    private String liveTask() {
        // Starts an "order_test" process for a fresh business id and returns the id of its first
        // live task as a string, the form the services take as taskId. If the process has no live
        // task, get(0) throws.
        OsworkflowEngineStore.ProcInst inst = engine.start("order_test", "DYC", "1", String.valueOf(id()), null, "1", null);
        return String.valueOf(engine.liveTasksOf(inst.getProcInstId()).get(0).getTaskId());
    }

    private static JSONObject message(String mqMsgId, Object result) {
        // Builds the envelope the message handlers take: the mqMsgId, a trace id derived from it,
        // a fixed time string and the payload under result. exceptionOf later finds the pool
        // record by the same mqMsgId.
        return body("mqMsgId", mqMsgId, "traceId", "t" + mqMsgId, "time", "2026-01-05 10:00:00", "result", result);
    }

    private static String exceptionOf(String mqMsgId) {
        DycProBaseMsgPoolUtil.Record record = DycProBaseMsgPoolUtil.getRecord(mqMsgId);
        // A before record shows that the message reached the pool. The after record's exception is
        // null for the messages the tests expect to succeed, and otherwise holds the failure text.
        assertNotNull(record.getBefore());
        return record.getAfter().getException();
    }

    @Test
    void completeAfterOrderPutsReturnedStockBackOnlyWhenSupplierConfirmed() throws Exception {
        String path = "aforder.api.DycProSaasOrderCompleteAfterOrderService/completeAfterOrder";
        DycProOrderStore.SaleOrder saleOrder = saleOrder(200001);
        DycProOrderStore.AfOrder confirmed = afOrder(saleOrder);
        // Confirmed completion (flag 1) answers 0000, marks the after-sale order completed and
        // puts its one returned unit back: 100 + 1 = 101.
        assertEquals("0000", call(path, body("orderId", saleOrder.getOrderId(), "afOrderId", confirmed.getAfOrderId(), "orderSource", 3, "flag", 1)).getString("respCode"));
        assertTrue(confirmed.isCompleted());
        assertEquals(new BigDecimal(101), stockOf(saleOrder));

        DycProOrderStore.AfOrder unconfirmed = afOrder(saleOrder);
        // With flag 0 the order is still marked completed, but stock stays at 101, so the put-back
        // depends on the flag.
        call(path, body("orderId", saleOrder.getOrderId(), "afOrderId", unconfirmed.getAfOrderId(), "orderSource", 3, "flag", 0));
        assertTrue(unconfirmed.isCompleted());
        assertEquals(new BigDecimal(101), stockOf(saleOrder));
    }

    @Test
    void completeAfterOrderChecksItsFieldsInOrder() {
        String path = "aforder.api.DycProSaasOrderCompleteAfterOrderService/completeAfterOrder";
        // Each request adds one field to the one before it, so each message shows which check
        // comes next: order id, then order source, then the external after-sale id for order
        // source 2, then the flag.
        assertEquals("订单ID为空", refused(path, body("afOrderId", 1, "flag", 1)));
        assertEquals("订单来源不能为空", refused(path, body("orderId", 1, "afOrderId", 1)));
        assertEquals("外部售后服务单号为空", refused(path, body("orderId", 1, "afOrderId", 1, "orderSource", 2)));
        // With order source 3 the body still has no external after-sale id, yet it gets past that
        // check to the flag check, so that id is not demanded for source 3.
        assertEquals("确认标识为空", refused(path, body("orderId", 1, "afOrderId", 1, "orderSource", 3)));
    }

    @Test
    void qryInspOrderListPageForFscAddsCheckResultsAndSettleAmount() throws Exception {
        DycProOrderStore.SaleOrder saleOrder = saleOrder(200001);
        // Creating the accept order needs a live task id. It adds an inspection order for the sale
        // order, and the check result below is attached to that inspection order.
        JSONObject accept = body("saleOrderId", saleOrder.getSaleOrderId(), "orderId", saleOrder.getOrderId(), "supplierId", 200001, "orderSource", 3, "taskId", liveTask());
        call("inspOrder.api.DycProSaasOrderCreateInspOrderService/createAcceptOrder", accept);
        DycProOrderStore.InspOrder inspOrder = orders.inspOrdersOf(saleOrder.getSaleOrderId()).get(0);
        FscCheckResultBO result = new FscCheckResultBO();
        result.setAcceptOrderId(inspOrder.getInspOrderId());
        result.setOperName("核对员");
        result.setOtherAmount(BigDecimal.ONE);
        result.setSaleAmount(new BigDecimal(18));
        FscCheckResultItemRspBO item = new FscCheckResultItemRspBO();
        item.setSkuId(Long.valueOf(saleOrder.getItems().get(0).getSkuId()));
        // Quantity 2.00 sits against the sale line's count of 2, with otherNum 1 and a remark that
        // the listed row must echo.
        item.setNum(new BigDecimal("2.00"));
        item.setOtherNum(BigDecimal.ONE);
        item.setRemark("少一件");
        result.setFscCheckResultItemRspBos(Collections.singletonList(item));
        checkResults.putResult(result);

        // A page size of 1000 and a filter on the inspection order id pick this test's row out of
        // the rows left by other tests.
        JSONArray rows = call("inspOrder.api.DycProSaasOrderQryInspOrderListPageForFscService/qryInspOrderListPageForFsc", body("pageNo", 1, "pageSize", 1000)).getJSONArray("rows");
        JSONObject row = rows.stream().map(r -> (JSONObject) r).filter(r -> inspOrder.getInspOrderId().equals(r.getLong("inspOrderId"))).findFirst().get();
        assertEquals("核对员", row.getString("checkOperName"));
        // compareTo ignores scale, so 18 matches 18.00. otherSaleAmount carries the check result's
        // saleAmount of 18.
        assertEquals(0, new BigDecimal(18).compareTo(row.getBigDecimal("otherSaleAmount")));
        // mallSettleAmt is 20, which is the sale line's count 2 times its price 10, not a figure
        // taken from the check result.
        assertEquals(0, new BigDecimal(20).compareTo(row.getBigDecimal("mallSettleAmt")));
        assertEquals("少一件", row.getJSONArray("inspItemList").getJSONObject(0).getString("remark"));
    }

    /** A cart line of user 7 whose SKU sells at 6 with brand TI and a step price of 5 from 10. */
    private UmcShoppingCartStore.CartLine cartLine() {
        DycProCommShoppingCartGoodsInfoBO sku = body("skuId", id(), "priceInfo", body("salePrice", 6)).toJavaObject(DycProCommShoppingCartGoodsInfoBO.class);
        comm.putSku(sku);
        comm.putSkuProperties(body("skuId", sku.getSkuId(), "brandName", "TI", "stepPrices", Collections.singletonList(body("startNum", 10, "price", 5)))
                .toJavaObject(DycProCommSkuPropertyInfoRspBO.class));
        // putLine keeps this very object, and the create and delete calls later update it in
        // place.
        UmcShoppingCartStore.CartLine line = new UmcShoppingCartStore.CartLine();
        line.setSpId(id());
        line.setMemberId("7");
        line.setSkuId(sku.getSkuId());
        cart.putLine(line);
        return line;
    }

    @Test
    void createAndDeleteCmpOrderMarkAndResetTheCartLine() throws Exception {
        UmcShoppingCartStore.CartLine line = cartLine();
        JSONObject created = call("cmporder.api.DycProSaasOrderCreateCmpOrderService/createCmpOrder",
                body("userId", 7, "cmpOrderItemList", Collections.singletonList(body("cartId", String.valueOf(line.getSpId())))));
        // Creating the comparison order stamps the cart line with the order's number and with
        // comparison type 1.
        String cmpOrderNo = created.getString("cmpOrderNo");
        assertEquals(cmpOrderNo, line.getComparisonGoodsNo());
        assertEquals(1, line.getComparisonType());
        JSONObject item = call("cmporder.api.DycProQueryCmpOrderDetailService/queryCmpOrderDetail", body("cmpOrderNo", cmpOrderNo))
                .getJSONArray("cmpOrderItemList").getJSONObject(0);
        assertEquals(String.valueOf(line.getSkuId()), item.getString("skuId"));
        assertEquals("TI", item.getString("brandName"));
        // The detail answer lists the step price 5 from the SKU properties, while the stored
        // comparison order keeps the sale price 6 on its item.
        assertEquals(5, item.getJSONArray("salePriceList").getJSONObject(0).getIntValue("price"));
        assertEquals(6, orders.getCmpOrder(cmpOrderNo).getItems().get(0).getSalePriceList().get(0).getPrice().intValue());

        call("cmporder.api.DycProSaasOrderDeleteCmpOrderService/deleteCmpOrder", body("cmpOrderNo", cmpOrderNo, "spId", line.getSpId()));
        // Deleting resets the line's comparison type to 0 and removes the comparison order from
        // the store.
        assertEquals(0, line.getComparisonType());
        assertNull(orders.getCmpOrder(cmpOrderNo));
    }

    @Test
    void cmpOrderErrorsGiveTheReason() {
        String create = "cmporder.api.DycProSaasOrderCreateCmpOrderService/createCmpOrder";
        assertEquals("比选明细不能为空", refused(create, body("userId", 7, "cmpOrderItemList", Collections.emptyList())));
        // Relies on user 7 having no cart line with spId 1.
        assertEquals("用户[7]的购物车[1]不存在", refused(create, body("userId", 7, "cmpOrderItemList", Collections.singletonList(body("cartId", "1")))));
        UmcShoppingCartStore.CartLine gone = cartLine();
        // Pointing the stored line at a fresh SKU id that has no registered SKU makes create fail
        // on the goods lookup, and the message names both the cart id and the SKU id.
        gone.setSkuId(id());
        assertEquals("购物车[" + gone.getSpId() + "]的商品[" + gone.getSkuId() + "]不存在", refused(create, body("userId", 7,
                "cmpOrderItemList", Collections.singletonList(body("cartId", String.valueOf(gone.getSpId()))))));
        // An empty body has neither a comparison order id nor a number.
        assertEquals("比选单id,比选单编号不能同时为空", refused("cmporder.api.DycProQueryCmpOrderDetailService/queryCmpOrderDetail", body()));
        String delete = "cmporder.api.DycProSaasOrderDeleteCmpOrderService/deleteCmpOrder";
        assertEquals("购物车id不能为空", refused(delete, body("cmpOrderNo", "BX1")));
        // Once a cart id is given, the unknown number BX1 is refused by name.
        assertEquals("比选单[BX1]不存在", refused(delete, body("cmpOrderNo", "BX1", "spId", 1)));
    }

    @Test
    void createAcceptOrderCompletesTheTaskAndToleratesJdFailures() throws Exception {
        String path = "inspOrder.api.DycProSaasOrderCreateInspOrderService/createAcceptOrder";
        DycProOrderStore.SaleOrder saleOrder = saleOrder(200001);
        String taskId = liveTask();
        // The accept order completes the task it was given: the task ends as TASK_DONE and one
        // inspection order exists for the sale order.
        call(path, body("saleOrderId", saleOrder.getSaleOrderId(), "orderId", saleOrder.getOrderId(), "supplierId", 200001, "orderSource", 3, "taskId", taskId));
        assertEquals(OsworkflowEngineStore.TASK_DONE, engine.getTask(taskId).getStatus());
        assertEquals(1, orders.inspOrdersOf(saleOrder.getSaleOrderId()).size());

        DycProOrderStore.SaleOrder jd = saleOrder(100001);
        // Supplier 100001 with order source 2 gets 0000 even though task 404 does not exist, while
        // the same missing task is refused for supplier 200001 with source 3.
        assertEquals("0000", call(path, body("saleOrderId", jd.getSaleOrderId(), "orderId", jd.getOrderId(), "supplierId", 100001, "orderSource", 2, "taskId", "404")).getString("respCode"));
        DycProOrderStore.SaleOrder other = saleOrder(200001);
        assertEquals("待办任务不存在：404", refused(path, body("saleOrderId", other.getSaleOrderId(), "orderId", other.getOrderId(), "supplierId", 200001, "orderSource", 3, "taskId", "404")));
        assertEquals("供应商id不能为空", refused(path, body("saleOrderId", 1, "orderId", 1, "orderSource", 3)));
    }

    @Test
    void confirmOrRefuseSaleOrderCompletesTheTaskWithTheResult() throws Exception {
        String path = "saleOrder.api.DycProSaasOrderConfirmOrRefuseSaleOrderService/confirmOrRefuseSaleOrder";
        DycProOrderStore.SaleOrder saleOrder = saleOrder(200001);
        String taskId = liveTask();
        // The confirm result is set on the sale order and is also passed, as the string "1", into
        // the variables of the task's process instance.
        call(path, body("saleOrderId", saleOrder.getSaleOrderId(), "confirmResult", 1, "taskId", taskId));
        assertEquals(1, saleOrder.getConfirmResult());
        assertEquals("1", engine.getProcInst(engine.getTask(taskId).getProcInstId()).getVariables().get("confirmResult"));
        // The task id is required even when the other fields are present.
        assertEquals("流程任务id不能为空", refused(path, body("saleOrderId", 1, "confirmResult", 1)));
    }

    @Test
    void confirmArrivalShipOrderPutsStockBackForOperTypeOne() throws Exception {
        String path = "shipOrder.api.DycProSaasOrderConfirmArrivalShipOrderService/confirmArrivalShipOrder";
        DycProOrderStore.SaleOrder saleOrder = saleOrder(100001);
        // A ship message carrying the sale order's external number creates the ship order whose id
        // the arrival confirmation needs.
        call("shipOrder.api.DycProSaasOrderDealShipOrderMsgService/dealShipOrderMsg", message("s" + id(), body("orderId", saleOrder.getSaleOrderNoExt(), "packageId", "P1")));
        Long shipOrderId = orders.shipOrdersOf(saleOrder.getSaleOrderId()).get(0).getShipOrderId();
        // operType 0 confirms arrival without touching stock, which stays at 100.
        call(path, body("saleOrderId", saleOrder.getSaleOrderId(), "operType", 0, "shipOrderIdList", Collections.singletonList(shipOrderId)));
        assertEquals(new BigDecimal(100), stockOf(saleOrder));
        // operType 1 puts the line's purchase count back: 100 + 2 = 102.
        call(path, body("saleOrderId", saleOrder.getSaleOrderId(), "operType", 1, "shipOrderIdList", Collections.singletonList(shipOrderId)));
        assertEquals(new BigDecimal(102), stockOf(saleOrder));
        assertEquals("发货单id集合不能为空", refused(path, body("saleOrderId", 1, "operType", 1)));
    }

    @Test
    void shipMessagesCreateShipOrdersAndRecordFailuresInThePool() throws Exception {
        DycProOrderStore.SaleOrder saleOrder = saleOrder(100001);
        String ok = "s" + id();
        // The handler answers 0000 and records no exception, and the new ship order keeps the
        // message's package id.
        assertEquals("0000", call("shipOrder.api.DycProSaasOrderDealShipOrderMsgService/dealShipOrderMsg",
                message(ok, body("orderId", saleOrder.getSaleOrderNoExt(), "packageId", "P7"))).getString("respCode"));
        assertNull(exceptionOf(ok));
        assertEquals("P7", orders.shipOrdersOf(saleOrder.getSaleOrderId()).get(0).getPackageId());

        String bad = "s" + id();
        // The JD handler still answers 0000 for the unknown order NONE. The failure shows only in
        // the pool record, whose text chains the handler's prefix, the order and the cause.
        assertEquals("0000", call("shipOrder.api.DycProSaasOrderDealJdShipOrderMsgService/dealJdShipOrderMsg", message(bad, body("orderId", "NONE"))).getString("respCode"));
        assertEquals("京东发货消息处理异常京东外部发货单：NONE创建发货单信息异常:外部订单[NONE]对应的销售单不存在", exceptionOf(bad));
    }

    @Test
    void jdAfterSaleMessagePutsStockBackWhenCompleted() throws Exception {
        String path = "aforder.api.DycProSaasOrderDealJdAfOrderMsgService/dealJdAfOrderMsg";
        DycProOrderStore.SaleOrder saleOrder = saleOrder(100001);
        DycProOrderStore.AfOrder afOrder = afOrder(saleOrder);
        String done = "a" + id();
        // applyStep 60 for the after-sale order's external id sets its ecDealFlag to 1 and puts
        // its one unit back: 100 + 1 = 101.
        call(path, message(done, body("thirdApplyId", afOrder.getExtAfId(), "applyStep", 60)));
        assertNull(exceptionOf(done));
        assertEquals(1, afOrder.getEcDealFlag());
        assertEquals(new BigDecimal(101), stockOf(saleOrder));

        String unknown = "a" + id();
        // An unknown thirdApplyId leaves its failure text in the pool record.
        call(path, message(unknown, body("thirdApplyId", "NONE", "applyStep", 60)));
        assertEquals("处理京东售后消息失败|查询售后订单消息关联信息失败: 外部售后单[NONE]不存在", exceptionOf(unknown));
    }

    @Test
    void cancelApplyMessageDeletesTheProcessOnStateZero() throws Exception {
        String path = "shipOrder.api.DycProSaasOrderDealOrderCancelApplyMsgService/dealOrderCancelApplyMsg";
        DycProOrderStore.SaleOrder saleOrder = saleOrder(100001);
        // The process is started with the sale order id as its business id, which is how the
        // cancel handler, given only the external number, reaches it.
        OsworkflowEngineStore.ProcInst inst = engine.start("order_test", "DYC", "1", String.valueOf(saleOrder.getSaleOrderId()), null, "1", null);
        String kept = "c" + id();
        // State 1 is handled without an exception and leaves the process running.
        call(path, message(kept, body("orderId", saleOrder.getSaleOrderNoExt(), "state", 1)));
        assertNull(exceptionOf(kept));
        assertEquals(OsworkflowEngineStore.RUNNING, inst.getStatus());

        // State 0 records cancel oper type 0 and deletes the process.
        call(path, message("c" + id(), body("orderId", saleOrder.getSaleOrderNoExt(), "state", 0)));
        assertEquals(0, saleOrder.getCancelOperType());
        assertEquals(OsworkflowEngineStore.DELETED, inst.getStatus());
    }
}
