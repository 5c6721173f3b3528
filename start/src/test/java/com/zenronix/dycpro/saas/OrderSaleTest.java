/*
 * Runs the order, after-sale, change-order, account, bill, inspection and message jobs against
 * injected stores for orders, stock, funds, workflow, to-dos, evaluations and organisations, then
 * reads each store back to check the effect. The fixtures build a sub-account of 1000 and a sale
 * order of 2 units at 10 whose 20 is cut from that account, with 100 units of stock. Most tests
 * therefore check that a job either keeps 980 and 100 or restores 1000 and 102. Jobs are invoked
 * by path through call, and refused yields the text of a rejected request. Message-driven jobs get
 * an envelope whose mqMsgId keys the message-pool record inspected afterwards.
 */
package com.zenronix.dycpro.saas;

import cn.hutool.crypto.SmUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtil;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilCancelReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.dmc.service.stock.impl.DycProCommSkuStockStore;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderOrdInvoiceApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderOrdLogisticsRelaApiBO;
import com.zenronix.dyc.pro.egc.service.signOrder.bo.DycProGetOrderReceiptURLReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderFinishConfirmAfterOrderReturnInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.impl.FscStore;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiAccountDetailReqBO;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcOrgInfoBo;
import com.zenronix.dyc.umc.service.enterprise.impl.UmcOrgStore;
import com.zenronix.dyc.umc.service.todo.impl.UmcTodoStore;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityReqBO;
import com.zenronix.uec.ability.impl.UecStore;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OrderSaleTest extends JobTestSupport {

    /**
     * Builds the test on JobTestSupport with the "order." prefix; the job paths passed to call and
     * refused below begin at the segment after it.
     */
    OrderSaleTest() {
        super("order.");
    }

    /**
     * Order store holding the sale, ship, inspection, after-sale and change orders that the tests
     * register and the jobs update in place.
     */
    @Autowired
    private DycProOrderStore orders;
    /**
     * Stock per SKU id; stockOf reads it to see whether a job put purchased units back.
     */
    @Autowired
    private DycProCommSkuStockStore stock;
    /**
     * Funds store with sub-accounts, main accounts, pay logs (cuts and refunds), reconciliation
     * records and bill reports.
     */
    @Autowired
    private FscStore fsc;
    /**
     * Workflow engine store; tests start process instances in it and then assert their status,
     * live tasks or process definition keys.
     */
    @Autowired
    private OsworkflowEngineStore engine;
    /**
     * To-do store; a to-do is registered by code and object id, and deletions are read back as
     * "code:id" strings.
     */
    @Autowired
    private UmcTodoStore todos;
    /**
     * Called directly rather than through a job path, so its deduct and refund rules are checked
     * without the job layer.
     */
    @Autowired
    private DycProSaasInnerChangeAcctService changeAcct;
    /**
     * Evaluation store whose audit orders and evaluations are counted and searched in the
     * evaluation tests.
     */
    @Autowired
    private UecStore uec;
    @Autowired
    private UmcOrgStore orgs;
    /**
     * Commodity store for the SKU and pictures that the item-dimension list query attaches to each
     * row.
     */
    @Autowired
    private DycProCommStore comm;

    /** A sub-account holding 1000 of quota. */
    private FscStore.SubAccount subAccount() {
        // Each call makes a new sub-account with a fresh id and number, so tests never share a
        // balance.
        FscStore.SubAccount subAccount = new FscStore.SubAccount();
        subAccount.setSubAccountId(id());
        subAccount.setSubAccountNo("SA" + subAccount.getSubAccountId());
        subAccount.setSubAccountName("研发部额度");
        subAccount.setOrgName("研发部");
        // The 1000 is the baseline every test compares against: 980 after the fixture's cut of 20,
        // 1000 again once a job gives it back.
        subAccount.setBalance(new BigDecimal(1000));
        // Registered before it is returned, so that balance lookups by account number find this
        // exact object.
        fsc.putSubAccount(subAccount);
        return subAccount;
    }

    /** An agreement sale order of 2 x 10 (stock 100) whose 20 were deducted from a fresh sub-account. */
    private DycProOrderStore.SaleOrder saleOrder() {
        DycProOrderStore.SaleOrder saleOrder = new DycProOrderStore.SaleOrder();
        saleOrder.setSaleOrderId(id());
        saleOrder.setOrderId(id());
        saleOrder.setSaleOrderNo("XS" + saleOrder.getSaleOrderId());
        saleOrder.setSaleOrderNoExt("EC" + saleOrder.getSaleOrderId());
        // Supplier id that the receipt test sends back as "100001".
        saleOrder.setSupplierId(100001L);
        // Source 3 is the value the cancel requests below send as orderSource; tests that need
        // source 2 overwrite it after creation.
        saleOrder.setOrderSource(3);
        saleOrder.setTotalSaleFee(new BigDecimal("20.00"));
        saleOrder.setCreateOperId("7");
        saleOrder.setCreateOperName("采购员");
        saleOrder.setCreateTime(new Date());
        // One line of 2 at 10, matching the 20.00 total; stock tests read this first item's SKU.
        DycProOrderSaleOrderItemApiBO item = new DycProOrderSaleOrderItemApiBO();
        item.setSkuId(String.valueOf(id()));
        // The external SKU id gets a prefix so that the list query can join it to the SKU
        // registered in the commodity store.
        item.setSkuExtSkuId("JD" + item.getSkuId());
        item.setPurchaseCount(new BigDecimal(2));
        item.setPurchasePrice(BigDecimal.TEN);
        saleOrder.getItems().add(item);
        FscStore.SubAccount subAccount = subAccount();
        item.setAccountNo(subAccount.getSubAccountNo());
        // 100 units are stocked for the new SKU, so a cancel that returns both purchased units
        // shows 102.
        stock.putStock(Long.valueOf(item.getSkuId()), new BigDecimal(100));
        saleOrder.setAccountNo(subAccount.getSubAccountNo());
        // The cut pay log ties the deduction to both the order and the sale order, which lets
        // refund jobs find it and refunded match on the sale order number.
        FscStore.PayLog cut = new FscStore.PayLog();
        cut.setCut(true);
        cut.setAmount(saleOrder.getTotalSaleFee());
        cut.setBusiOrderId(saleOrder.getOrderId());
        cut.setBusiOrderNo(saleOrder.getSaleOrderNo());
        cut.setSaleOrderId(String.valueOf(saleOrder.getSaleOrderId()));
        cut.setSaleOrderNo(saleOrder.getSaleOrderNo());
        cut.setBusiOrderType(2);
        cut.setBusiCategory(1);
        // Applying the cut drops the fresh sub-account from 1000 to 980 before the order is
        // stored.
        fsc.change(subAccount, cut);
        orders.putSaleOrder(saleOrder);
        return saleOrder;
    }

    /**
     * Reads the balance from the store by account number at call time, so it reflects whatever a
     * job just did.
     */
    private BigDecimal balanceOf(DycProOrderStore.SaleOrder saleOrder) {
        return fsc.getSubAccount(saleOrder.getAccountNo()).getBalance();
    }

    /**
     * Only the first item's SKU is read; every fixture order has a single line.
     */
    private BigDecimal stockOf(DycProOrderStore.SaleOrder saleOrder) {
        return stock.getStock(Long.valueOf(saleOrder.getItems().get(0).getSkuId()));
    }

    /**
     * Wraps a job result in the message envelope; the mqMsgId given here is the key later passed
     * to DycProBaseMsgPoolUtil.getRecord to read that message's outcome.
     */
    private static JSONObject message(String mqMsgId, Object result) {
        return body("mqMsgId", mqMsgId, "traceId", "t" + mqMsgId, "time", "2026-01-05 10:00:00", "result", result);
    }

    private String procInst() {
        // Starts a generic flow under a fresh business id, so its instance is not linked to any
        // sale order; tests pass the returned id explicitly.
        return engine.start("order_sale_test", "DYC", "1", String.valueOf(id()), null, "1", null).getProcInstId();
    }

    private String liveTask(String procInstId) {
        // Takes the first live task; an instance with no live task makes get(0) throw, so callers
        // use it on a freshly started flow.
        return String.valueOf(engine.liveTasksOf(procInstId).get(0).getTaskId());
    }

    /** Starts the sale order's e-commerce flow in the engine, found there by the sale order id; it waits at E0002. */
    private OsworkflowEngineStore.ProcInst flowOf(DycProOrderStore.SaleOrder saleOrder) {
        return engine.start("EGC_DS_ORDER_BUSI_FLOW", "DYC", "1", String.valueOf(saleOrder.getSaleOrderId()), null, "1", null);
    }

    private boolean refunded(String saleOrderNo) {
        // A refund is any pay log that is not a cut and carries the given sale order number; the
        // fixture's own cut never matches.
        return fsc.getPayLogs().stream().anyMatch(l -> !l.isCut() && saleOrderNo.equals(l.getSaleOrderNo()));
    }

    @Test
    void innerChangeAcctDeductsAndRefundsUnderTheAccountLock() {
        // Starts from a fresh sub-account of 1000 so the balances below follow only from these
        // calls.
        FscStore.SubAccount subAccount = subAccount();
        DycProSaasInnerChangeAcctBO acct = new DycProSaasInnerChangeAcctBO();
        acct.setSubAccountNo(subAccount.getSubAccountNo());
        acct.setBusiOrderId("11");
        acct.setBusiOrderNo("XS11");
        acct.setSaleOrderNo("XS11");
        acct.setSaleOrderId("12");
        acct.setPayAmount("300");
        // Flag "1" deducts; flag "2" below refunds.
        acct.setCutFLagStr("1");
        changeAcct.changeAccount(acct);
        // 1000 less the 300 deduction gives 700.00.
        assertEquals(new BigDecimal("700.00"), subAccount.getBalance());
        acct.setPayAmount("2000");
        // 2000 exceeds the 700 left, so the call throws and the balance stays at 700.00.
        assertThrows(ZTBusinessException.class, () -> changeAcct.changeAccount(acct));
        assertEquals(new BigDecimal("700.00"), subAccount.getBalance());
        acct.setPayAmount("100.5");
        // The same request object is reused, so the refund carries the same order and sale order
        // numbers as the cut.
        acct.setCutFLagStr("2");
        changeAcct.changeAccount(acct);
        // 700 plus the 100.5 refund gives 800.50.
        assertEquals(new BigDecimal("800.50"), subAccount.getBalance());
        // 199.50 is the 300 cut less the 100.5 refunded for this order, while the cut log below
        // still reports the original 300.00.
        assertEquals(new BigDecimal("199.50"), changeAcct.qryBusiAmountBYSubAccountId(acct));
        assertEquals(new BigDecimal("300.00"), changeAcct.qryCutLog(acct).getOrderAmount());
    }

    /** Orders updated yesterday are reconciled against their pay records; one a job changed today (confirmOrder) drops out. */
    @Test
    void sysVerifiAccountProcessReturnsItsResponseWithTheSubAccountNumberAndOneStatusPerOrder() throws Exception {
        // Yesterday is the update time the reconciliation job picks up; the fourth order loses it
        // when confirmOrder updates it today.
        Date yesterday = new Date(System.currentTimeMillis() - 24 * 3600 * 1000L);
        List<DycProOrderStore.SaleOrder> saleOrders = java.util.Arrays.asList(saleOrder(), saleOrder(), saleOrder(), saleOrder());
        saleOrders.forEach(s -> {
            s.setUpdateTime(yesterday);
            s.setOrderNo("DD" + s.getOrderId());
            s.setTotalPurchaseFee(s.getTotalSaleFee());
            // Pay logs get the order's creation time so that each order's records line up with the
            // order being reconciled.
            fsc.payLogsOfOrders(Collections.singletonList(s.getOrderId())).forEach(l -> l.setCreateTime(s.getCreateTime()));
        });
        String mismatched = "DD" + saleOrders.get(2).getOrderId();
        // Only the third order's purchase fee (18) differs from its 20 sale fee and pay log, so it
        // alone should come back with status 1.
        saleOrders.get(2).setTotalPurchaseFee(new BigDecimal("18.00"));
        call("saleOrder.api.DycProSaasOrderConfirmPreOrderService/confirmOrder", body("saleOrderId", saleOrders.get(3).getSaleOrderId()));
        JSONObject answer = call("sysVerifi.api.FscSysVerifiAccountReceiptService/sysVerifiAccountProcess", body());
        assertEquals("0000", answer.getString("respCode"));
        // The latest record may also hold seeded orders, so only the details of these four orders
        // are kept, giving 3 once the confirmed one drops out.
        List<FscSysVerifiAccountDetailReqBO> details = fsc.getVerifiRecords().get(fsc.getVerifiRecords().size() - 1).getDetailReqBOList()
                .stream().filter(d -> saleOrders.stream().anyMatch(s -> ("DD" + s.getOrderId()).equals(d.getOrderNo()))).collect(Collectors.toList());
        assertEquals(3, details.size());
        assertTrue(details.stream().noneMatch(d -> ("DD" + saleOrders.get(3).getOrderId()).equals(d.getOrderNo())));
        details.forEach(d -> {
            assertEquals(Integer.valueOf(mismatched.equals(d.getOrderNo()) ? 1 : 0), d.getStatus());
            assertNotNull(d.getAccountNo());
            // Each detail's account number must be the one of the sub-account its sub id points
            // to.
            assertEquals(d.getAccountNo(), fsc.subAccountById(d.getSubId()).getSubAccountNo());
        });
    }

    @Test
    void cancelSaleOrderPutsStockAndQuotaBackAndEndsTheFlow() throws Exception {
        String path = "saleOrder.api.DycProSaasOrderCancelSaleOrderService/cancelSaleOrder";
        DycProOrderStore.SaleOrder saleOrder = saleOrder();
        String procInstId = procInst();
        // Without a process instance id the cancel is refused before anything changes.
        assertEquals("流程实例id不能为空", refused(path, body("saleOrderId", saleOrder.getSaleOrderId(), "orderSource", 3)));
        assertEquals("0000", call(path, body("procInstId", procInstId, "orderId", saleOrder.getOrderId(),
                "saleOrderId", saleOrder.getSaleOrderId(), "orderSource", 3, "cancelReason", "不要了")).getString("respCode"));
        // A successful cancel sets the cancelled state, returns both units (100 to 102), refunds
        // the 20 (980 to 1000) and deletes the flow.
        assertEquals("XS_QX_QX", saleOrder.getSaleState());
        assertEquals(new BigDecimal(102), stockOf(saleOrder));
        assertEquals(new BigDecimal("1000.00"), balanceOf(saleOrder));
        assertEquals(OsworkflowEngineStore.DELETED, engine.getProcInst(procInstId).getStatus());
        // A second cancel of the same order is refused as already cancelled.
        assertEquals("销售单已取消", refused(path, body("procInstId", procInstId, "saleOrderId", saleOrder.getSaleOrderId(), "orderSource", 3)));

        DycProOrderStore.SaleOrder unstocked = saleOrder();
        // Pointing the line at a new SKU with no stock entry makes the stock return fail.
        unstocked.getItems().get(0).setSkuId(String.valueOf(id()));
        String running = procInst();
        assertEquals("库存退回失败！", refused(path, body("procInstId", running, "saleOrderId", unstocked.getSaleOrderId(), "orderSource", 3)));
        // Because the stock step fails, the flow given in the request is left running.
        assertEquals(OsworkflowEngineStore.RUNNING, engine.getProcInst(running).getStatus());
    }

    @Test
    void cancelAllOrderCancelsEverySaleOrderAndEndsFlowsAndToDos() throws Exception {
        String path = "saleOrder.api.DycProSaasOrderCancelAllOrderService/cancelAllOrder";
        DycProOrderStore.SaleOrder first = saleOrder();
        DycProOrderStore.SaleOrder second = saleOrder();
        // Both sale orders share one order id, so a single cancelAll by that id has to cancel each
        // of them.
        second.setOrderId(first.getOrderId());
        first.setAuditObjId(id());
        OsworkflowEngineStore.ProcInst flow = flowOf(first);
        // An audit flow is started under the first order's audit object id, and a waiting-audit
        // to-do is registered on the same id.
        OsworkflowEngineStore.ProcInst audit = engine.start("EGC_ORDER_CREATE_AUDIT_FLOW", "DYC", "1", String.valueOf(first.getAuditObjId()), null, "7", null);
        todos.putTodo("uoc_to_order_wait_audit", first.getAuditObjId());
        // A missing cancel reason is refused.
        assertEquals("取消原因不能为空", refused(path, body("orderId", first.getOrderId())));
        assertEquals("0000", call(path, body("orderId", first.getOrderId(), "cancelReason", "重复下单")).getString("respCode"));
        assertEquals("XS_QX_QX", second.getSaleState());
        assertEquals(new BigDecimal(102), stockOf(second));
        assertEquals(new BigDecimal("1000.00"), balanceOf(first));
        assertEquals(new BigDecimal("1000.00"), balanceOf(second));
        // The sale order flow ends deleted while the audit flow is only suspended.
        assertEquals(OsworkflowEngineStore.DELETED, flow.getStatus());
        assertEquals(OsworkflowEngineStore.SUSPENDED, audit.getStatus());
        assertTrue(todos.getDeleted().contains("uoc_to_order_wait_audit:" + first.getAuditObjId()));
    }

    /** A confirmed pre-order keeps its quota; one its supplier cancelled is cancelled and its quota given back; an unknown one is refused. */
    @Test
    void confirmOrderKeepsTheQuotaUnlessTheSupplierCancelledThePreOrder() throws Exception {
        String path = "saleOrder.api.DycProSaasOrderConfirmPreOrderService/confirmOrder";
        DycProOrderStore.SaleOrder confirmed = saleOrder();
        // The job returns the resulting sale state in its variables as well as setting it on the
        // order; the 20 stays deducted at 980.
        assertEquals("XS_QR_QR", call(path, body("saleOrderId", confirmed.getSaleOrderId())).getJSONObject("variables").getString("saleState"));
        assertEquals("XS_QR_QR", confirmed.getSaleState());
        assertEquals(new BigDecimal("980.00"), balanceOf(confirmed));

        DycProOrderStore.SaleOrder cancelled = saleOrder();
        DycProBaseCallEsbUtilCancelReqBO supplierCancel = new DycProBaseCallEsbUtilCancelReqBO();
        supplierCancel.setUrl("http://localhost/cancel");
        supplierCancel.setHsn("JD");
        supplierCancel.setOrderId(cancelled.getSaleOrderNoExt());
        // Marks the external order as cancelled at the supplier before confirming, which sends
        // confirmation down the cancel path.
        DycProBaseCallEsbUtil.cancel(supplierCancel);
        assertEquals("XS_QX_QX", call(path, body("saleOrderId", cancelled.getSaleOrderId())).getJSONObject("variables").getString("saleState"));
        assertEquals(new BigDecimal("1000.00"), balanceOf(cancelled));
        // A random id matches no sale order, so the request is refused.
        assertTrue(refused(path, body("saleOrderId", id())).contains("不存在或已取消"));
    }

    @Test
    void dealRejectSaleOrderGivesBackOrCompletesByOperType() throws Exception {
        String path = "saleOrder.api.DycProSaasOrderDealRejectSaleOrderService/dealRejectSaleOrder";
        DycProOrderStore.SaleOrder rejected = saleOrder();
        String procInstId = procInst();
        // The operation type is required.
        assertEquals("操作类型不能为空", refused(path, body("saleOrderId", rejected.getSaleOrderId())));
        // Type 0 gives back: both units return (102), the 20 is refunded (1000) and the flow named
        // by procInstId is deleted.
        call(path, body("saleOrderId", rejected.getSaleOrderId(), "operType", 0, "procInstId", procInstId));
        assertEquals(new BigDecimal(102), stockOf(rejected));
        assertEquals(new BigDecimal("1000.00"), balanceOf(rejected));
        assertEquals(OsworkflowEngineStore.DELETED, engine.getProcInst(procInstId).getStatus());

        DycProOrderStore.SaleOrder kept = saleOrder();
        String keptInst = procInst();
        // Type 1 completes the given task instead, leaving stock at 100, the quota at 980 and no
        // live task on that instance.
        call(path, body("saleOrderId", kept.getSaleOrderId(), "operType", 1, "taskId", liveTask(keptInst)));
        assertEquals(new BigDecimal(100), stockOf(kept));
        assertEquals(new BigDecimal("980.00"), balanceOf(kept));
        assertTrue(engine.liveTasksOf(keptInst).isEmpty());
    }

    /** Seed sale order 9521 waits at step E0007 of its flow 952101 in the engine. */
    @Test
    void dealEcReserveOrderCancelCancelsAtTheSupplierRefundsAndCompletesTheTask() throws Exception {
        // The empty body means the job works only on orders already waiting at the cancel step.
        call("saleOrder.api.DycProSaasOrderDealEcReserveOrderCancelService/dealEcReserveOrderCancel", body());
        assertTrue(DycProBaseCallEsbUtil.isCancelled("EC9521"));
        assertTrue(refunded("XS9521"));
        assertEquals(OsworkflowEngineStore.TASK_DONE, engine.getTask(952102L).getStatus());
        assertEquals(OsworkflowEngineStore.FINISHED, engine.getProcInst("952101").getStatus());
    }

    /** Seed sale order 9522 (supplier 100001, held one day) waits at E0002 since 2026-06-01, its approval 952601 running. */
    @Test
    void dealStockExpireCancelOrderCancelsOverdueEcommerceOrders() throws Exception {
        DycProOrderStore.SaleOrder fresh = saleOrder();
        // A source-2 order created just now has a live flow but has not been held past its limit.
        fresh.setOrderSource(2);
        OsworkflowEngineStore.ProcInst freshFlow = flowOf(fresh);
        call("saleOrder.api.DycProSaasOrderDealStockExpireCancelOrderService/dealStockExpireCancelOrder", body());
        DycProOrderStore.SaleOrder overdue = orders.getSaleOrder(9522L);
        assertEquals("XS_QX_QX", overdue.getSaleState());
        assertTrue(overdue.getCancelReason().startsWith("超过"));
        assertTrue(refunded("XS9522"));
        assertEquals(OsworkflowEngineStore.DELETED, engine.getProcInst("952201").getStatus());
        assertEquals(OsworkflowEngineStore.SUSPENDED, engine.getProcInst("952601").getStatus());
        // The fresh order is left untouched: no sale state is set and its flow still runs.
        assertNull(fresh.getSaleState());
        assertEquals(OsworkflowEngineStore.RUNNING, freshFlow.getStatus());
        // The notice job is only checked for a successful response code.
        assertEquals("0000", call("saleOrder.api.DycProSaasOrderDealStockExpireCancelOrderService/dealTodoNotice", body("orderId", 1)).getString("respCode"));
    }

    @Test
    void saleOrderEvaluateEvaluatesAndHandsApprovalOverUnlessNoAuditIsAsked() throws Exception {
        String path = "saleOrder.api.DycProSaasOrderSaleOrderEvaluateService/saleOrderEvaluate";
        DycProOrderStore.SaleOrder saleOrder = saleOrder();
        // The evaluation body carries the sale order number as busiSn, which is used below to find
        // the evaluation the job created.
        JSONObject evaluation = body("userId", 7, "name", "采购员", "orgId", 5, "orgName", "研发部", "saleOrderId", saleOrder.getSaleOrderId(),
                "evaBaseInfo", body("evaAct", 1, "busiSn", saleOrder.getSaleOrderNo()), "objInfoList", Collections.singletonList(body("objId", 1, "evaContent", "好")));
        // A request with no sale order id is refused.
        assertEquals("销售单id不能为空", refused(path, body("createEvaProcessKey", "noNeedAudit")));
        evaluation.put("createEvaProcessKey", "noNeedAudit");
        // With noNeedAudit the order is evaluated at once and its state becomes 1.
        call(path, evaluation);
        assertEquals(Integer.valueOf(1), saleOrder.getEvaluateState());
        // The audit count before the second call lets the test see that exactly one audit order is
        // added.
        int audits = uec.getAuditOrders().size();
        evaluation.put("createEvaProcessKey", "EVA_AUDIT");
        // With EVA_AUDIT the state becomes 6 and an audit order is created instead.
        call(path, evaluation);
        assertEquals(Integer.valueOf(6), saleOrder.getEvaluateState());
        assertEquals(audits + 1, uec.getAuditOrders().size());
        // Finds the audit order whose evaluation has this sale order's busiSn and takes its object
        // id, the evaluation id.
        Long evaId = uec.getAuditOrders().values().stream().map(UecAuditOrderCreateAbilityReqBO::getObjId)
                .filter(e -> saleOrder.getSaleOrderNo().equals(uec.getEvaluations().get(e).getEvaBaseInfo().getBusiSn())).findFirst().get();
        // The approval process is started with the evaluation id as its business id.
        assertEquals("UEC_EVALUATION_APPROVAL", engine.procInstsOfBusiness(String.valueOf(evaId)).get(0).getProcDefKey());
    }

    /** With the seeded setting (7 days) and template, the seed order accepted long ago is praised; one accepted just now waits. */
    @Test
    void dealAutoEvaPraisesInspectedOrdersPastTheDeadline() throws Exception {
        DycProOrderStore.SaleOrder fresh = saleOrder();
        // An accepted state and an inspection created now make the fresh order a candidate that is
        // still within the deadline.
        fresh.setSaleState("XS_YS_YS");
        DycProOrderStore.InspOrder insp = new DycProOrderStore.InspOrder();
        insp.setInspOrderId(id());
        insp.setSaleOrderId(fresh.getSaleOrderId());
        insp.setCreateTime(new Date());
        orders.putInspOrder(insp);
        call("saleOrder.api.DycProSaasOrderDealAutoEvaService/dealAutoEva", body());
        assertEquals(Integer.valueOf(1), orders.getSaleOrder(9002L).getEvaluateState());
        // The automatic praise has four star levels, the first rated 5.
        assertTrue(uec.getEvaluations().values().stream().anyMatch(e -> "XS9002".equals(e.getEvaBaseInfo().getBusiSn())
                && e.getObjInfoList().get(0).getStarLevelList().size() == 4 && e.getObjInfoList().get(0).getStarLevelList().get(0).getLevelValue() == 5));
        // The recent order stays unevaluated.
        assertNull(fresh.getEvaluateState());
    }

    @Test
    void qrySaleOrderListPageOfItemDimensionNamesTheSubAccountAndAddsTheSkuPicture() throws Exception {
        DycProOrderStore.SaleOrder saleOrder = saleOrder();
        DycProCommShoppingCartGoodsInfoBO sku = new DycProCommShoppingCartGoodsInfoBO();
        // The SKU is registered under the order line's SKU and external ids so the query can match
        // it.
        sku.setSkuId(Long.valueOf(saleOrder.getItems().get(0).getSkuId()));
        sku.setExtSkuId(saleOrder.getItems().get(0).getSkuExtSkuId());
        comm.putSku(sku);
        comm.putSkuPics(sku.getSkuId(), Collections.singletonList("http://localhost/pic/1.png"));
        // The order id narrows the page to this order, so the first row is its single line.
        JSONObject query = body("pageNo", 1, "pageSize", 10, "orderId", saleOrder.getOrderId());
        JSONObject row = call("saleOrder.api.DycProSaasOrderQrySaleOrderListPageOfItemDimensionService/qrySaleOrderListPageOfItemDimension", query)
                .getJSONArray("rows").getJSONObject(0);
        // The row names the sub-account the line was charged to.
        assertEquals("研发部额度", row.getString("accountName"));
        // The WithSkuInfo variant uses the same query and also adds the SKU's picture.
        row = call("saleOrder.api.DycProSaasOrderQrySaleOrderListPageOfItemDimensionService/qrySaleOrderListPageOfItemDimensionWithSkuInfo", query)
                .getJSONArray("rows").getJSONObject(0);
        assertEquals("http://localhost/pic/1.png", row.getString("skuMainPic"));
    }

    /** The seeded two-line JD order EC9530 (18) splits into 10 and 8; its own deduction is released. */
    @Test
    void shipOrderMessagesSplitCancelAndDeliverWithTheirQuotaAndPoolRecords() throws Exception {
        String split = "shipOrder.api.DycProSaasOrderDealJdSplitOrderMsgService/dealJdSplitOrderMsg";
        // The split message names the external parent order; its pool record should end without an
        // exception.
        call(split, message("split9530", body("porder", "EC9530")));
        assertNull(DycProBaseMsgPoolUtil.getRecord("split9530").getAfter().getException());
        // The split yields sale orders numbered with suffixes -1 and -2, each cut on its own: 10
        // and 8, together the parent's 18.
        List<FscStore.PayLog> cuts = fsc.getPayLogs().stream().filter(l -> l.getSaleOrderNo().startsWith("XS9530")).collect(Collectors.toList());
        assertEquals(java.util.Arrays.asList("XS9530-1", "XS9530-2"), cuts.stream().map(FscStore.PayLog::getSaleOrderNo).collect(Collectors.toList()));
        assertEquals(java.util.Arrays.asList(new BigDecimal("10.00"), new BigDecimal("8.00")), cuts.stream().map(FscStore.PayLog::getAmount).collect(Collectors.toList()));
        // Repeating the split under a new message id is rejected, and the reason is kept in that
        // message's pool record.
        call(split, message("split9530-again", body("porder", "EC9530")));
        assertTrue(DycProBaseMsgPoolUtil.getRecord("split9530-again").getAfter().getException().contains("已拆分"));

        DycProOrderStore.SaleOrder cancelled = saleOrder();
        OsworkflowEngineStore.ProcInst cancelledFlow = flowOf(cancelled);
        // The supplier cancel message is matched to the sale order by its external number.
        call("shipOrder.api.DycProSaasOrderDealOrderSupCancelMsgService/dealOrderSupCancelMsg", message("sup" + cancelled.getSaleOrderId(),
                body("orderId", cancelled.getSaleOrderNoExt(), "cancelReason", "无货")));
        // The cancel sets the cancelled state, refunds the 20 and deletes the order flow.
        assertEquals("XS_QX_QX", cancelled.getSaleState());
        assertEquals(new BigDecimal("1000.00"), balanceOf(cancelled));
        assertEquals(OsworkflowEngineStore.DELETED, cancelledFlow.getStatus());

        DycProOrderStore.SaleOrder delivered = saleOrder();
        DycProOrderStore.ShipOrder ship = new DycProOrderStore.ShipOrder();
        ship.setShipOrderId(id());
        ship.setSaleOrderId(delivered.getSaleOrderId());
        ship.setPackageId("PK" + ship.getShipOrderId());
        // The shipped line is a JSON copy, so setting its count to 1 leaves the sale order's own
        // line at 2.
        DycProOrderSaleOrderItemApiBO shipped = JSON.parseObject(JSON.toJSONString(delivered.getItems().get(0)), DycProOrderSaleOrderItemApiBO.class);
        shipped.setPurchaseCount(BigDecimal.ONE);
        ship.getItems().add(shipped);
        orders.putShipOrder(ship);
        // The delivery message is matched to the ship order by its package id.
        call("shipOrder.api.DycProSaasOrderDealVoteShipOrderMsgService/dealVoteShipOrderMsg", message("vote" + ship.getShipOrderId(), body("orderId", ship.getPackageId(), "orderType", 2)));
        assertEquals("到货", ship.getShipState());
        // 990 is 10 above the 980 left after the cut, one unit at price 10, with 1 of the 2 units
        // shipped.
        assertEquals(new BigDecimal("990.00"), balanceOf(delivered));

        // A second delivery for the same package finds nothing left to deliver, and its pool
        // record keeps that error.
        call("shipOrder.api.DycProSaasOrderDealVoteShipOrderMsgService/dealVoteShipOrderMsg", message("vote-again" + ship.getShipOrderId(), body("orderId", ship.getPackageId(), "orderType", 2)));
        assertTrue(DycProBaseMsgPoolUtil.getRecord("vote-again" + ship.getShipOrderId()).getAfter().getException().contains("没有待妥投的发货单"));
    }

    /**
     * Builds an after-sale order returning 1 unit of the sale order's first SKU and stores it.
     */
    private DycProOrderStore.AfOrder returnOfOne(DycProOrderStore.SaleOrder saleOrder) {
        DycProOrderStore.AfOrder afOrder = new DycProOrderStore.AfOrder();
        afOrder.setAfOrderId(id());
        afOrder.setSaleOrderId(saleOrder.getSaleOrderId());
        // The external after-sale id is the serviceId that the after-sale message uses to find
        // this order.
        afOrder.setExtAfId("AF" + afOrder.getAfOrderId());
        afOrder.setServType(10);
        DycProOrderFinishConfirmAfterOrderReturnInfoBO line = new DycProOrderFinishConfirmAfterOrderReturnInfoBO();
        line.setSkuId(Long.valueOf(saleOrder.getItems().get(0).getSkuId()));
        line.setReturnCount(BigDecimal.ONE);
        afOrder.getReturnInfoList().add(line);
        orders.putAfOrder(afOrder);
        return afOrder;
    }

    /** Returning 1 of 2 keeps the quota; the second finished return covers the order and its 20 comes back. */
    @Test
    void afterSaleJobsHandleTheMessageAndConfirm() throws Exception {
        DycProOrderStore.SaleOrder saleOrder = saleOrder();
        DycProOrderStore.AfOrder afOrder = returnOfOne(saleOrder);
        // State 1 for this serviceId marks the order as handled by the supplier (flag 1) and
        // returns its one unit to stock (100 to 101).
        call("aforder.api.DycProSaasOrderDealAfOrderMsgService/dealAfOrderMsg", message("af" + afOrder.getAfOrderId(), body("serviceId", afOrder.getExtAfId(), "state", 1)));
        assertEquals(Integer.valueOf(1), afOrder.getEcDealFlag());
        assertEquals(new BigDecimal(101), stockOf(saleOrder));
        // Returning 1 of 2 leaves the full 20 deducted.
        assertEquals(new BigDecimal("980.00"), balanceOf(saleOrder));
        DycProOrderStore.AfOrder rest = returnOfOne(saleOrder);
        call("aforder.api.DycProSaasOrderDealAfOrderMsgService/dealAfOrderMsg", message("af" + rest.getAfOrderId(), body("serviceId", rest.getExtAfId(), "state", 1)));
        // The second return of 1 covers both units, so the 20 comes back and the balance reaches
        // 1000.
        assertEquals(new BigDecimal("1000.00"), balanceOf(saleOrder));
        // An unknown serviceId fails the lookup, and the reason is kept in the pool record.
        call("aforder.api.DycProSaasOrderDealAfOrderMsgService/dealAfOrderMsg", message("af-unknown", body("serviceId", "AF-none", "state", 1)));
        assertTrue(DycProBaseMsgPoolUtil.getRecord("af-unknown").getAfter().getException().contains("查询售后订单消息关联信息失败"));

        // The first after-sale order is confirmed by id.
        call("aforder.api.DycSaasProOrderConfirmAfterOrderService/confirmAfterOrder", body("afOrderId", afOrder.getAfOrderId()));
        assertTrue(afOrder.isConfirmed());
    }

    @Test
    void changeOrderJobsRefundConfirmCancelAndCreateWithApproval() throws Exception {
        DycProOrderStore.SaleOrder saleOrder = saleOrder();
        DycProOrderStore.ChngOrder chngOrder = new DycProOrderStore.ChngOrder();
        chngOrder.setChngOrderId(id());
        chngOrder.setSaleOrderId(saleOrder.getSaleOrderId());
        // The change fee of 5 moves the balance from 980 to 985 once confirmed.
        chngOrder.setChngFee(new BigDecimal("5"));
        orders.putChngOrder(chngOrder);
        call("chngorder.api.DycProSaasOrderConfirmChngOrderService/confirmChngOrder", body("chngOrderId", chngOrder.getChngOrderId()));
        assertEquals(new BigDecimal("985.00"), balanceOf(saleOrder));

        String path = "chngorder.api.DycProSaasOrderConfirmOrRefuseApplyCancelService/confirmOrRefuseApplyCancel";
        OsworkflowEngineStore.ProcInst flow = flowOf(saleOrder);
        // The cancel decision needs an order source.
        assertEquals("订单来源不能为空", refused(path, body("chngOrderId", 1, "saleOrderId", saleOrder.getSaleOrderId(), "operType", 0)));
        // Type 0 accepts the cancel: stock goes back to 102, the 20 is refunded (985 to 1005) and
        // the order flow is deleted.
        call(path, body("chngOrderId", 1, "saleOrderId", saleOrder.getSaleOrderId(), "operType", 0, "orderSource", 3));
        assertEquals(new BigDecimal(102), stockOf(saleOrder));
        assertEquals(new BigDecimal("1005.00"), balanceOf(saleOrder));
        assertEquals(OsworkflowEngineStore.DELETED, flow.getStatus());

        path = "chngorder.api.DycProSaasOrderCreateNumChngOrderService/createNumChngOrder";
        // A quantity change with fee 3 returns the new change order's id, which is the business id
        // of its approval flow.
        JSONObject created = call(path, body("userId", 7, "saleOrderId", saleOrder.getSaleOrderId(), "chngFee", 3));
        assertEquals("0000", created.getString("respCode"));
        assertEquals("EGC_ORDER_CHNG_NUM_AUDIT_FLOW", engine.procInstsOfBusiness(created.getString("chngOrderId")).get(0).getProcDefKey());
        // With fee 0 the call still answers, but its respDesc reports that creating the approval
        // failed.
        JSONObject noAudit = call(path, body("userId", 7, "saleOrderId", saleOrder.getSaleOrderId(), "chngFee", 0));
        assertEquals("创建异常变更审批单失败", noAudit.getString("respDesc"));
    }

    @Test
    void accountJobsFindTheCompanyMainAccountAndStartApprovals() throws Exception {
        long companyId = id();
        long deptId = id();
        // Company and department orgs differ only in orgType, 2 and 3; the login's orgPath lists
        // the company first.
        orgs.putOrg(body("orgId", companyId, "orgName", "某公司", "orgType", "2").toJavaObject(UmcOrgInfoBo.class));
        orgs.putOrg(body("orgId", deptId, "orgName", "研发部", "orgType", "3").toJavaObject(UmcOrgInfoBo.class));
        FscStore.MainAccount account = new FscStore.MainAccount();
        account.setAccountId(id());
        account.setAccountNo("MA" + account.getAccountId());
        account.setAccountName("某公司主账户");
        account.setCompanyId(companyId);
        fsc.putMainAccount(account);
        String path = "account.api.DycProSaasAccountQryMainAccountByLoginUserService/qryMainAccountByLoginUser";
        // Role code "4" is allowed to read the main account; role "1" below is refused.
        JSONObject login = body("name", "管理员", "orgPath", "-" + companyId + "-" + deptId + "-", "roleCodeSet", Collections.singletonList("4"));
        // The main account is found through the company id in the orgPath and its account number
        // is returned.
        assertEquals(account.getAccountNo(), call(path, login).getString("accountNo"));
        assertEquals("MA9601", call(path, body("name", "示例采购员", "orgPath", "-9600-9610-", "roleCodeSet", Collections.singletonList("4"))).getString("accountNo"));
        login.put("roleCodeSet", Collections.singletonList("1"));
        assertTrue(refused(path, login).contains("只有采购管理员才能查询主账户信息"));

        JSONObject change = body("userId", 7, "name", "管理员", "orgId", companyId, "orgName", "某公司", "accountId", account.getAccountId(),
                "accountNo", account.getAccountNo(), "creditAmount", 5000);
        // Each update reports approvalStarted and also changes the account, here the credit amount
        // of 5000.
        assertTrue(call("account.api.DycProSaasFscMainAccountCreditService/updateMainAccountCredit", change).getBoolean("approvalStarted"));
        assertEquals(new BigDecimal(5000), account.getCreditAmount());
        assertTrue(call("account.api.DycProSaasFscMainAccountFreezeService/updateMainAccountFreeze", change).getBoolean("approvalStarted"));
        assertTrue(account.isFrozen());
        // Both approvals are keyed by the account id, in the order they were started: credit, then
        // freeze.
        assertEquals(java.util.Arrays.asList("FSC_APPROVE_CREDIT_KEY", "FSC_APPROVE_FREEZE_KEY"), engine.procInstsOfBusiness(String.valueOf(account.getAccountId()))
                .stream().map(OsworkflowEngineStore.ProcInst::getProcDefKey).collect(Collectors.toList()));
        // An account id that exists in no store is refused.
        change.put("accountId", id());
        assertTrue(refused("account.api.DycProSaasFscMainAccountFreezeService/updateMainAccountFreeze", change).contains("主账户不存在"));
    }

    @Test
    void billInspAndMessageJobsAnswerFromTheCentres() throws Exception {
        call("bill.api.DycProSaasFscBillReportService/fscBillReport", body("billCycle", "2026-11", "orgIds", Collections.singletonList(5)));
        // The report request is stored; the last report carries the requested cycle.
        assertEquals("2026-11", fsc.getBillReports().get(fsc.getBillReports().size() - 1).getBillCycle());

        DycProOrderStore.SaleOrder saleOrder = saleOrder();
        DycProOrderStore.ShipOrder ship = new DycProOrderStore.ShipOrder();
        ship.setShipOrderId(id());
        ship.setSaleOrderId(saleOrder.getSaleOrderId());
        // A ship order already in the arrived state is what the automatic inspection job picks up.
        ship.setShipState("到货");
        ship.getItems().addAll(saleOrder.getItems());
        orders.putShipOrder(ship);
        JSONObject accepted = call("inspOrder.api.DycProSaasAutoInspExpireOrderService/autoInspExpire", body());
        // The job answers with the id of the inspection order it created for this sale order.
        assertEquals(orders.inspOrdersOf(saleOrder.getSaleOrderId()).get(0).getInspOrderId(), accepted.getJSONArray("inspOrderIds").getLong(0));

        // the seeded messages of app APP9600: its BOM messages list; M9001 deletes once
        String token = "token-0123456789abcdef";
        // The app code is SM4-encrypted to hex, keyed by the last 16 characters of the access
        // token as UTF-8 bytes, which is 16 bytes for this ASCII token.
        String appCode = SmUtil.sm4(token.substring(token.length() - 16).getBytes(StandardCharsets.UTF_8)).encryptHex("APP9600");
        String messages = "message.api.DycProSaasMessageService/";
        // Without an app code the list request answers 2001.
        assertEquals("2001", call(messages + "queryMessageList", body("accessToken", token)).getString("resultCode"));
        JSONObject list = call(messages + "queryMessageList", body("appCode", appCode, "accessToken", token, "type", "BOM"));
        assertEquals(java.util.Arrays.asList("M9002", "M9003"), list.getJSONArray("result").stream()
                .map(m -> ((JSONObject) m).getString("msgId")).sorted().collect(Collectors.toList()));
        // The first delete answers 0000; deleting the same message again answers 3102.
        assertEquals("0000", call(messages + "deleteMessage", body("appCode", appCode, "accessToken", token, "msgId", "M9001")).getString("resultCode"));
        assertEquals("3102", call(messages + "deleteMessage", body("appCode", appCode, "accessToken", token, "msgId", "M9001")).getString("resultCode"));
    }

    @Test
    void createEsPreOrderSubmitsToTheSupplierAndGivesQuotaBackWhenRefused() throws Exception {
        String path = "saleOrder.api.DycProSaasOrderEsPreOrderCreateService/createEsPreOrder";
        DycProOrderStore.SaleOrder saleOrder = saleOrder();
        // Source 2 with a delivery address and an invoice is the setup used for the pre-order
        // submission.
        saleOrder.setOrderSource(2);
        saleOrder.setDeliveryAddress(body("contactName", "张三", "contactMobile", "13800000000", "contactProvinceId", "1",
                "contactCityId", "72", "contactAddress", "北京市朝阳区").toJavaObject(DycProOrderOrdLogisticsRelaApiBO.class));
        saleOrder.setInvoice(body("invoiceType", 2, "buyerName", "某公司", "bankAccount", "6222").toJavaObject(DycProOrderOrdInvoiceApiBO.class));
        // A request with no sale order id is refused.
        assertEquals("销售单id不能为空", refused(path, body("orderId", saleOrder.getOrderId())));
        JSONObject request = body("orderId", saleOrder.getOrderId(), "saleOrderId", saleOrder.getSaleOrderId(), "userId", 7, "userName", "采购员");
        // On success the job sets the flag to "1", stores the external order number and starts the
        // create-audit flow under the order's audit object id, keeping the 20 deducted.
        assertEquals("1", call(path, request).getJSONObject("variables").getString("dsPreOrderCreateSuccess"));
        assertEquals("EC" + saleOrder.getSaleOrderId(), saleOrder.getSaleOrderNoExt());
        assertEquals("EGC_ORDER_CREATE_AUDIT_FLOW", engine.procInstsOfBusiness(String.valueOf(saleOrder.getAuditObjId())).get(0).getProcDefKey());
        assertEquals(new BigDecimal("980.00"), balanceOf(saleOrder));

        // Submitting the same request again is refused by the supplier: the flag is "0", the order
        // is cancelled and the 20 comes back.
        assertEquals("0", call(path, request).getJSONObject("variables").getString("dsPreOrderCreateSuccess"));
        assertEquals("XS_QX_QX", saleOrder.getSaleState());
        assertEquals(new BigDecimal("1000.00"), balanceOf(saleOrder));
    }

    @Test
    void getOrderReceiptAsksTheOrderCentreAndRecordsAMissingSupplierInThePool() throws Exception {
        String path = "signOrder.api.DycProSaasGetOrderReceiptService/getOrderReceiptRspBo";
        DycProOrderStore.SaleOrder saleOrder = saleOrder();
        // The receipt request names the external order number, which the order centre request must
        // carry.
        JSONObject receipt = body("orderId", saleOrder.getSaleOrderNoExt(), "orderType", 1, "supplierId", "100001");
        JSONObject ok = message("receipt" + saleOrder.getSaleOrderId(), receipt);
        ok.put("hsn", "JD");
        // With a configured supplier code the request reaches the order centre and the pool record
        // stays clean.
        assertEquals("0000", call(path, ok).getString("respCode"));
        assertNull(DycProBaseMsgPoolUtil.getRecord("receipt" + saleOrder.getSaleOrderId()).getAfter().getException());
        assertTrue(orders.getReceiptRequests().stream().anyMatch(r -> saleOrder.getSaleOrderNoExt().equals(((DycProGetOrderReceiptURLReqBO) r).getOrderId())));
        JSONObject unknown = message("receipt-x" + saleOrder.getSaleOrderId(), receipt);
        // An unconfigured supplier code still answers 0000, but the pool record names the missing
        // setting.
        unknown.put("hsn", "XX");
        assertEquals("0000", call(path, unknown).getString("respCode"));
        assertTrue(DycProBaseMsgPoolUtil.getRecord("receipt-x" + saleOrder.getSaleOrderId()).getAfter().getException().contains("未配置SUPPLIER_HSN_XX"));
    }
}
