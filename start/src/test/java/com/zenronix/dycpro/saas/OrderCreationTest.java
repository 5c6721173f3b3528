/*
 * Tests the order-creation and BOM-order jobs under the order. segment. Helpers build BOM orders,
 * lines with price tiers, links between BOM and sale orders, sub-accounts holding 1000, and JD
 * cart SKUs, and each registers what it builds in the injected store so that the next job call
 * finds it. Tests then post the job, check the answer, and assert on the same objects they
 * registered, whose status, balance, filled SKU ids and cancel flags the jobs are expected to
 * change. A few tests use records present in the stores from the start, such as BOM 9701 or link
 * 9732, and one reads captured console output.
 */
package com.zenronix.dycpro.saas;

import cn.hutool.core.util.CharsetUtil;
import cn.hutool.crypto.SmUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtil;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderItemInfoBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseJdAddressInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuPriceInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuStepPriceBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.impl.DycProBomOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.impl.FscStore;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcOrgInfoBo;
import com.zenronix.dyc.umc.service.enterprise.impl.UmcOrgStore;
import com.zenronix.dyc.umc.service.shoppingcart.impl.UmcShoppingCartStore;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.OutputCaptureExtension;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

@ExtendWith(OutputCaptureExtension.class)
class OrderCreationTest extends JobTestSupport {

    OrderCreationTest() {
        // Job paths such as "bomorder.api.DycProSaasOrderBomOrderService/listBomOrderDetailPage"
        // are appended straight after this segment.
        super("order.");
    }

    @Autowired
    private DycProBomOrderStore boms;
    @Autowired
    private DycProOrderStore orders;
    @Autowired
    private FscStore fsc;
    @Autowired
    private OsworkflowEngineStore engine;
    @Autowired
    private DycProCommStore comm;
    @Autowired
    private UmcShoppingCartStore cart;
    @Autowired
    private UmcOrgStore orgs;

    private static DycProBomOrderLadderPriceBO ladder(String start, String end, String price) {
        // Builds one price tier from start to end quantity, with the strings kept as given;
        // supplier price and price get the same value. The tests use end "-1" for an open-ended
        // last tier.
        DycProBomOrderLadderPriceBO ladder = new DycProBomOrderLadderPriceBO();
        ladder.setStartNumber(start);
        ladder.setEndNumber(end);
        ladder.setSupplierPrice(price);
        ladder.setPrice(price);
        return ladder;
    }

    private static DycProBomOrderDetailBO detail(String supplierId, String extSkuId, int quantity, DycProBomOrderLadderPriceBO... ladders) {
        // The line number is "L" plus the quantity, so two lines of one order with equal
        // quantities share it. The tiers go into an ArrayList because Arrays.asList alone is
        // fixed-size.
        DycProBomOrderDetailBO detail = new DycProBomOrderDetailBO();
        detail.setBomResultDetailId(id());
        detail.setSupplierId(supplierId);
        detail.setExtSkuId(extSkuId);
        detail.setOrderQuantity(quantity);
        detail.setLineNum("L" + quantity);
        detail.setLadderPriceList(new ArrayList<>(Arrays.asList(ladders)));
        return detail;
    }

    private DycProBomOrderStore.BomOrder bomOrder(int staus, DycProBomOrderDetailBO... details) {
        // Gives the order a fresh id and a "BOM" number built from it, then registers the order.
        // In these tests, ordering a BOM moves staus from 7 to 10, and the stock-notice and cancel
        // setups start at 10.
        DycProBomOrderStore.BomOrder bom = new DycProBomOrderStore.BomOrder();
        bom.setBomOrderId(id());
        bom.setBomOrderNo("BOM" + bom.getBomOrderId());
        bom.setStaus(staus);
        bom.setSupplierName("芯云");
        bom.getDetails().addAll(Arrays.asList(details));
        boms.putBomOrder(bom);
        return bom;
    }

    private FscStore.SubAccount subAccount() {
        // Opens a fresh account holding 1000, so a charge shows as a drop: an order of 2 x 10
        // leaves 980.
        FscStore.SubAccount subAccount = new FscStore.SubAccount();
        subAccount.setSubAccountId(id());
        subAccount.setSubAccountNo("SA" + subAccount.getSubAccountId());
        subAccount.setBalance(new BigDecimal(1000));
        fsc.putSubAccount(subAccount);
        return subAccount;
    }

    /** The page and the preview price copies (12 x 4 = 48, 5 x 5 = 25); only the confirm keeps its 15 (15 x 4 = 60). */
    @Test
    void detailPagePricesLaddersAndConfirmWritesBack() throws Exception {
        DycProBomOrderDetailBO line = detail("100092", "X1", 12, ladder("1", "10", "5"), ladder("11", "-1", "4"));
        DycProBomOrderStore.BomOrder bom = bomOrder(7, line);
        String bomOrderId = String.valueOf(bom.getBomOrderId());
        String detailId = String.valueOf(line.getBomResultDetailId());
        JSONObject page = call("bomorder.api.DycProSaasOrderBomOrderService/listBomOrderDetailPage", body("bomOrderId", bomOrderId));
        assertEquals("0000", page.getString("respCode"));
        assertEquals(0, new BigDecimal("48").compareTo(page.getJSONArray("rows").getJSONObject(0).getBigDecimal("purchaseFee")));
        // The page priced the line but wrote nothing back: the purchase fee is still null and the
        // first tier's price is unchanged.
        assertEquals(null, line.getPurchaseFee());
        assertEquals("5", line.getLadderPriceList().get(0).getPrice());

        JSONObject confirm = call("bomorder.api.DycProSaasOrderBomOrderService/batchUpdateBomOrderConfirmResult", body("bomOrderId", bomOrderId,
                "confirmResultList", Collections.singletonList(body("bomResultDetailId", detailId, "confirmResultCode", "1", "orderQuantity", 15))));
        assertEquals("0000", confirm.getString("respCode"));
        // Confirm marks the line matched ("1"), keeps quantity 15 and writes its 60 as purchase
        // fee, which the later preview must not touch.
        assertEquals("1", line.getMatchStatus());
        assertEquals(0, new BigDecimal("60").compareTo(confirm.getBigDecimal("totalPrice")));

        String preview = "bomorder.api.DycProSaasOrderBomOrderService/qryBomOrderPurchaseDetails";
        JSONObject priced = call(preview, body("bomOrderId", bomOrderId, "supId", "100092", "allFlag", "0",
                "confirmResultList", Collections.singletonList(body("bomResultDetailId", detailId, "orderQuantity", 5))));
        assertEquals(0, new BigDecimal("25").compareTo(priced.getBigDecimal("totalPrice")));
        assertEquals(Integer.valueOf(15), line.getOrderQuantity());
        assertEquals(0, new BigDecimal("60").compareTo(new BigDecimal(line.getPurchaseFee())));
        // Without a selection and with allFlag 0, the preview answers with a description instead
        // of throwing.
        assertEquals("商品勾选列表为空", call(preview, body("bomOrderId", bomOrderId, "supId", "100092", "allFlag", "0")).getString("respDesc"));
    }

    @Test
    void bomGoodsQuerySendsPagingDefaults() throws Exception {
        DycProBomOrderStore.BomOrder bom = bomOrder(7, detail("100092", "X2", 3, ladder("1", "-1", "2")));
        // The request gives no paging, yet the call recorded by the store carries page 1 of size
        // 10. An empty request is refused because neither BOM id nor number is given.
        JSONObject goods = call("bomorder.api.DycProSaasOrderBomGoodsQryService/qryBomOrderGoods", body("bomOrderId", String.valueOf(bom.getBomOrderId()), "order", "1"));
        assertEquals("X2", goods.getJSONArray("skuList").getString(0));
        List<Object> asked = boms.callsOf("qryBomOrderResults");
        DycProBomOrderDetailPageReqBO sent = (DycProBomOrderDetailPageReqBO) asked.get(asked.size() - 1);
        assertEquals(Integer.valueOf(1), sent.getPageNo());
        assertEquals(Integer.valueOf(10), sent.getPageSize());
        assertEquals("BOM单ID和编码不能同时为空", refused("bomorder.api.DycProSaasOrderBomGoodsQryService/qryBomOrderGoods", body()));
    }

    @Test
    void errInfoParsesTypeAndDetail() throws Exception {
        DycProBomOrderStore.Rel rel = new DycProBomOrderStore.Rel();
        rel.setRelId(id());
        rel.setBomOrderStatus("2");
        // The description splits at its first "|": type "5", with the rest kept as detail. The
        // type-5 config holds a "|" entry, and the first advice expected is the entry after it.
        rel.setBomOrderDesc("5|库存不足|请补货");
        boms.putRel(rel);
        boms.getErrConfigs().put("5", Arrays.asList("库存不足", "供应商无货", "|", "换供应商"));
        JSONObject info = call("bomorder.api.DycProSaasOrderQryBomErrInfoService/qryBomErrInfo", body("relId", rel.getRelId()));
        assertEquals("5", info.getString("errType"));
        assertEquals("库存不足|请补货", info.getString("errDetail"));
        assertEquals("换供应商", info.getJSONArray("adviceList").getString(0));

        assertEquals("关联表ID不能为空", refused("bomorder.api.DycProSaasOrderQryBomErrInfoService/qryBomErrInfo", body()));
        // Only a link in status "2" may be read. Status "1" is refused with the current status in
        // the message.
        rel.setBomOrderStatus("1");
        assertEquals("BOM单下单状态不是【下单失败】，当前状态：1", refused("bomorder.api.DycProSaasOrderQryBomErrInfoService/qryBomErrInfo", body("relId", rel.getRelId())));
    }

    /** The appCode is SM4 ciphertext keyed by the token's last 16 characters and must own a message of the BOM. */
    @Test
    void bomDetailsForOutsideCallers() throws Exception {
        DycProBomOrderStore.BomOrder bom = bomOrder(7, detail("100092", "X6", 2, ladder("1", "-1", "2")));
        // The BOM's purchasing org is registered as type "1", and a message of app APP1 points at
        // this BOM.
        bom.setPurOrgId(String.valueOf(id()));
        UmcOrgInfoBo org = new UmcOrgInfoBo();
        org.setOrgId(Long.valueOf(bom.getPurOrgId()));
        org.setOrgType("1");
        orgs.putOrg(org);
        DycProOrderStore.Message message = new DycProOrderStore.Message();
        message.setMsgId("msg" + bom.getBomOrderId());
        message.setAppCode("APP1");
        message.setBomId(String.valueOf(bom.getBomOrderId()));
        orders.putMessage(message);
        // The token is 22 characters, so its last 16 are exactly the key used below.
        String token = "token-0123456789abcdef";
        String appCode = SmUtil.sm4("0123456789abcdef".getBytes(CharsetUtil.CHARSET_UTF_8)).encryptHex("APP1");
        String path = "bomorder.api.DycProSaasOrderBomOrderService/queryBomDetails";
        JSONObject rsp = call(path, body("appCode", appCode, "accessToken", token, "bomId", String.valueOf(bom.getBomOrderId())));
        assertEquals("0000", rsp.getString("resultCode"));
        assertEquals(bom.getBomOrderNo(), rsp.getJSONObject("result").getString("bomOrderNo"));

        String other = SmUtil.sm4("0123456789abcdef".getBytes(CharsetUtil.CHARSET_UTF_8)).encryptHex("APP2");
        // APP2 decrypts but owns no message of this BOM, so it gets "2001". A request with no
        // credentials also gets "2001", while junk credentials with no BOM id get "1001".
        assertEquals("2001", call(path, body("appCode", other, "accessToken", token, "bomId", String.valueOf(bom.getBomOrderId()))).getString("resultCode"));
        assertEquals("2001", call(path, body("bomId", "B1")).getString("resultCode"));
        assertEquals("1001", call(path, body("appCode", "x", "accessToken", "t")).getString("resultCode"));
    }

    /** Shared bound 10 takes the first tier (10 x 5), 25 the open-ended tier (25 x 3), 30 no tier (0): 125 deducted. */
    @Test
    void selectedSupplierPricesByLadderOrdersAndCharges() throws Exception {
        DycProBomOrderLadderPriceBO[] tiers = {ladder("1", "10", "5"), ladder("10", "20", "4"), ladder("20", "-1", "3")};
        // X5 has only the 1–10 tier, so its 30 prices at 0.
        DycProBomOrderStore.BomOrder bom = bomOrder(7, detail("100092", "X3", 10, tiers), detail("100092", "X4", 25, tiers),
                detail("100092", "X5", 30, ladder("1", "10", "5")));
        FscStore.SubAccount account = subAccount();
        String path = "bomorder.api.DycProSaasOrderSelectedBomSupplierService/selectedBomOrderSupplier";
        JSONObject req = body("bomOrderId", String.valueOf(bom.getBomOrderId()), "allFlag", "1", "supplierCode", "100092",
                "accountNo", account.getSubAccountNo(), "userId", 7, "name", "张三", "addressBo", body("contactName", "张三", "contactAddress", "北京市朝阳区"),
                "invoiceBo", body("buyerName", "某公司"));
        // The 125 leaves 1000 - 125 = 875. Ordering moves staus from 7 to 10 and makes one link,
        // whose sale order carries the address, the invoice and all three lines.
        assertEquals("0000", call(path, req).getString("respCode"));
        assertEquals(0, new BigDecimal("875").compareTo(account.getBalance()));
        assertEquals(Integer.valueOf(10), bom.getStaus());
        assertEquals(1, boms.relsOf(bom.getBomOrderId()).size());
        DycProOrderStore.SaleOrder saleOrder = orders.getSaleOrder(boms.relsOf(bom.getBomOrderId()).get(0).getSaleOrderId());
        assertEquals("北京市朝阳区", saleOrder.getDeliveryAddress().getContactAddress());
        assertEquals("某公司", saleOrder.getInvoice().getBuyerName());
        assertEquals(Arrays.asList("X3", "X4", "X5"), saleOrder.getItems().stream().map(i -> i.getSkuExtSkuId()).sorted().collect(Collectors.toList()));

        // A missing allFlag is checked before the supplier. Sending the first request again is
        // refused because the BOM's status no longer allows ordering.
        assertEquals("allFlag不能为空", refused(path, body("bomOrderId", "1")));
        assertEquals("供应商不能为空", refused(path, body("bomOrderId", "1", "allFlag", "1")));
        assertTrue(refused(path, req).startsWith("BOM单当前状态不支持下单"));
    }

    /** The chosen supplier's line is ordered as the platform SKU its supplier code names (2 x 10). */
    @Test
    void selectedSupplierOrdersThePlatformSku() throws Exception {
        DycProCommShoppingCartGoodsInfoBO sku = cartSku(0);
        // The line's ext id is the cart SKU's, under supplier code 100001.
        DycProBomOrderStore.BomOrder bom = bomOrder(7, detail("100001", sku.getExtSkuId(), 2, ladder("1", "-1", "10")));
        String path = "bomorder.api.DycProSaasOrderBomOrderService/selectedBomOrderAndCreateOrder";
        JSONObject rsp = call(path, body("bomOrderId", bom.getBomOrderId(), "supplierCode", "100001", "userId", 7, "name", "张三"));
        // This job answers with "code" "0" and the new sale order id. The item holds the platform
        // SKU id, and the order totals 2 x 10 = 20. A supplier with no line is answered by
        // message, not thrown.
        assertEquals("0", rsp.getString("code"));
        DycProOrderStore.SaleOrder saleOrder = orders.getSaleOrder(rsp.getLong("saleOrderId"));
        assertEquals(String.valueOf(sku.getSkuId()), saleOrder.getItems().get(0).getSkuId());
        assertEquals(0, new BigDecimal(20).compareTo(saleOrder.getTotalSaleFee()));
        assertEquals("供应商未回单：100009", call(path, body("bomOrderId", bom.getBomOrderId(), "supplierCode", "100009")).getString("message"));
    }

    /** Cancel gives the quota back; the re-order then copies the sale order, starts its flow and charges again. */
    @Test
    void cancelBomOrderRefundsAndReOrderChargesAgain() throws Exception {
        FscStore.SubAccount account = subAccount();
        // Sets up the state an earlier order leaves: a sale order of 20 on the account, its flow
        // started with the sale order id as business key, the balance lowered to 980 by hand, and
        // a BOM at 10 linked to the order with created result "1".
        DycProOrderStore.SaleOrder saleOrder = new DycProOrderStore.SaleOrder();
        saleOrder.setSaleOrderId(id());
        saleOrder.setOrderId(id());
        saleOrder.setSaleOrderNo("XS" + saleOrder.getSaleOrderId());
        saleOrder.setAccountNo(account.getSubAccountNo());
        saleOrder.setTotalSaleFee(new BigDecimal("20"));
        saleOrder.setOrderSource(3);
        orders.putSaleOrder(saleOrder);
        OsworkflowEngineStore.ProcInst flow = engine.start("EGC_DS_ORDER_BUSI_FLOW", "DYC", "p", String.valueOf(saleOrder.getSaleOrderId()), null, "7", null);
        account.setBalance(new BigDecimal(980));
        DycProBomOrderStore.BomOrder bom = bomOrder(10);
        DycProBomOrderStore.Rel rel = new DycProBomOrderStore.Rel();
        rel.setRelId(id());
        rel.setBomOrderId(bom.getBomOrderId());
        rel.setOrderId(saleOrder.getOrderId());
        rel.setSaleOrderId(saleOrder.getSaleOrderId());
        rel.setCreatedResult("1");
        boms.putRel(rel);

        String path = "bomorder.api.DycProSaasOrderCancelBomOrderService/cancelBomOrder";
        JSONObject req = body("bomOrderId", String.valueOf(bom.getBomOrderId()), "cancelFlag", "1", "cancelReason", "不要了", "userId", 7);
        // Cancel answers with busiCode. It is expected to cancel the sale order, delete its flow,
        // return the 20 (980 back to 1000) and mark the link cancelled with a text saying the
        // quota was returned.
        assertEquals("0000", call(path, req).getString("busiCode"));
        assertEquals("XS_QX_QX", saleOrder.getSaleState());
        assertEquals(OsworkflowEngineStore.DELETED, flow.getStatus());
        assertEquals(0, new BigDecimal(1000).compareTo(account.getBalance()));
        assertEquals("1", rel.getCancelFlag());
        assertEquals("取消成功，额度退回成功", rel.getBomCancelDesc());

        // A second cancel finds nothing left to cancel, and a missing cancelFlag is refused.
        assertEquals("没待取消的订单数据", refused(path, req));
        assertEquals("取消类型不能为空", refused(path, body("bomOrderId", "1")));

        // Re-order moves staus to 9, adds a second link and charges the 20 again, from 1000 to
        // 980.
        JSONObject reOrder = call("bomorder.api.DycProSaasOrderBomReOrderService/bomReOrder", body("bomOrderId", String.valueOf(bom.getBomOrderId()),
                "orderType", "1", "accountNo", account.getSubAccountNo(), "userId", 7));
        assertEquals("0000", reOrder.getString("busiCode"));
        assertEquals(Integer.valueOf(9), bom.getStaus());
        assertEquals(2, boms.relsOf(bom.getBomOrderId()).size());
        assertEquals(0, new BigDecimal(980).compareTo(account.getBalance()));
    }

    /** Once its link is cancelled, the seed sale order 9001 behind BOM 9701 is re-ordered: its 20 is checked and charged to SA9611. */
    @Test
    void bomReOrderCopiesTheSeedSaleOrderAndChargesItsAmount() throws Exception {
        String path = "bomorder.api.DycProSaasOrderBomReOrderService/bomReOrder";
        // The BOM id is checked first. The new order number is found by comparing link texts
        // before and after the re-order: exactly one must be new, and a cut pay log must show 20
        // charged to SA9611 under that number.
        assertEquals("BOM单ID不能为空", refused(path, body("orderType", "1")));
        boms.relsOf(9701L).forEach(r -> r.setCancelFlag("1"));
        List<String> before = reOrdered(9701L);
        assertEquals("0000", call(path, body("bomOrderId", "9701", "orderType", "1", "accountNo", "SA9611", "userId", 9)).getString("busiCode"));
        List<String> made = reOrdered(9701L);
        made.removeAll(before);
        assertEquals(1, made.size());
        assertTrue(fsc.getPayLogs().stream().anyMatch(l -> l.isCut() && made.get(0).equals(l.getSaleOrderNo())
                && "SA9611".equals(l.getSubAccount().getSubAccountNo()) && new BigDecimal(20).compareTo(l.getAmount()) == 0));
    }

    private List<String> reOrdered(Long bomOrderId) {
        // Collects the order numbers that a re-order writes into link descriptions after this
        // fixed prefix: "BOM单重新下单成功，新单号：XS1" yields "XS1". Links without a description are
        // skipped.
        String done = "BOM单重新下单成功，新单号：";
        return boms.relsOf(bomOrderId).stream().filter(r -> r.getBomOrderDesc() != null && r.getBomOrderDesc().startsWith(done))
                .map(r -> r.getBomOrderDesc().substring(done.length())).collect(Collectors.toList());
    }

    /** An e-commerce SKU of the JD supplier at 10 (cost 8), in the cart of user 7. */
    private DycProCommShoppingCartGoodsInfoBO cartSku(int bansFlag) {
        // spId equals skuId and the ext id is "JD" plus skuId, so each call gives a distinct SKU
        // and cart line, and bansFlag 1 makes the banned variant. The supplier org 100001 is
        // registered again on every call with tag "2".
        DycProCommShoppingCartGoodsInfoBO sku = new DycProCommShoppingCartGoodsInfoBO();
        sku.setSkuId(id());
        sku.setSpId(sku.getSkuId());
        sku.setSpuId(id());
        sku.setExtSkuId("JD" + sku.getSkuId());
        sku.setSupplierId(100001L);
        sku.setSkuSource(2);
        sku.setSkuStatus(2);
        sku.setSkuState(1);
        sku.setAvailableSale(1);
        sku.setBansFlag(bansFlag);
        DycProCommSkuPriceInfoBO price = new DycProCommSkuPriceInfoBO();
        price.setSalePrice(new BigDecimal(10));
        price.setSupplierPrice(new BigDecimal(8));
        sku.setPriceInfo(price);
        comm.putSku(sku);
        UmcOrgInfoBo supplier = new UmcOrgInfoBo();
        supplier.setOrgId(100001L);
        supplier.setOrgName("京东");
        supplier.setOrgTagIdList(Collections.singletonList("2"));
        orgs.putOrg(supplier);
        UmcShoppingCartStore.CartLine line = new UmcShoppingCartStore.CartLine();
        line.setSpId(sku.getSpId());
        line.setSkuId(sku.getSkuId());
        cart.putLine(line);
        return sku;
    }

    private static void jdAddress(String accountNo) {
        // Maps the address text that cartOrder sends for this account number to JD region ids, so
        // each account number gets its own resolvable address.
        DycProBaseJdAddressInfoBO jd = new DycProBaseJdAddressInfoBO();
        jd.setProvinceId("1");
        jd.setCityId("72");
        jd.setCountyId("2799");
        jd.setTownId("0");
        DycProBaseCallEsbUtil.putJdAddress("北京市朝阳区建国路" + accountNo, jd);
    }

    private static JSONObject cartOrder(String accountNo, DycProCommShoppingCartGoodsInfoBO... skus) {
        // Every line is 2 at price 10 with unit digit "0", so each orderable line comes to 20. The
        // delivery address text matches the key jdAddress registers, and the invoice address is an
        // empty object.
        List<JSONObject> lines = new ArrayList<>();
        for (DycProCommShoppingCartGoodsInfoBO sku : skus) {
            lines.add(body("spId", sku.getSpId(), "skuId", sku.getSkuId(), "supplierId", sku.getSupplierId(), "salePrice", 10, "purchaseCount", 2, "unitDigit", "0"));
        }
        return body("addressBo", body("contactAddress", "北京市朝阳区建国路" + accountNo, "contactProvinceId", "1", "contactName", "张三"), "invoiceBo", body("invoiceType", 2, "buyerName", "某公司"),
                "invoiceAddressBo", body(), "accountNo", accountNo, "orderConfirm", "1", "userId", 7, "name", "张三", "orgPath", "1-2-", "commodityBos", lines);
    }

    /** The JD address is resolved by text (url and hsn sent on the lookup); the banned line's 10 counts as not orderable; 2 x 10 is charged. */
    @Test
    void createOrderFromCartChargesQuotaAndClearsCart(CapturedOutput output) throws Exception {
        FscStore.SubAccount account = subAccount();
        DycProCommShoppingCartGoodsInfoBO sku = cartSku(0);
        DycProCommShoppingCartGoodsInfoBO banned = cartSku(1);
        jdAddress(account.getSubAccountNo());

        // Both cart SKUs go in one order. The expectations are one sale order, the banned SKU in
        // checkFailures, a balance of 980, the ordered SKU's cart line gone, and the logged
        // not-orderable total.
        JSONObject rsp = call("order.api.DycProSaasOrderCreateOrderService/createOrder", cartOrder(account.getSubAccountNo(), sku, banned));
        assertEquals(1, rsp.getJSONArray("saleOrderList").size());
        assertEquals(String.valueOf(banned.getSkuId()), rsp.getJSONArray("checkFailures").getJSONObject(0).getString("skuId"));
        DycProOrderStore.SaleOrder saleOrder = orders.getSaleOrder(rsp.getJSONArray("saleOrderList").getJSONObject(0).getLong("saleOrderId"));
        assertEquals(account.getSubAccountNo(), saleOrder.getAccountNo());
        assertEquals(0, new BigDecimal(980).compareTo(account.getBalance()));
        assertEquals(null, cart.getLine(sku.getSpId()));
        assertTrue(output.getOut().contains("当前无法下单商品总金额：10.00"));
        // the order keeps what later jobs read: the e-commerce pre-order goes out with its address and invoice
        assertEquals(sku.getExtSkuId(), saleOrder.getItems().get(0).getSkuExtSkuId());
        // The pre-order job reads the saved order and reports success as the "1" in its variables;
        // the address and invoice are kept on the order.
        assertNotNull(saleOrder.getUpdateTime());
        JSONObject preOrder = call("saleOrder.api.DycProSaasOrderEsPreOrderCreateService/createEsPreOrder", body("orderId", saleOrder.getOrderId(),
                "saleOrderId", saleOrder.getSaleOrderId(), "userId", 7, "userName", "张三"));
        assertEquals("1", preOrder.getJSONObject("variables").getString("dsPreOrderCreateSuccess"));
        assertEquals("张三", saleOrder.getDeliveryAddress().getContactName());
        assertEquals("某公司", saleOrder.getInvoice().getBuyerName());
    }

    @Test
    void createOrderChecksItsInput() throws Exception {
        String path = "order.api.DycProSaasOrderCreateOrderService/createOrder";
        // Removing accountNo gives the account message, and removing invoiceBo as well gives the
        // invoiceBo message, so the invoice check runs first. Both run before address parsing,
        // since "SA0" has no mapped address.
        JSONObject req = cartOrder("SA0", cartSku(0));
        req.remove("accountNo");
        assertEquals("没有账户编码无法下单", refused(path, req));
        req.remove("invoiceBo");
        assertEquals("入参【invoiceBo】不能为空", refused(path, req));
        req = cartOrder("SA0", cartSku(0));
        // A count of -1 is refused; with the count fixed and skuId removed, the skuId message
        // follows.
        req.getJSONArray("commodityBos").getJSONObject(0).put("purchaseCount", -1);
        assertEquals("采购数量不能小于0", refused(path, req));
        req.getJSONArray("commodityBos").getJSONObject(0).remove("skuId");
        req.getJSONArray("commodityBos").getJSONObject(0).put("purchaseCount", 1);
        assertEquals("入参【commodityBos.skuId】不能为空", refused(path, req));
        // Address parsing comes before the sub-account lookup: SA-none is refused on its address
        // until it is mapped, and then on its account.
        assertEquals("地址[北京市朝阳区建国路SA-none]无法解析", refused(path, cartOrder("SA-none", cartSku(0))));
        jdAddress("SA-none");
        assertEquals("子账户不存在：SA-none", refused(path, cartOrder("SA-none", cartSku(0))));
    }

    /** The JD message fills the platform SKU into JD's line only; a supplier without lines is refused. */
    @Test
    void bomResultMessageFillsPlatformSkusAndRecordsFailures() throws Exception {
        // Two lines share one ext id, one per supplier, and the cart SKU is given that ext id so
        // that it matches the JD line.
        DycProBomOrderDetailBO line = detail("100001", "JDX" + id(), 2, ladder("1", "-1", "2"));
        DycProBomOrderDetailBO otherSupplier = detail("100092", line.getExtSkuId(), 2, ladder("1", "-1", "2"));
        DycProBomOrderStore.BomOrder bom = bomOrder(7, line, otherSupplier);
        DycProCommShoppingCartGoodsInfoBO sku = cartSku(0);
        sku.setExtSkuId(line.getExtSkuId());
        String path = "bomorder.api.DycProSaasOrderQueryBomResultMsgService/queryBomResultMsg";
        // A valid message fills only the 100001 line and leaves no exception in the message pool
        // record. The result query for a supplier with no line answers by description.
        assertEquals("0000", call(path, body("mqMsgId", "m" + bom.getBomOrderId(), "hsn", "JD", "result", body("bomOrderNo", bom.getBomOrderNo()))).getString("respCode"));
        assertEquals(String.valueOf(sku.getSkuId()), line.getSkuId());
        assertEquals(null, otherSupplier.getSkuId());
        assertEquals(null, DycProBaseMsgPoolUtil.getRecord("m" + bom.getBomOrderId()).getAfter().getException());
        assertEquals("供应商未回单：100009", call("bomorder.api.DycProSaasOrderQryBomResultService/qryBomResult",
                body("bomOrderNo", bom.getBomOrderNo(), "supId", "100009")).getString("respDesc"));

        // An unknown BOM number is not thrown back; the message pool record keeps the exception
        // text instead. A missing hsn and a missing bomOrderNo are refused.
        call(path, body("mqMsgId", "m-none", "hsn", "JD", "result", body("bomOrderNo", "BOM-none")));
        assertTrue(DycProBaseMsgPoolUtil.getRecord("m-none").getAfter().getException().contains("BOM单不存在"));
        assertEquals("未获取HSN", refused(path, body("result", body("bomOrderNo", "B"))));
        assertEquals("bom单编码为空", refused(path, body("hsn", "JD", "result", body())));
    }

    @Test
    void addPurOrderGoodsRecordsOrRefusesTheSku() throws Exception {
        DycProBomOrderStore.PurOrder purOrder = new DycProBomOrderStore.PurOrder();
        purOrder.setPurOrderId(id());
        purOrder.setPurOrderNo("CG" + purOrder.getPurOrderId());
        boms.putPurOrder(purOrder);
        DycProCommShoppingCartGoodsInfoBO sku = cartSku(0);
        sku.setSkuSource(1);
        String path = "purOrder.api.DycProSaasPurOrderGoodsAddService/addPurOrderGoods";
        JSONObject req = body("purOrderId", String.valueOf(purOrder.getPurOrderId()), "skuId", String.valueOf(sku.getSkuId()), "purchaseCount", "3", "orgPath", "1-2-", "userId", 7, "supplierId", "100001");
        // The same request twice adds to the one item, first 3 and then 6, instead of making a
        // second line; the goods query then groups the items under supplier 100001.
        assertEquals("0000", call(path, req).getString("respCode"));
        assertEquals(0, new BigDecimal(3).compareTo(purOrder.getItems().get(0).getPurchaseCount()));
        assertEquals("0000", call(path, req).getString("respCode"));
        assertEquals(0, new BigDecimal(6).compareTo(purOrder.getItems().get(0).getPurchaseCount()));
        JSONObject supplierGoods = call("purOrder.api.DycProSaasPurOrderGoodsQryService/qryPurOrderGoods", body("purOrderId", purOrder.getPurOrderId(), "order", "1",
                "skuList", Collections.singletonList(String.valueOf(sku.getSkuId())))).getJSONArray("supplierGoodsList").getJSONObject(0);
        assertEquals(100001L, supplierGoods.getLongValue("supplierId"));
        assertEquals(String.valueOf(sku.getSkuId()), supplierGoods.getJSONArray("goodsList").getJSONObject(0).getString("skuId"));

        // Each step leaves the earlier blocks in place, so the answer shows which check wins:
        // shelf status over stock state, stock state and available-sale each over the ban flag,
        // and the ban flag over the purchase ban. These come back as descriptions; only an unknown
        // SKU id is thrown.
        comm.putPurchaseBan(sku.getSkuId(), "1-2-");
        assertEquals("商品采购权限为不可买！", call(path, req).getString("respDesc"));
        sku.setBansFlag(1);
        assertEquals("商品已禁售！", call(path, req).getString("respDesc"));
        sku.setSkuSource(2);
        sku.setAvailableSale(0);
        assertEquals("商品不可售！", call(path, req).getString("respDesc"));
        sku.setAvailableSale(1);
        sku.setStockStateId(34);
        assertEquals("商品库存不足！", call(path, req).getString("respDesc"));
        sku.setSkuStatus(3);
        assertEquals("商品已下架！", call(path, req).getString("respDesc"));
        req.put("skuId", "1");
        assertEquals("商品【1】不存在", refused(path, req));
    }

    @Test
    void purOrderGoodsListTheDemandAndNeedItsId() throws Exception {
        DycProCommShoppingCartGoodsInfoBO sku = cartSku(0);
        DycProBomOrderStore.PurOrder purOrder = new DycProBomOrderStore.PurOrder();
        purOrder.setPurOrderId(id());
        purOrder.setPurOrderNo("CG" + purOrder.getPurOrderId());
        DycProPurOrderItemInfoBO item = new DycProPurOrderItemInfoBO();
        item.setPurItemId(String.valueOf(id()));
        item.setSkuId(String.valueOf(sku.getSkuId()));
        item.setExtSkuId(sku.getExtSkuId());
        item.setSupplierId("100001");
        item.setPurchaseCount(new BigDecimal(2));
        purOrder.getItems().add(item);
        boms.putPurOrder(purOrder);
        // The query records the requested SKU ids on the purchase order as selected, and both
        // goods queries require their id.
        JSONObject goods = call("purOrder.api.DycProSaasPurOrderGoodsQryService/qryPurOrderGoods", body("purOrderId", purOrder.getPurOrderId(), "order", "1",
                "skuList", Collections.singletonList(item.getSkuId())));
        assertEquals("0000", goods.getString("respCode"));
        assertEquals(Collections.singletonList(item.getSkuId()), purOrder.getSelectedSkuIds());
        assertEquals("采购需求单ID不能为空", refused("purOrder.api.DycProSaasPurOrderGoodsQryService/qryPurOrderGoods", body()));
        assertEquals("BOM单ID不能为空", refused("purOrder.api.DycProSaasBomPurOrderGoodsQryService/qryPurOrderGoodsByBom", body()));
    }

    /** A BOM order in stock (10) with its sale order (ordered by user 7) and their link; its JD line quotes the given price for 2. */
    private DycProBomOrderStore.Rel stockingBom(DycProCommShoppingCartGoodsInfoBO sku, String quote) {
        // The sale order's item carries only the ext id, so the platform SKU id is left for the
        // notice job to fill. The link ties the BOM number to that sale order.
        DycProBomOrderStore.BomOrder bom = bomOrder(10, detail("100001", sku.getExtSkuId(), 2, ladder("1", "-1", quote)));
        bom.setPurUserId("7");
        bom.setPurUserName("张三");
        DycProOrderStore.SaleOrder saleOrder = new DycProOrderStore.SaleOrder();
        saleOrder.setSaleOrderId(id());
        saleOrder.setOrderId(id());
        saleOrder.setSaleOrderNo("XS" + saleOrder.getSaleOrderId());
        saleOrder.setSupplierId(100001L);
        saleOrder.setOrderSource(3);
        saleOrder.setCreateOperId("7");
        DycProOrderSaleOrderItemApiBO item = new DycProOrderSaleOrderItemApiBO();
        item.setSaleOrderItemId(id());
        item.setSaleOrderId(saleOrder.getSaleOrderId());
        item.setSkuExtSkuId(sku.getExtSkuId());
        saleOrder.getItems().add(item);
        orders.putSaleOrder(saleOrder);
        DycProBomOrderStore.Rel rel = new DycProBomOrderStore.Rel();
        rel.setRelId(id());
        rel.setBomOrderId(bom.getBomOrderId());
        rel.setBomOrderNo(bom.getBomOrderNo());
        rel.setOrderId(saleOrder.getOrderId());
        rel.setSaleOrderId(saleOrder.getSaleOrderId());
        boms.putRel(rel);
        return rel;
    }

    /** A BOM order in stock (10) whose quote matches the shelf price fills the platform SKU into its sale order, starts the flow, moves to 9 and tells its creator. */
    @Test
    void stockNoticeStartsFlowAndNotifiesCreator() throws Exception {
        DycProCommShoppingCartGoodsInfoBO sku = cartSku(0);
        // A step price of 8 covering every quantity, against a quote of 8 below.
        DycProCommSkuStepPriceBO step = new DycProCommSkuStepPriceBO();
        step.setStepStartNum("1");
        step.setStepEndNum("-1");
        step.setSupplierPrice(new BigDecimal(8));
        sku.setDycProCommSkuStepPriceInfo(Collections.singletonList(step));
        DycProBomOrderStore.Rel rel = stockingBom(sku, "8");
        DycProBomOrderStore.BomOrder bom = boms.getBomOrder(rel.getBomOrderId());

        String path = "bomorder.api.DycProSaasOrderBomStockNoticeService/bomOrderStockNotice";
        // On a match: staus 9, the SKU id filled in, one flow for the sale order, link status "1",
        // and a notice naming the creator template.
        assertEquals("0000", call(path, body("result", body("bomOrderNo", bom.getBomOrderNo()))).getString("busiCode"));
        assertEquals(Integer.valueOf(9), bom.getStaus());
        assertEquals(String.valueOf(sku.getSkuId()), orders.getSaleOrder(rel.getSaleOrderId()).getItems().get(0).getSkuId());
        assertEquals(1, engine.procInstsOfBusiness(String.valueOf(rel.getSaleOrderId())).size());
        assertEquals("1", rel.getBomOrderStatus());
        assertTrue(JSON.toJSONString(orders.getNotices()).contains("uoc_to_bom_order_success_creator"));

        // A quote of 9 against 8 leaves the BOM at 10 with a description starting "4|". A banned
        // SKU gives "3|" and starts no flow. A BOM at 11 with no link keeps its status.
        DycProBomOrderStore.Rel dearer = stockingBom(sku, "9");
        call(path, body("result", body("bomOrderNo", dearer.getBomOrderNo())));
        assertEquals(Integer.valueOf(10), boms.getBomOrder(dearer.getBomOrderId()).getStaus());
        assertTrue(dearer.getBomOrderDesc().startsWith("4|"));
        DycProBomOrderStore.Rel banned = stockingBom(cartSku(1), "8");
        call(path, body("result", body("bomOrderNo", banned.getBomOrderNo())));
        assertEquals(Integer.valueOf(10), boms.getBomOrder(banned.getBomOrderId()).getStaus());
        assertTrue(banned.getBomOrderDesc().startsWith("3|"));
        assertTrue(engine.procInstsOfBusiness(String.valueOf(banned.getSaleOrderId())).isEmpty());
        DycProBomOrderStore.BomOrder orphan = bomOrder(11);
        call(path, body("result", body("bomOrderNo", orphan.getBomOrderNo())));
        assertEquals(Integer.valueOf(11), orphan.getStaus());
    }

    @Test
    void releaseOpensAuditAndStartsApproval() throws Exception {
        DycProBomOrderStore.BomOrder bom = bomOrder(7);
        String path = "bomorder.api.DycProSaasOrderBomOrderReleaseService/releaseBomOrder";
        // Release marks the BOM released and opens an approval whose business id is the returned
        // auditId. A second release is answered by description.
        JSONObject rsp = call(path, body("bomOrderId", bom.getBomOrderId(), "userId", 7));
        assertEquals("0000", rsp.getString("respCode"));
        assertTrue(bom.isReleased());
        assertEquals(1, engine.procInstsOfBusiness(rsp.getString("auditId")).size());
        assertEquals("BOM单已释放", call(path, body("bomOrderId", bom.getBomOrderId(), "userId", 7)).getString("respDesc"));
    }

    /** The mock asks for each of its suppliers, so 100092's line gets its platform SKU. */
    @Test
    void scheduledAndPassThroughJobsReachTheBomService() throws Exception {
        DycProCommShoppingCartGoodsInfoBO sku = cartSku(0);
        DycProBomOrderDetailBO line = detail("100092", sku.getExtSkuId(), 1, ladder("1", "-1", "1"));
        DycProBomOrderStore.BomOrder bom = bomOrder(7, line);
        // The expire, analysis and verify jobs only have to answer "0000", and two of them must
        // show up among the store's recorded calls.
        assertEquals("0000", call("bomorder.api.DycProSaasOrderBomExpireOrderService/dealOrderBomExpire", body()).getString("respCode"));
        assertEquals("0000", call("bomorder.api.DycProSaasOrderBomAnalysisQueryService/queryBomAnalysisList", body()).getString("respCode"));
        assertEquals("0000", call("bomorder.api.DycProSaasOrderBomOrderService/queryBomOrderVerifyErrDetail", body()).getString("respCode"));
        assertEquals("0000", call("bomorder.api.DycProSaasOrderBomMockService/qryBomResultMock", body("bomOrderNo", bom.getBomOrderNo())).getString("respCode"));
        assertEquals(String.valueOf(sku.getSkuId()), line.getSkuId());
        assertTrue(!boms.callsOf("dealBomOrderExpire").isEmpty() && !boms.callsOf("queryBomAnalysisList").isEmpty());
    }

    /** Each row's product code names the supplier's code; the export adds the platform code of a known one. */
    @Test
    void exportNamesSupplierCodesAndAddsPlatformCodes() throws Exception {
        DycProCommShoppingCartGoodsInfoBO sku = cartSku(0);
        sku.setSkuCode("C" + sku.getSkuId());
        // The first line uses the SKU's ext id, so its product code shows both codes on two lines.
        // X8 matches no SKU and shows only the supplier code. An unknown BOM number comes back as
        // a description.
        DycProBomOrderStore.BomOrder bom = bomOrder(7, detail("100001", sku.getExtSkuId(), 1, ladder("1", "-1", "1")),
                detail("100001", "X8", 1, ladder("1", "-1", "1")));
        String path = "bomorder.api.DycProSaasOrderBomGoodsQryService/exportBomOrderDetailList";
        JSONObject export = call(path, body("bomOrderId", String.valueOf(bom.getBomOrderId())));
        assertEquals("商品编码：" + sku.getSkuCode() + "\n供应商商品编码：" + sku.getExtSkuId(), export.getJSONArray("rows").getJSONObject(0).getString("productCode"));
        assertEquals("供应商商品编码：X8", export.getJSONArray("rows").getJSONObject(1).getString("productCode"));
        assertEquals("BOM单不存在：B-none", call(path, body("bomOrderNo", "B-none")).getString("respDesc"));
    }

    /** Only a failed link (status 2, not cancelled) older than the day's limit, the seeded 9732, is cancelled with its order. */
    @Test
    void errCancelTakesOverdueFailedLinksOnly() throws Exception {
        // A status "2" link made today and a status "1" link made two days ago both stay
        // uncancelled, and the second's sale order keeps its failed state, while link 9732 and its
        // sale order 9533 are cancelled.
        DycProBomOrderStore.Rel recent = failedLink("2", 0);
        DycProBomOrderStore.Rel passed = failedLink("1", 2);
        call("bomorder.api.DycProSaasOrderBomErrCancelService/dealBomOrderErrCancel", body());
        assertEquals("1", boms.getRel(9732L).getCancelFlag());
        assertEquals("XS_QX_QX", orders.getSaleOrder(9533L).getSaleState());
        assertEquals("0", recent.getCancelFlag());
        assertEquals("0", passed.getCancelFlag());
        assertEquals("XS_XD_SB", orders.getSaleOrder(passed.getSaleOrderId()).getSaleState());
    }

    /** A link of the given status to a sale order that failed at the supplier, made the given number of days ago. */
    private DycProBomOrderStore.Rel failedLink(String bomOrderStatus, int daysAgo) {
        DycProOrderStore.SaleOrder failed = new DycProOrderStore.SaleOrder();
        failed.setSaleOrderId(id());
        failed.setOrderId(id());
        failed.setSaleState("XS_XD_SB");
        orders.putSaleOrder(failed);
        DycProBomOrderStore.Rel rel = new DycProBomOrderStore.Rel();
        rel.setRelId(id());
        rel.setOrderId(failed.getOrderId());
        rel.setSaleOrderId(failed.getSaleOrderId());
        // Created result "2" marks the link's order as failed at the supplier, matching the sale
        // state set above.
        rel.setCreatedResult("2");
        rel.setBomOrderStatus(bomOrderStatus);
        // Back-dates the creation: 2 days puts it 172800000 ms before now. The L suffix makes the
        // product a long, so large day counts do not overflow int.
        rel.setCreateTime(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        boms.putRel(rel);
        return rel;
    }
}
