/*
 * Turns a purchase request into sale orders. It gathers the lines to buy from one of three
 * sources: a BOM order, a purchase-requirement order, or the cart or agreement items listed in the
 * request. Each line is priced and checked against the goods or agreement service, and rejected
 * lines go into one checkFailures list shared by every step. All methods work on one
 * DycProSaasOrderCreateOrderContextBO that earlier steps fill and later steps read: pricing sets
 * commodityInfos, agreementInfos and totalUnOrderPrice, the lookups set supplierBos and
 * professionalDetailBO, and order creation sets createOrderResult. After the order exists it
 * starts workflows, clears the cart, deducts credit under a per-account lock and records sales
 * volume, so the call order in createOrder must be kept.
 */
package com.zenronix.dycpro.saas.order.order.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.base.exception.BaseBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.base.util.BigDecimalUtil;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtil;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseJdAddressCheckReqBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseJdAddressCheckRspBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseJdAddressQryReqBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseJdAddressQryRspBO;
import com.zenronix.dyc.pro.dmc.service.agreement.api.DycProAgrDetailQryApiService;
import com.zenronix.dyc.pro.dmc.service.agreement.api.DycProAgrItemListQryApiService;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDetailQryApiReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDetailQryApiRspBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiRspBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyReqBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyRspBO;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.api.DycProCommPurchaseAuthByBuyService;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommAgrScopeJudgeQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommShoppingCartGoodsQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuStepPriceBO;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomGoodsItemBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderGoodsRspBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.api.DycEgcNoticeMessageService;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReceiveReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderService;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderItemInfoBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsListReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsListRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCreateOrderServiceService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderAccessoryApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqAddressBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqAgrInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqCommodityBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqInvoiceBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqProfessionalBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqSupplierInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceRspSaleOrderBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.UocOrderSpuSnapshotBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.api.FscCheckSubAccountService;
import com.zenronix.dyc.pro.fsc.service.subaccount.api.FscChngSubAccountService;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscCheckSubAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscChngSubAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscChngSubAccountRspBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountRspBO;
import com.zenronix.dyc.umc.service.enterprise.UmcQrySupplierInfoListService;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcEnterpriseInfoBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQrySupplierInfoListReqBO;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQrySupplierInfoListRspBO;
import com.zenronix.dyc.umc.service.shoppingcart.UmcRemoveShoppingCartService;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UmcAddShoppingCartBo;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UmcRemoveShoppingCartReqBo;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UmcRemoveShoppingCartRspBo;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderTodoConstants;
import com.zenronix.dycpro.saas.order.order.api.DycProSaasOrderCreateOrderService;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderAgreementBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCommodityBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCommodityFillInBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCreateOrderContextBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCreateOrderReqBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCreateOrderRspBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCreateSaleOrderBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCreateSaleOrderItemBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderProfessionalDetailBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderSupplierInfoBO;
import com.zenronix.dycpro.saas.order.todo.api.DycProSaasOrderNoFlowTodoNoticeService;
import com.zenronix.dycpro.saas.order.todo.bo.DycProSaasOrderNoFlowTodoNoticeReqBO;
import com.zenronix.osworkflow.ability.OsworkflowStartProcAbilityService;
import com.zenronix.osworkflow.ability.bo.StartWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.StartWithInstanceRespBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.redisson.api.RLock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposes DycProSaasOrderCreateOrderService under a versioned group path. The only public methods
 * are createOrder and sendDone; every other method is a private step that reads or fills the
 * shared context object.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.order.api.DycProSaasOrderCreateOrderService")
public class DycProSaasOrderCreateOrderServiceImpl implements DycProSaasOrderCreateOrderService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderCreateOrderServiceImpl.class);
    /**
     * Used only to read the two supplier ids that decide whether the receiving address must be
     * validated through the ESB address services in queryAndVerifyJdAddressInfo.
     */
    @Autowired
    private Environment environment;

    /**
     * ESB endpoint for the first address call, which validates the province, city, county and town
     * ids already on the receiving address.
     */
    @Value("${call.esb.url.checkArea}")
    private String checkAreaUrl;

    /**
     * ESB endpoint for the second address call, which runs only when the region check fails. It
     * parses the free-text address into region ids that then overwrite those on the request's
     * address.
     */
    @Value("${call.esb.url.getJDAddressFromAddress}")
    private String getJDAddressFromAddress;

    /**
     * Purchase-permission lookup. A non-empty result list means some items are not allowed for the
     * buyer's org path, and checkBuyAuth refuses the whole order.
     */
    @Autowired
    private DycProCommPurchaseAuthByBuyService dycProCommPurchaseAuthByBuyService;

    /**
     * Batch query of agreement items, used only on the agreement branch, where isNoSupllier equals
     * 1.
     */
    @Autowired
    private DycProAgrItemListQryApiService dycProAgrItemListQryApiService;

    /**
     * Agreement detail query, called once per priced line that carries an agreement id, to build
     * the agreement records sent with the order.
     */
    @Autowired
    private DycProAgrDetailQryApiService dycProAgrDetailQryApiService;

    /**
     * Checks whether each agreement's application scope covers the buyer's org path and company
     * before any order is created.
     */
    @Autowired
    private DycProCommAgrScopeJudgeQryService dycProCommAgrScopeJudgeQryService;

    /**
     * Goods batch query returning status, ban flag, stock, area limits and prices. It serves the
     * cart, BOM and purchase-requirement branches.
     */
    @Autowired
    private DycProCommShoppingCartGoodsQryService dycProCommShoppingCartGoodsQryService;

    /**
     * The operating-center id, number and name are fixed from configuration, with defaults.
     * queryProfessionalInfo copies them into the professional section of every order, whatever the
     * request holds.
     */
    @Value("${uoc.proId:1}")
    private String proId;
    @Value("${uoc.proNo:bcm}")
    private String proNo;
    @Value("${uoc.proName:运营管理员1}")
    private String proName;

    /**
     * Supplier lookup that fills contextBO.supplierBos. A successful reply with no rows aborts the
     * order.
     */
    @Autowired
    private UmcQrySupplierInfoListService umcQrySupplierInfoListService;

    /**
     * Called with businessType 1 by volumeInventory to record sales volume after the order has
     * been created.
     */
    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;

    /**
     * Creates the order and its sale orders. It is also used afterwards to link the new order back
     * to the BOM or purchase-requirement order it came from.
     */
    @Autowired
    private DycProOrderCreateOrderServiceService dycProOrderCreateOrderServiceService;

    /**
     * Order source codes on the returned sale orders. startSaleOrderProcess maps source 3 to
     * agrSaleOrderProcessKey and source 2 to esSaleOrderProcessKey; any other source has no flow
     * key. createOrder starts the approval flow only when every sale order has source 3.
     */
    public static final Integer E_COMMERCE_IMPORT = 2;

    public static final Integer AGR_GENERATE = 3;

    /**
     * Workflow definition key used for sale orders whose source is 3.
     */
    @Value("${uoc.agrSaleOrderProcessKey:EGC_AGREEMENT_ORDER_BUSI_FLOW}")
    private String agrSaleOrderProcessKey;

    /**
     * Workflow definition key used for sale orders whose source is 2.
     */
    @Value("${uoc.estoreSaleOrderProcessKey:EGC_DS_ORDER_BUSI_FLOW}")
    private String esSaleOrderProcessKey;

    /**
     * Default approval process key. A non-blank processKey in the request overrides it in
     * startApproveProcess.
     */
    @Value("${uoc.auditProcessKey:EGC_ORDER_CREATE_AUDIT_FLOW}")
    private String auditProcessKey;

    /**
     * Starts one business workflow instance per sale order, by message.
     */
    @Autowired
    private OsworkflowStartProcAbilityService osworkflowStartProcAbilityService;

    /**
     * System code sent with both the workflow start and the approval start.
     */
    @Value("${process.sysCode:DYC}")
    private String SYS_CODE;

    /**
     * Passed into every sale order workflow as the auditObjType variable.
     */
    public final static Integer SALE = 2;

    /**
     * Removes ordered goods from the user's cart. Only cart orders reach this, never BOM or
     * purchase-requirement orders.
     */
    @Autowired
    private UmcRemoveShoppingCartService umcRemoveShoppingCartService;

    /**
     * Starts the approval project, which runs only when all sale orders come from agreements.
     */
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * Supplies the goods lines for BOM orders.
     */
    @Autowired
    private DycProBomOrderApiService dycProBomOrderApiService;

    /**
     * Supplies the selected goods lines for purchase-requirement orders.
     */
    @Autowired
    private DycProPurOrderService dycProPurOrderService;

    /**
     * Checks credit before the order is created. The later deduction per sale order goes through
     * fscChngSubAccountService.
     */
    @Autowired
    private FscCheckSubAccountService fscCheckSubAccountService;

    @Autowired
    private FscChngSubAccountService fscChngSubAccountService;
    /**
     * Its Redisson client provides the per-account lock that makes credit deductions run one at a
     * time.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * Sends the success message to the owner of the purchase-requirement order after an order is
     * placed from that source.
     */
    @Autowired
    private DycEgcNoticeMessageService dycEgcNoticeMessageService;

    /**
     * Marks the purchase-requirement to-do as done; see sendDone.
     */
    @Autowired
    private DycProSaasOrderNoFlowTodoNoticeService dycProSaasOrderNoFlowTodoNoticeService;

    @Override
    @PostMapping("createOrder")
    public DycProSaasOrderCreateOrderRspBO createOrder(@RequestBody DycProSaasOrderCreateOrderReqBO reqBO) {
        log.debug("下单接口入参：{}", JSON.toJSONString(reqBO));
        // Validation runs on the raw request before anything is copied. A missing address,
        // invoice, invoice address or account number therefore fails before any remote call is
        // made.
        verifyParam(reqBO);
        // The context is a separate object graph built by a JSON round trip, so later steps can
        // set fields on it without changing reqBO. Only properties with matching names carry over
        // from the request.
        DycProSaasOrderCreateOrderContextBO contextBO = JSONObject.parseObject(JSON.toJSONString(reqBO), DycProSaasOrderCreateOrderContextBO.class);
        // Cart cleanup and the back-link to the source document exclude each other. This flag
        // stays true only on the cart or agreement branch; the BOM and purchase-requirement
        // branches clear it, which both skips deleteShopCartGoods and triggers updateBomPurOrder
        // later.
        boolean delCart = true;
        // Collects lines that cannot be ordered. Every pricing step appends here, and the list
        // goes back to the caller either alone, when the order is stopped, or next to the created
        // order.
        List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures = new ArrayList<>();
        String bomPreOrderFlag = reqBO.getBomPreOrderFlag();
        DycProOrderCreateOrderServiceReqBO updateBomPurBO = new DycProOrderCreateOrderServiceReqBO();
        // A BOM order id takes precedence. When both a BOM id and a purchase-requirement id are
        // sent, the purchase-requirement branch never runs.
        if (StringUtils.isNotBlank(reqBO.getBomOrderId())) {
            delCart = false;
            // On a BOM order, any collected failure becomes an exception in packageBomErr. A BOM
            // order is therefore never answered with only checkFailures.
            packageBomOrderCommodityInfo(contextBO, checkFailures, bomPreOrderFlag);
            packageBomErr(checkFailures);
            updateBomPurBO.setBomOrderId(reqBO.getBomOrderId());
        } else if (StringUtils.isNotBlank(reqBO.getPurOrderId())) {
            delCart = false;
            // The purchase-requirement branch turns failures into an exception only when the
            // requirement order is linked to a BOM order number. Otherwise its failures go back to
            // the caller the same way as cart failures.
            String bomOrderNo = packagePurOrderCommodityInfo(contextBO, checkFailures);
            if (StringUtils.isNotBlank(bomOrderNo)) {
                packageBomErr(checkFailures);
            }
            updateBomPurBO.setPurOrderId(reqBO.getPurOrderId());
        } else {
            // Cart or agreement items listed in the request. This is the only branch that prices
            // lines from the request's own commodityBos.
            batchQuerySkuAndAgreementInfo(contextBO, checkFailures);
        }
        // BOM pre-orders ("1") skip address validation. Every other order validates here, before
        // the failure check, so an address problem aborts even when some lines also failed.
        if (!"1".equals(bomPreOrderFlag)) {
            queryAndVerifyJdAddressInfo(contextBO);
        }
        DycProSaasOrderCreateOrderRspBO rspBO = new DycProSaasOrderCreateOrderRspBO();
        // orderConfirm "1" means the caller accepts dropping the failing lines, and the order
        // continues with the rest. Any other value stops at the first failure and returns only
        // checkFailures, with no order created and no credit touched.
        if (!"1".equals(reqBO.getOrderConfirm())) {
            if (checkFailures.size() > 0) {
                rspBO.setCheckFailures(checkFailures);
                return rspBO;
            }
        }
        // Normally the purchase total is computed and the credit is checked here. A BOM pre-order
        // instead takes the total as given from bomTotalPurchaseFee and skips the credit check
        // entirely.
        BigDecimal totalPurchaseFee = null;
        if (!"1".equals(bomPreOrderFlag)) {
            totalPurchaseFee = checkAccount(contextBO);
        } else {
            totalPurchaseFee = reqBO.getBomTotalPurchaseFee();
        }
        // 1、专业信息
        queryProfessionalInfo(contextBO);
        //2、查询供应商信息
        querySupplierInfo(contextBO);
        if (null != reqBO.getIsNoSupllier() && 0 == reqBO.getIsNoSupllier()) {
        }
        // 3、调用销售单创建
        createSaleOrder(contextBO, totalPurchaseFee, bomPreOrderFlag);
        DycProOrderCreateOrderServiceRspBO createOrderResult = contextBO.getCreateOrderResult();
        // BOM pre-orders create the order without starting any workflow or approval.
        if (!"1".equals(bomPreOrderFlag)) {
            // 4、启动销售单下单流程
            startSaleOrderProcess(contextBO);
            //此处判断订单来源是否都为协议订单，都为协议订单时,启动审批流程
            Boolean isAllAgr = createOrderResult.getSaleOrderList().stream().allMatch(bo -> 3 == bo.getOrderSource().intValue());
            if (isAllAgr) {
                startApproveProcess(contextBO);
            }
        }

        //删除购物车中数据
        if ((null == reqBO.getIsNoSupllier() || 0 == reqBO.getIsNoSupllier()) && delCart){
            deleteShopCartGoods(contextBO);
        }

        // Credit is deducted only after the order and its workflows exist. A failure here throws
        // after those have already been created.
        changeAccount(contextBO, createOrderResult);

        rspBO.setOrderId(String.valueOf(createOrderResult.getOrderId()));
        rspBO.setSaleOrderList(JSONArray.parseArray(JSON.toJSONString(createOrderResult.getSaleOrderList()), DycProSaasOrderCreateSaleOrderBO.class));
        rspBO.setCheckFailures(checkFailures);
        // For BOM and purchase-requirement orders, the new order id is written back to the source
        // document. It uses the same updateBomPurBO that received the source id at the start.
        if (!delCart) {
            updateBomPurBO.setOrderId(createOrderResult.getOrderId());
            dycProOrderCreateOrderServiceService.updateBomPurOrder(updateBomPurBO);
        }
        //同步销量
        volumeInventory(contextBO);

        // Only purchase-requirement orders close the requester's to-do and send the success
        // message. createNoticeReqBO relies on purOrderNo, purUserId and purUserName, which
        // packagePurOrderCommodityInfo put on the context.
        if (StringUtils.isNotBlank(reqBO.getPurOrderId())) {
            sendDone(reqBO);
            dycEgcNoticeMessageService.noticeMessage(createNoticeReqBO(contextBO));
        }

        return rspBO;
    }

    /**
     * Marks the purchase-requirement to-do as done on the common fork-join pool, so createOrder
     * does not wait for it. The catch only covers scheduling the task. Exceptions thrown inside
     * the task, including a non-numeric purOrderId in Long.valueOf, end up in the discarded future
     * and never reach this catch.
     */
    public void sendDone(DycProSaasOrderCreateOrderReqBO reqBO) {
        try {
            CompletableFuture.runAsync(() -> {
                // 待申购采购需求单--非流程待办->已办通知
                DycProSaasOrderNoFlowTodoNoticeReqBO noticeReqBO = new DycProSaasOrderNoFlowTodoNoticeReqBO();
                noticeReqBO.setCenter("UOC");
                // objId and shareId both take the purchase-requirement id. auditOrderCode and
                // batchNo both take its number.
                noticeReqBO.setObjId(Long.valueOf(reqBO.getPurOrderId()));
                noticeReqBO.setShareId(Long.valueOf(reqBO.getPurOrderId()));
                noticeReqBO.setAuditOrderCode(reqBO.getPurOrderNo());
                noticeReqBO.setObjType(DycProSaasOrderTodoConstants.PROCESS_TYPE.APPROVAL_FLOW);
                noticeReqBO.setUserId(reqBO.getUserId());
                noticeReqBO.setBatchNo(reqBO.getPurOrderNo());
                // The extension JSON marks the item as handled and audit-finished and flags it as
                // a purchase order, using the YES constants of the to-do module.
                JSONObject extJsonObj = new JSONObject();
                extJsonObj.put("orderId", reqBO.getPurOrderId());
                extJsonObj.put("orderNo", reqBO.getPurOrderNo());
                extJsonObj.put("isDeal", DycProSaasOrderTodoConstants.YES_OR_NO.YES);
                extJsonObj.put("auditFinishFlag", true);
                extJsonObj.put("isPurchaseOrder", DycProSaasOrderTodoConstants.YES_OR_NO.YES);
                noticeReqBO.setExtJson(JSON.toJSONString(extJsonObj));
                // false selects the non-flow path, matching the call to dealNonFlowDoneNotice
                // below.
                noticeReqBO.setFlowTodoFlag(false);
                log.info("待申购采购需求单--非流程待办->已办通知发送,采购需求单id={},参数{}", reqBO.getPurOrderId(), JSON.toJSONString(noticeReqBO));
                dycProSaasOrderNoFlowTodoNoticeService.dealNonFlowDoneNotice(noticeReqBO);
            });
        } catch (Exception e) {
            log.error("待申购采购需求单--非流程待办->已办通知发送异常,采购需求单id={}", reqBO.getPurOrderId(), e);
        }

    }

    /**
     * Builds a message for a single recipient with task code uoc_to_purchase_order_suss. The
     * ordering user is the sender, the purchase-requirement owner on the context is the receiver,
     * and the data carries only the requirement order number.
     */
    private DycEgcNoticeMessageReqBO createNoticeReqBO(DycProSaasOrderCreateOrderContextBO contextBO) {
        DycEgcNoticeMessageReqBO dycEgcNoticeMessageReqBO = new DycEgcNoticeMessageReqBO();
        JSONObject dataJson = new JSONObject();
        dataJson.put("orderNo", contextBO.getPurOrderNo());
        // A missing sender id becomes an empty string, so the text "null" is never sent.
        dycEgcNoticeMessageReqBO.setSendId(null == contextBO.getUserId() ? "" : String.valueOf(contextBO.getUserId()));
        dycEgcNoticeMessageReqBO.setSendName(contextBO.getUserName());
        DycEgcNoticeMessageReceiveReqBO receiveReqBO = new DycEgcNoticeMessageReceiveReqBO();
        receiveReqBO.setReceiverId(contextBO.getPurUserId());
        receiveReqBO.setReceiverName(contextBO.getPurUserName());
        dycEgcNoticeMessageReqBO.setDycEgcNoticeMessageReceiveReqBOS(Collections.singletonList(receiveReqBO));
        dycEgcNoticeMessageReqBO.setTaskCode("uoc_to_purchase_order_suss");
        dycEgcNoticeMessageReqBO.setDataJson(dataJson);
        return dycEgcNoticeMessageReqBO;
    }

    /**
     * Turns collected failures into one exception, grouped by errorGroupDesc. For example, two
     * lines grouped "库存不足" and one grouped "禁售" give two blocks, each a heading line followed by
     * that group's item codes. An empty list builds no text and returns normally.
     */
    private static void packageBomErr(List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures) {
        Map<String, List<DycProSaasOrderCreateSaleOrderItemBO>> groupErrMap = checkFailures.stream().collect(Collectors.groupingBy(DycProSaasOrderCreateSaleOrderItemBO::getErrorGroupDesc));
        StringBuilder msg = new StringBuilder();
        groupErrMap.entrySet().stream().forEach(e -> {
            msg.append("以下选中商品").append(e.getKey()).append(":\r\n");
            e.getValue().stream().forEach(item -> {
                // The platform code is optional, since purchase-requirement lines without a sku id
                // have none. The supplier code is always appended.
                if (!StringUtils.isEmpty(item.getSkuCode())) {
                    msg.append("商品编码：").append(item.getSkuCode()).append(",");
                }
                msg.append("供应商商品编码：").append(item.getExtSkuId());
            });
            msg.append("\r\n");
        });
        // Every group adds at least its heading, so the message is non-empty exactly when there
        // was at least one failure.
        if (msg.length() > 0) {
            throw new ZTBusinessException(msg.toString());
        }
    }

    /**
     * Computes the order totals and asks the finance service whether the account's credit covers
     * the sale total. It returns the purchase total for the order request and stores the sale
     * total on the context as totalOrderPrice.
     */
    private BigDecimal checkAccount(DycProSaasOrderCreateOrderContextBO contextBO) {
        /*2、ssc 授信额度校验
        * 2.1、无法下单商品总金额计算
        * 2.2、超授信额度校验
        */
        // 2.1、无法下单商品总金额计算
        FscCheckSubAccountReqBO checkBO = new FscCheckSubAccountReqBO();
        // Copies same-named properties, such as the account number and user fields, from the
        // context into the check request.
        BeanUtils.copyProperties(contextBO, checkBO);
        // totalUnOrderPrice is set by comparePriceAndAssembleDataForComm as the sum of the unit
        // sale prices of the rejected lines.
        BigDecimal unOrderPrice = BigDecimalUtil.formatBigDecimal(contextBO.getTotalUnOrderPrice());
        log.info("下单接口，当前无法下单商品总金额：{}", unOrderPrice);
        //3、订单金额汇总（采购金额、销售金额）
        //3.1 计算采购总金额（供货价×数量累加）--采购金额校验
        BigDecimal totalPurchaseFee = calcTotalFee(contextBO);
        //3.2 计算销售总金额（销售价×数量累加）--额度授信校验
        BigDecimal totalSaleFee = contextBO.getTotalSaleFee();
        // Both totals are reduced by the rejected-line amount. Example: purchase 90, sale 100 and
        // one rejected line at unit sale price 15 give 75 and 85. The reduced sale figure is the
        // amount checked against credit.
        totalPurchaseFee = BigDecimalUtil.formatBigDecimal(totalPurchaseFee.subtract(unOrderPrice));
        totalSaleFee = BigDecimalUtil.formatBigDecimal(totalSaleFee.subtract(unOrderPrice));
        log.info("下单接口，扣除无法下单商品金额后采购总金额：{}", totalPurchaseFee);
        log.info("下单接口，扣除无法下单商品金额后销售总金额：{}", totalSaleFee);
        contextBO.setTotalOrderPrice(BigDecimalUtil.formatBigDecimal(totalSaleFee));
        // 2.2、超授信额度校验
        checkBO.setPayAmount(BigDecimalUtil.formatBigDecimal(totalSaleFee));
        log.info("下单接口，授信额度校验入参：{}", JSON.toJSONString(checkBO));
        FscQrySubAccountRspBO rspBO = fscCheckSubAccountService.checkSubAccount(checkBO);
        log.info("下单接口，授信额度校验出参：{}", JSON.toJSONString(rspBO));
        // Any response code other than "0000" is a refusal, and its description becomes the error
        // text. Nothing has been created at this point.
        if (!"0000".equals(rspBO.getRespCode())) {
            throw new ZTBusinessException(rspBO.getRespDesc());
        }
        return totalPurchaseFee;
    }

    /**
     * Sums price times count per sku, then per supplier, and runs BigDecimalUtil formatting after
     * each step. Example: one supplier with a sku at purchase 8, sale 10, count 3 and another at
     * purchase 5, sale 6, count 2 gives subtotals 34 and 42. Totals add up across suppliers; the
     * sale total goes to the context and the purchase total is returned.
     */
    private BigDecimal calcTotalFee(DycProSaasOrderCreateOrderContextBO contextBO) {
        List<DycProSaasOrderCommodityFillInBO> commodityInfos = contextBO.getCommodityInfos();
        // groupingBy rejects a null key, so every priced line must carry a supplierId and a skuId.
        Map<String, List<DycProSaasOrderCommodityFillInBO>> commoditys = commodityInfos.stream().collect(Collectors.groupingBy(DycProSaasOrderCommodityFillInBO::getSupplierId));
        BigDecimal totalPurchaseFee = BigDecimal.ZERO, totalSaleFee = BigDecimal.ZERO;
        for (Map.Entry<String,List<DycProSaasOrderCommodityFillInBO>> e : commoditys.entrySet()) {
            Map<String,List<DycProSaasOrderCommodityFillInBO>> skuMap = e.getValue().stream().collect(Collectors.groupingBy(DycProSaasOrderCommodityFillInBO::getSkuId));
            // 供应商维度
            BigDecimal subPurchase = BigDecimal.ZERO, subSale= BigDecimal.ZERO;
            for(Map.Entry<String,List<DycProSaasOrderCommodityFillInBO>> entry : skuMap.entrySet()) {
                // 商品维度
                subPurchase = subPurchase.add(entry.getValue().stream().map(bo -> bo.getPurchasePrice().multiply(bo.getPurchaseCount())).reduce(BigDecimal.ZERO, BigDecimal::add));
                subPurchase =  BigDecimalUtil.formatBigDecimal(subPurchase);
                subSale = BigDecimalUtil.formatBigDecimal(subSale.add(entry.getValue().stream().map(bo -> bo.getSalePrice().multiply(bo.getPurchaseCount())).reduce(BigDecimal.ZERO, BigDecimal::add)));
            }
            subPurchase = BigDecimalUtil.formatBigDecimal(subPurchase);
            subSale = BigDecimalUtil.formatBigDecimal(subSale);
            log.info("下单接口，供应商{}商品采购小计金额：{}",e.getKey(), subPurchase);
            log.info("下单接口，供应商{}商品销售小计金额：{}",e.getKey(), subSale);
            totalPurchaseFee = totalPurchaseFee.add(subPurchase);
            totalSaleFee = totalSaleFee.add(subSale);
        }
        totalPurchaseFee = BigDecimalUtil.formatBigDecimal(totalPurchaseFee);
        totalSaleFee = BigDecimalUtil.formatBigDecimal(totalSaleFee);
        log.info("下单接口，计算采购总金额（供货价×数量累加）：{}", totalPurchaseFee);
        log.info("下单接口，计算销售总金额（销售价×数量累加）：{}", totalSaleFee);
        contextBO.setTotalSaleFee(totalSaleFee);
        return totalPurchaseFee;
    }

    /**
     * Deducts credit one sale order at a time while holding a Redisson lock named after the
     * account. Concurrent orders on the same account therefore deduct one after another.
     */
    private void changeAccount(DycProSaasOrderCreateOrderContextBO contextBO, DycProOrderCreateOrderServiceRspBO createOrderResult) {

        String accountNo = contextBO.getAccountNo();
        // verifyParam only rejects empty account numbers, so a whitespace-only number reaches this
        // point and is refused here.
        if(StringUtils.isBlank(accountNo)) {
            throw new ZTBusinessException("下单失败：账户编码为空，无法扣减额度");
        }
        Long orderId = createOrderResult.getOrderId();
        RLock lock = cacheClient.getJedisPool().getLock("order_account_change_lock_" + accountNo);
        log.info("下单接口，额度扣减订单锁 key:{} orderId:{}", "order_account_change_lock_" + accountNo, orderId);
        try {
            // Waits up to 5 minutes to get the lock and holds it for at most 5 minutes. After that
            // the lease ends and the lock is released even if deductions are still running.
            boolean locked = lock.tryLock(5L, 5L, TimeUnit.MINUTES);
            log.info("下单接口，获取额度扣减锁结果:{} key:{} orderId:{}", locked, "order_account_change_lock_" + accountNo, orderId);
            if (locked) {
                List<DycProOrderCreateOrderServiceRspSaleOrderBO> orderList = createOrderResult.getSaleOrderList();
                // Each sale order is charged its own totalSaleFee. All deductions share the parent
                // orderId as busiOrderId and differ only by sale order id and number.
                orderList.stream().forEach(order -> {
                    BigDecimal totalSaleFee = order.getTotalSaleFee();
                    // 按销售单逐个扣减额度
                    log.info("下单接口，额度扣减订单id锁:{}",orderId.toString());
                    FscChngSubAccountReqBO chngBO = new FscChngSubAccountReqBO();
                    BeanUtils.copyProperties(contextBO, chngBO);
                    chngBO.setCutFLag(true);
                    chngBO.setPayAmount(BigDecimalUtil.formatBigDecimal(totalSaleFee));
                    chngBO.setBusiOrderType(2);
                    chngBO.setBusiCategory(1);
                    chngBO.setBusiOrderId(orderId);
                    chngBO.setBusiOrderNo(order.getSaleOrderNo());
                    chngBO.setUserName(contextBO.getName());
                    chngBO.setUserId(contextBO.getUserId());
                    chngBO.setSaleOrderId(order.getSaleOrderId() + "");
                    chngBO.setSaleOrderNo(order.getSaleOrderNo());
                    log.info("订单下单，额度扣减：{}", JSONObject.toJSONString(chngBO));
                    FscChngSubAccountRspBO rspBO = fscChngSubAccountService.modifySubAccountAmount(chngBO);
                    log.info("订单下单，额度扣减返参：{}", JSONObject.toJSONString(rspBO));
                });
            } else {
                // Failing to get the lock within the wait time is reported as busy. This exception
                // is itself caught below and thrown again with the 额度扣减处理异常 prefix.
                throw new ZTBusinessException("额度扣减繁忙，请稍后重试");
            }
        } catch (Exception e) {
            log.error("下单接口，额度扣减处理异常：", e);
            throw new ZTBusinessException("额度扣减处理异常" + e.getMessage());
        } finally {
            // Unlocks only while this thread still holds the lock. If the lease has ended or the
            // lock was never taken, unlock would throw IllegalMonitorStateException.
            if (lock != null && lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
            log.info("额度扣减订单id锁释放:{}",orderId.toString());
        }
    }

    /**
     * 启动审批流程
     *
     * @param contextBO
     */
    private void startApproveProcess(DycProSaasOrderCreateOrderContextBO contextBO) {
        // The variables carry only the audit id returned by order creation. The same id is the
        // single business id, and the order id is the partition key.
        Map<String, Object> variables = new HashMap<>();
        variables.put("auditId", contextBO.getCreateOrderResult().getAuditId());
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        // Copies same-named user and org fields first, then overwrites userId with its string
        // form. contextBO.getUserId() must not be null here.
        BeanUtils.copyProperties(contextBO, eacStartProjectAbilityReqBO);
        eacStartProjectAbilityReqBO.setUserId(contextBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setProcDefKey(auditProcessKey);
        // 如果前端传入流程key，则以前端传过来的流程key为准
        if (!StringUtils.isBlank(contextBO.getProcessKey())) {
            eacStartProjectAbilityReqBO.setProcDefKey(contextBO.getProcessKey());
        }
        eacStartProjectAbilityReqBO.setSysCode(SYS_CODE);
        eacStartProjectAbilityReqBO.setPartitionKey(contextBO.getCreateOrderResult().getOrderId().toString());
        eacStartProjectAbilityReqBO.setVariables(variables);
        List<String> strings = new ArrayList<>();
        strings.add(contextBO.getCreateOrderResult().getAuditId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(strings);
        log.info("订单下单审批流程启动入参为：" + JSON.toJSONString(eacStartProjectAbilityReqBO));
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
        log.info("订单下单审批流程启动出参为：" + JSON.toJSONString(eacStartProjectAbilityRspBO));
        // The approval is started by message. A non-"0000" reply aborts after the sale order
        // workflows have already been started.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }

    /**
     * Removes the request's commodityBos from the user's cart. They are converted to cart items
     * through JSON, so only fields whose names match UmcAddShoppingCartBo carry over.
     */
    private void deleteShopCartGoods(DycProSaasOrderCreateOrderContextBO contextBO) {
        UmcRemoveShoppingCartReqBo umcRemoveShoppingCartReqBo = new UmcRemoveShoppingCartReqBo();
        umcRemoveShoppingCartReqBo.setUserId(contextBO.getUserId());
        umcRemoveShoppingCartReqBo.setGoodsInfoList(JSONArray.parseArray(JSON.toJSONString(contextBO.getCommodityBos()))
                .toJavaList(UmcAddShoppingCartBo.class));
        log.info("清除购物车入参:{}", JSON.toJSONString(umcRemoveShoppingCartReqBo));
        UmcRemoveShoppingCartRspBo umcRemoveShoppingCartRspBo = umcRemoveShoppingCartService.removeShoppingCart(umcRemoveShoppingCartReqBo);
        log.info("清除购物车出参:{}", JSON.toJSONString(umcRemoveShoppingCartRspBo));
        // A failed removal throws after the order has been created, so the order exists even
        // though createOrder reports an error.
        if (!"0000".equals(umcRemoveShoppingCartRspBo.getRespCode())) {
            throw new BaseBusinessException(umcRemoveShoppingCartRspBo.getRespCode(), "清除购物车中本次已下单的商品失败：" + umcRemoveShoppingCartRspBo.getRespDesc());
        }
    }

    /**
     * 启动销售订单 下单流程
     */
    private void startSaleOrderProcess(DycProSaasOrderCreateOrderContextBO contextBO) {

        // Starts one workflow instance per sale order, with the sale order id as business id and
        // the parent order id as partition key. Instances started earlier in the loop stay started
        // if a later one fails.
        for (DycProOrderCreateOrderServiceRspSaleOrderBO saleOrderInfo : contextBO.getCreateOrderResult().getSaleOrderList()) {

            String createOrderProcessKey = null;

            // Only sources 3 and 2 have a process key. Any other source leaves the key null and
            // throws below, after the order already exists.
            if (AGR_GENERATE.equals(saleOrderInfo.getOrderSource())) {
                createOrderProcessKey = agrSaleOrderProcessKey;
            } else if (E_COMMERCE_IMPORT.equals(saleOrderInfo.getOrderSource())) {
                createOrderProcessKey = esSaleOrderProcessKey;
            }

            if (StringUtils.isNoneBlank(createOrderProcessKey)) {
                Map<String, Object> variables = new HashMap<>();
                variables.put("orderId", String.valueOf(contextBO.getCreateOrderResult().getOrderId())); // 业务ID
                variables.put("saleOrderNo", saleOrderInfo.getSaleOrderNo()); // 销售单号
                variables.put("saleOrderId", saleOrderInfo.getSaleOrderId());// 销售单id
                variables.put("auditObjId", saleOrderInfo.getSaleOrderId());// 审核单id
                variables.put("auditObjType", SALE);// 审核单类型
                variables.put("auditObjCode", saleOrderInfo.getSaleOrderNo());// 审核单编码=销售单号
                variables.put("objId", saleOrderInfo.getSaleOrderId());// 销售单id
                variables.put("orgId", contextBO.getOrgId());// 部门
                variables.put("orgName", contextBO.getOrgName());// 部门
                variables.put("userId", contextBO.getUserId()); // 用户id
                variables.put("createOperId", contextBO.getUserId()); // 创建人id
                variables.put("userName", contextBO.getName()); // 用户名
                variables.put("modelSettle", saleOrderInfo.getModelSettle());// 账期结算方式
                variables.put("supId", saleOrderInfo.getSupId()); // 供应商id
                variables.put("supplierId", saleOrderInfo.getSupId()); // 供应商id
                variables.put("proId", saleOrderInfo.getProId()); // 运营中心
                variables.put("shipStartflag", 0);// 发货就绪开始状态
                variables.put("shipCompleteflag", 0);// 发货就绪保存状态
                variables.put("subOrderStartflag", 0);// 子单单就绪开始状态
                variables.put("subOrderCompleteflag", 0);// 子单就绪结束状态
                // orderSale carries the context's totalSaleFee, the sum over all lines. Every sale
                // order in the loop gets the same value.
                variables.put("orderSale", contextBO.getTotalSaleFee()); // 销售订单总金额
                variables.put("autidStartflag", "1"); // 审核开始状态
                variables.put("autidCompleteflag", "1"); // 审核结束状态
                variables.put("adjustPriceAutidStartflag", "1"); // 调价审核开始状态
                variables.put("adjustPriceAutidCompleteflag", "1"); // 调价审核结束状态
                variables.put("auditResult", "1"); // 审核-结果
                variables.put("auditOrderStatus", "1"); // 销售单审核初始状态
                StartWithInstanceReqBO startWithInstanceReqBO = new StartWithInstanceReqBO();
                startWithInstanceReqBO.setVariables(variables);
                startWithInstanceReqBO.setProcDefKey(createOrderProcessKey);
                startWithInstanceReqBO.setPartitonKey(contextBO.getCreateOrderResult().getOrderId().toString());
                startWithInstanceReqBO.setBusinessId(saleOrderInfo.getSaleOrderId().toString()); // 必填 销售单id
                startWithInstanceReqBO.setSysCode(SYS_CODE); // 系统编码
                log.debug("订单下单业务流程启动入参:{}", JSON.toJSONString(startWithInstanceReqBO));
                StartWithInstanceRespBO sartWithInstanceRespBO = osworkflowStartProcAbilityService.startWithInstanceByMq(startWithInstanceReqBO);
                log.debug("订单下单业务流程启动出参:{}", JSON.toJSONString(sartWithInstanceRespBO));
                // Any reply code other than "0000" aborts with the code and description in the
                // message.
                if (!"0000".equals(sartWithInstanceRespBO.getRespCode())) {
                    throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + sartWithInstanceRespBO.getRespCode() + "】," + sartWithInstanceRespBO.getRespDesc());
                }
                log.debug("调用流程中心出参为：" + JSON.toJSONString(sartWithInstanceRespBO));
            } else {
                throw new ZTBusinessException("调用规则引擎，未获取到需要启动的流程key");
            }
        }
    }

    /**
     * 2、创建销售订单
     */
    private void createSaleOrder(DycProSaasOrderCreateOrderContextBO contextBO, BigDecimal totalPurchaseFee, String bomPreOrderFlag) {
        // Maps the context into the order service request field by field. Lists and nested objects
        // are converted through JSON, so only properties with matching names reach the order
        // service types.
        DycProOrderCreateOrderServiceReqBO uocCreateOrderServiceReqBo = new DycProOrderCreateOrderServiceReqBO();
        uocCreateOrderServiceReqBo.setTraceId(contextBO.getTraceId());
        uocCreateOrderServiceReqBo.setUserId(contextBO.getUserId());
        uocCreateOrderServiceReqBo.setName(contextBO.getName());
        uocCreateOrderServiceReqBo.setUserName(contextBO.getUserName());
        uocCreateOrderServiceReqBo.setOrgId(contextBO.getOrgId());
        uocCreateOrderServiceReqBo.setOrgName(contextBO.getOrgName());
        uocCreateOrderServiceReqBo.setOrgPath(contextBO.getOrgPath());
        uocCreateOrderServiceReqBo.setCompanyId(contextBO.getCompanyId());
        uocCreateOrderServiceReqBo.setCompanyName(contextBO.getCompanyName());
        uocCreateOrderServiceReqBo.setTotalSaleFee(contextBO.getTotalSaleFee());
        uocCreateOrderServiceReqBo.setTotalPurchaseFee(totalPurchaseFee);
        uocCreateOrderServiceReqBo.setTotalTransFee(contextBO.getTotalTransFee());
        uocCreateOrderServiceReqBo.setRemark(contextBO.getRemark());
        uocCreateOrderServiceReqBo.setPurContactName(contextBO.getPurPlaceOrderName());
        uocCreateOrderServiceReqBo.setPurMobile(contextBO.getPurMobile());
        uocCreateOrderServiceReqBo.setPurNeedName(contextBO.getPurNeedName());
        uocCreateOrderServiceReqBo.setPurNeedMobile(contextBO.getPurNeedMobile());
        uocCreateOrderServiceReqBo.setSendTime(contextBO.getSendTime());
        uocCreateOrderServiceReqBo.setSendType(contextBO.getSendType());

        // Order lines come from commodityInfos, the priced and checked lines, not from the
        // request's commodityBos. Rejected lines are therefore never part of the order.
        if (ObjectUtil.isNotEmpty(contextBO.getCommodityInfos())) {
            uocCreateOrderServiceReqBo.setOrderItems(JSONArray.parseArray(JSON.toJSONString(contextBO.getCommodityInfos()))
                    .toJavaList(DycProOrderCreateOrderServiceReqCommodityBO.class));
        }
        if (ObjectUtil.isNotEmpty(contextBO.getInvoiceBo())) {
            uocCreateOrderServiceReqBo.setUocOrdInvoice(JSONObject.parseObject(JSON.toJSONString(contextBO.getInvoiceBo()), DycProOrderCreateOrderServiceReqInvoiceBO.class));
        }
        // 专业板块信息
        uocCreateOrderServiceReqBo.setOperating(JSONObject.parseObject(JSON.toJSONString(contextBO.getProfessionalDetailBO()), DycProOrderCreateOrderServiceReqProfessionalBO.class));
        // 供应商信息
        uocCreateOrderServiceReqBo.setSupplierBos(JSONArray.parseArray(JSON.toJSONString(contextBO.getSupplierBos()))
                .toJavaList(DycProOrderCreateOrderServiceReqSupplierInfoBO.class));

        if (!CollectionUtils.isEmpty(contextBO.getAgreementInfos())) {
            uocCreateOrderServiceReqBo.setAgrInfoList(JSONArray.parseArray(JSON.toJSONString(contextBO.getAgreementInfos()))
                    .toJavaList(DycProOrderCreateOrderServiceReqAgrInfoBO.class));
        }
        if (ObjectUtil.isNotEmpty(contextBO.getAddressBo())) {
            uocCreateOrderServiceReqBo.setReceiverAddress(JSONObject.parseObject(JSON.toJSONString(contextBO.getAddressBo()), DycProOrderCreateOrderServiceReqAddressBO.class));
        }
        if (ObjectUtil.isNotEmpty(contextBO.getInvoiceAddressBo())) {
            uocCreateOrderServiceReqBo.setInvoiceAddress(JSONObject.parseObject(JSON.toJSONString(contextBO.getInvoiceAddressBo()), DycProOrderCreateOrderServiceReqAddressBO.class));
        }
        if (ObjectUtil.isNotEmpty(contextBO.getAttachBos())) {
            uocCreateOrderServiceReqBo.setAccessoryList(JSONArray.parseArray(JSON.toJSONString(contextBO.getAttachBos()))
                    .toJavaList(DycProOrderAccessoryApiBO.class));
        }

        uocCreateOrderServiceReqBo.setOrderName(contextBO.getOrderName());

        uocCreateOrderServiceReqBo.setBomOrderNo(contextBO.getBomOrderNo());
        uocCreateOrderServiceReqBo.setBomOrderId(contextBO.getBomOrderId());
        uocCreateOrderServiceReqBo.setPurOrderId(contextBO.getPurOrderId());
        uocCreateOrderServiceReqBo.setPurOrderNo(contextBO.getPurOrderNo());

        uocCreateOrderServiceReqBo.setCostCenterNo(contextBO.getCostCenterNo());
        uocCreateOrderServiceReqBo.setCostCenterName(contextBO.getCostCenterName());

        uocCreateOrderServiceReqBo.setAccountNo(contextBO.getAccountNo());
        // The request's processKey is sent as processCode. startApproveProcess also uses it to
        // override the approval process key.
        uocCreateOrderServiceReqBo.setProcessCode(contextBO.getProcessKey());

        uocCreateOrderServiceReqBo.setAccountName(contextBO.getAccountName());
        uocCreateOrderServiceReqBo.setBomPreOrderFlag(bomPreOrderFlag);

        log.debug("contextBO.getCommodityBos()" + JSON.toJSONString(contextBO.getCommodityBos()));
        log.debug("contextBO.getCommodityInfos()" + JSON.toJSONString(contextBO.getCommodityInfos()));
        log.debug("uocCreateOrderServiceReqBo.getOrderItems()" + JSON.toJSONString(uocCreateOrderServiceReqBo.getOrderItems()));

        log.info("调用订单入参：{}", JSON.toJSONString(uocCreateOrderServiceReqBo));
        DycProOrderCreateOrderServiceRspBO uocCreateOrderServiceRspBo = dycProOrderCreateOrderServiceService.createOrder(uocCreateOrderServiceReqBo);
        log.info("调用订单出参：{}", JSON.toJSONString(uocCreateOrderServiceRspBo));

        // Only "0000" stores the result. Every later step reads createOrderResult, so any other
        // code must stop the flow here.
        if ("0000".equals(uocCreateOrderServiceRspBo.getRespCode())) {
            contextBO.setCreateOrderResult(uocCreateOrderServiceRspBo);
        } else {
            throw new BaseBusinessException(uocCreateOrderServiceRspBo.getRespCode(), "创建销售单失败：" + uocCreateOrderServiceRspBo.getRespDesc());
        }
    }

    private void minusInventory(DycProSaasOrderCreateOrderContextBO contextBO) {
        List<DycProCommSkuStockDeductBO> deductBOList = packageSkuStockList(contextBO);
        DycProCommSkuStockDeductReqBO reqBO = new DycProCommSkuStockDeductReqBO();
        reqBO.setDeductBOList(deductBOList);
        reqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_REDUCE.getCode()));
        log.debug("调用扣减库存入参" + JSON.toJSONString(reqBO));
        DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dycProCommSkuStockDeductService.dealSkuStockDeduct(reqBO);
        log.debug("调用扣减库存出参" + JSON.toJSONString(dycProCommSkuStockDeductRspBO));
        if (!"0000".equals(dycProCommSkuStockDeductRspBO.getRespCode())) {
            throw new BaseBusinessException(dycProCommSkuStockDeductRspBO.getRespCode(), "调用商品库存扣减API失败：" + dycProCommSkuStockDeductRspBO.getRespDesc());
        }
    }
    /**
     * Records sales volume through the stock deduction service, using businessType 1 and the
     * order-reduce change type.
     */
    private void volumeInventory(DycProSaasOrderCreateOrderContextBO contextBO) {
        List<DycProCommSkuStockDeductBO> deductBOList = packageSkuStockList(contextBO);
        DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
        dycProCommSkuStockDeductReqBO.setBusinessType(1);
        dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
        dycProCommSkuStockDeductReqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_REDUCE.getCode()));
        log.debug("调用销量记录入参：{}", JSON.toJSONString(dycProCommSkuStockDeductReqBO));
        DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO);
        log.debug("调用销量记录出参：{}", JSON.toJSONString(dycProCommSkuStockDeductRspBO));
        if (!"0000".equals(dycProCommSkuStockDeductRspBO.getRespCode())) {
            log.error("调用销量记录API失败：" + dycProCommSkuStockDeductRspBO.getRespDesc());
        }
    }

    @NotNull
    private static List<DycProCommSkuStockDeductBO> packageSkuStockList(DycProSaasOrderCreateOrderContextBO contextBO) {
        Map<Long, BigDecimal> resultMap = new HashMap<>();
        List<DycProSaasOrderCommodityBO> commodityBos = contextBO.getCommodityBos();
        if (!CollectionUtils.isEmpty(commodityBos)) {
            for (DycProSaasOrderCommodityBO bo : contextBO.getCommodityBos()) {
                resultMap.put(bo.getSkuId(), resultMap.getOrDefault(bo.getSkuId(), BigDecimal.ZERO).add(bo.getPurchaseCount()));
            }
        }else {
            for (DycProSaasOrderCommodityFillInBO bo : contextBO.getCommodityInfos()) {
                String skuId = bo.getSkuId();
                if (StringUtils.isEmpty(skuId)) {
                    // A line without a sku id is counted under id 0, so several such lines merge
                    // into one entry.
                    skuId = "0";
                }
                Long skuKey = Long.valueOf(skuId);
                resultMap.put(skuKey, resultMap.getOrDefault(skuKey, BigDecimal.ZERO).add(bo.getPurchaseCount()));
            }
        }
        List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>();
        for (Map.Entry<Long, BigDecimal> entry : resultMap.entrySet()) {
            DycProCommSkuStockDeductBO dycProCommSkuStockDeductBO = new DycProCommSkuStockDeductBO();
            dycProCommSkuStockDeductBO.setSkuId(entry.getKey());
            // longValue drops the fraction. Counts 2.5 and 1 for the same sku sum to 3.5 and are
            // sent as 3.
            dycProCommSkuStockDeductBO.setDeductAmount(new BigDecimal(entry.getValue().longValue()));
            deductBOList.add(dycProCommSkuStockDeductBO);
        }
        return deductBOList;
    }

    /**
     * 2、查询供应商信息
     */
    private void querySupplierInfo(DycProSaasOrderCreateOrderContextBO contextBO) {
        // Collects distinct supplier ids from the request lines and, separately, from the priced
        // lines. Both lists go into one query, so an id present in both appears twice.
        List<DycProSaasOrderCommodityBO> commodityBos = contextBO.getCommodityBos();
        List<Long> supplierIds;
        if (!CollectionUtils.isEmpty(commodityBos)) {
            supplierIds = commodityBos.stream().map(DycProSaasOrderCommodityBO::getSupplierId).distinct().collect(Collectors.toList());
        } else {
            supplierIds = new ArrayList<>();
        }
        List<DycProSaasOrderCommodityFillInBO> commodityInfos = contextBO.getCommodityInfos();
        if (!CollectionUtils.isEmpty(commodityInfos)) {
            List<String> supplierIdStr = commodityInfos.stream().map(DycProSaasOrderCommodityFillInBO::getSupplierId).distinct().collect(Collectors.toList());
            supplierIdStr.forEach(supplierId -> supplierIds.add(Long.valueOf(supplierId)));
        }
        Map<Long, DycProSaasOrderSupplierInfoBO>  supplierInfosMap = new HashMap<>();

        UmcQrySupplierInfoListReqBO umcQrySupplierInfoListReqBO = new UmcQrySupplierInfoListReqBO();

        umcQrySupplierInfoListReqBO.setSupplierIds(supplierIds);
        // The page size equals the number of ids so that one page can hold every supplier. Tag "2"
        // is sent as a fixed filter.
        umcQrySupplierInfoListReqBO.setPageSize(supplierIds.size());
        umcQrySupplierInfoListReqBO.setTagId("2");

        log.info("调用会员中心入参：{}", JSON.toJSONString(umcQrySupplierInfoListReqBO));
        UmcQrySupplierInfoListRspBO umcQrySupplierInfoListRspBO = umcQrySupplierInfoListService.qrySupplierInfoList(umcQrySupplierInfoListReqBO);
        log.info("调用会员中心出参：{}", JSON.toJSONString(umcQrySupplierInfoListRspBO));

        if ("0000".equals(umcQrySupplierInfoListRspBO.getRespCode())) {
            // A successful reply with no rows aborts with "no valid supplier".
            if (CollectionUtils.isEmpty(umcQrySupplierInfoListRspBO.getRows())) {
                throw new BaseBusinessException(umcQrySupplierInfoListRspBO.getRespCode(), "未查询到有效供应商");
            }
            for (UmcEnterpriseInfoBo umcEnterpriseInfoBo : umcQrySupplierInfoListRspBO.getRows()) {
                DycProSaasOrderSupplierInfoBO dycUocSupplierInfoFuncBO = new DycProSaasOrderSupplierInfoBO();
                dycUocSupplierInfoFuncBO.setSupplierId(umcEnterpriseInfoBo.getOrgId());
                dycUocSupplierInfoFuncBO.setSupplierCode(umcEnterpriseInfoBo.getOrgCode());
                dycUocSupplierInfoFuncBO.setSupplierName(umcEnterpriseInfoBo.getOrgName());
                dycUocSupplierInfoFuncBO.setSupOrgPath(umcEnterpriseInfoBo.getOrgTreePath());
                if (!CollectionUtils.isEmpty(umcEnterpriseInfoBo.getEnterpriseContactList())) {
                    // Only the first enterprise contact supplies the contact name, phone and
                    // email.
                    dycUocSupplierInfoFuncBO.setSupRelaName(umcEnterpriseInfoBo.getEnterpriseContactList().get(0).getContactName());
                    dycUocSupplierInfoFuncBO.setSupRelaMobile(umcEnterpriseInfoBo.getEnterpriseContactList().get(0).getPhoneNumber());
                    dycUocSupplierInfoFuncBO.setContactEmail(umcEnterpriseInfoBo.getEnterpriseContactList().get(0).getEmail());
                }
                // Keyed by supplier org id, so repeated rows collapse into one supplier record.
                supplierInfosMap.put(dycUocSupplierInfoFuncBO.getSupplierId(), dycUocSupplierInfoFuncBO);
            }
            contextBO.setSupplierBos(new ArrayList<>(supplierInfosMap.values()));
        } else {
            throw new BaseBusinessException(umcQrySupplierInfoListRspBO.getRespCode(), "查询供应商基本信息失败：" + umcQrySupplierInfoListRspBO.getRespDesc());
        }
    }

    /**
     * 1、专业信息获取
     */
    private void queryProfessionalInfo(DycProSaasOrderCreateOrderContextBO contextBO) {
        // The professional section is built only from the configured proId, proNo and proName.
        DycProSaasOrderProfessionalDetailBO professionalDetailBO = new DycProSaasOrderProfessionalDetailBO();

        //暂时写为配置
        professionalDetailBO.setProId(proId);
        professionalDetailBO.setProNo(proNo);
        professionalDetailBO.setProName(proName);
        contextBO.setProfessionalDetailBO(professionalDetailBO);
    }

    /**
     * Loads the selected lines ("1") of the purchase-requirement order and records its number and
     * owner on the context for the later to-do and message. Lines with a sku id go through the
     * same goods check as cart orders. It returns the BOM order number linked to the requirement,
     * which decides in createOrder whether failures throw.
     */
    private String packagePurOrderCommodityInfo(DycProSaasOrderCreateOrderContextBO contextBO, List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures) {
        DycProQryPurOrderGoodsListReqBO reqBO = new DycProQryPurOrderGoodsListReqBO();
        // Copies same-named user and org fields from the context into the query, then sets the
        // requirement id explicitly.
        BeanUtils.copyProperties(contextBO, reqBO);
        reqBO.setPurOrderId(contextBO.getPurOrderId());
        reqBO.setIsSelect("1");
        log.info("采购需求单下单商品查询入参:{}", JSON.toJSONString(reqBO));
        DycProQryPurOrderGoodsListRspBO rspBO = dycProPurOrderService.qryPurOrderItemList(reqBO);
        log.info("采购需求单下单商品查询返回:{}", JSON.toJSONString(rspBO));
        // 只查询选中商品
        if (null != rspBO && !CollectionUtils.isEmpty(rspBO.getItemList())) {
            contextBO.setPurOrderId(contextBO.getPurOrderId());
            contextBO.setPurOrderNo(rspBO.getPurOrderNo());
            contextBO.setPurUserId(rspBO.getPurUserId());
            contextBO.setPurUserName(rspBO.getPurUserName());
            String bomOrderNo = rspBO.getBomOrderNo();
            List<DycProPurOrderItemInfoBO> itemList = rspBO.getItemList();
            List<DycProSaasOrderCommodityBO> commodityInfos = new ArrayList<>();
            List<Long> skuIds = new ArrayList<>();
            List<DycProCommShoppingCartGoodsBO> skuList = new ArrayList<>();
            for (DycProPurOrderItemInfoBO item : itemList) {
                String skuId = item.getSkuId();
                // A line without a platform sku id cannot be priced. It is reported as "暂未上架",
                // with the supplier id in supName, and skipped; the BOM branch instead throws for
                // such lines.
                if (StringUtils.isEmpty(skuId)) {
                    DycProSaasOrderCreateSaleOrderItemBO tmp = new DycProSaasOrderCreateSaleOrderItemBO();
                    tmp.setModelId(item.getModel());
                    tmp.setSkuId(skuId);
                    tmp.setSkuCode(item.getSkuCode());
                    tmp.setExtSkuId(item.getExtSkuId());
                    tmp.setSupName(item.getSupplierId());
                    tmp.setErrorDesc("暂未上架");
                    tmp.setErrorGroupDesc("暂未上架");
                    checkFailures.add(tmp);
                    continue;
                }
                DycProCommShoppingCartGoodsBO dycProCommShoppingCartGoodsBO = new DycProCommShoppingCartGoodsBO();
                dycProCommShoppingCartGoodsBO.setSkuId(Long.valueOf(item.getSkuId()));
                // Requirement lines have no separate spId, so the sku id fills both fields.
                // comparePriceAndAssembleDataForComm matches goods results back to lines by spId.
                dycProCommShoppingCartGoodsBO.setSpId(Long.valueOf(item.getSkuId()));
                dycProCommShoppingCartGoodsBO.setNum(item.getPurchaseCount());

                DycProSaasOrderCommodityBO commodityBO = new DycProSaasOrderCommodityBO();
                commodityBO.setSpId(Long.valueOf(item.getSkuId()));
                commodityBO.setSkuId(Long.valueOf(item.getSkuId()));
                commodityBO.setPurchaseCount(item.getPurchaseCount());
                commodityBO.setUnitDigit(item.getUnitDigit());

                commodityInfos.add(commodityBO);
                skuIds.add(Long.valueOf(item.getSkuId()));
                skuList.add(dycProCommShoppingCartGoodsBO);
            }
            // Passing "0" as the pre-order flag forces the purchase-permission check.
            qryCommodityInfoCheck(contextBO, commodityInfos, skuList, skuIds, "采购需求单下单，", checkFailures, "0");
            return bomOrderNo;
        } else {
            // An empty reply, or one with no selected lines, stops the order.
            throw new ZTBusinessException("采购需求单至少选择一个商品才能下单！");
        }
    }

    /**
     * Loads the BOM order's goods and replaces the context's BOM id and number with the stored
     * values. Lines with a sku id are then priced through the shared goods check.
     */
    private void packageBomOrderCommodityInfo(DycProSaasOrderCreateOrderContextBO contextBO, List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures, String bomPreOrderFlag) {
        DycProBomOrderDetailPageReqBO reqBO = new DycProBomOrderDetailPageReqBO();
        reqBO.setBomOrderId(contextBO.getBomOrderId());
        reqBO.setBomOrderNo(contextBO.getBomOrderNo());
        DycProBomOrderGoodsRspBO orderGoods = dycProBomOrderApiService.qryBomOrderGoods(reqBO);
        if (null != orderGoods && !CollectionUtils.isEmpty(orderGoods.getGoodsList())) {
            List<DycProBomGoodsItemBO> goodsList = orderGoods.getGoodsList();
            contextBO.setBomOrderId(String.valueOf(orderGoods.getBomOrderId()));
            contextBO.setBomOrderNo(orderGoods.getBomOrderNo());
            List<DycProSaasOrderCommodityBO> commodityInfos = new ArrayList<>();
            List<Long> skuIds = new ArrayList<>();
            List<String> extSkuIds = new ArrayList<>();
            List<DycProCommShoppingCartGoodsBO> skuList = new ArrayList<>();
            for (DycProBomGoodsItemBO item : goodsList) {
                String skuId = item.getSkuId();
                // Lines without a platform sku id are collected by their supplier sku code.
                if (StringUtils.isEmpty(skuId)) {
                    extSkuIds.add(item.getSku());
                    continue;
                }
                DycProCommShoppingCartGoodsBO dycProCommShoppingCartGoodsBO = new DycProCommShoppingCartGoodsBO();
                dycProCommShoppingCartGoodsBO.setSkuId(Long.valueOf(item.getSkuId()));
                dycProCommShoppingCartGoodsBO.setSpId(Long.valueOf(item.getSkuId()));
                dycProCommShoppingCartGoodsBO.setNum(new BigDecimal(item.getPurchaseCount()));

                DycProSaasOrderCommodityBO commodityBO = new DycProSaasOrderCommodityBO();
                commodityBO.setSpId(Long.valueOf(item.getSkuId()));
                commodityBO.setSkuId(Long.valueOf(item.getSkuId()));
                commodityBO.setPurchaseCount(new BigDecimal(item.getPurchaseCount()));
                commodityBO.setUnitDigit(item.getUnitDigit());

                commodityInfos.add(commodityBO);
                skuIds.add(Long.valueOf(item.getSkuId()));
                skuList.add(dycProCommShoppingCartGoodsBO);
            }
            // Unlisted lines abort a normal BOM order, and the message lists their supplier codes.
            // A pre-order ("1") just leaves them out.
            if (!CollectionUtils.isEmpty(extSkuIds) && !"1".equals(bomPreOrderFlag)) {
                throw new ZTBusinessException("以下选中商品出现异常，未上架或暂无商品：\r\n供应商商品编码" + String.join(",", extSkuIds));
            }
            // The pre-order flag is passed on, so pre-orders skip the purchase-permission check.
            qryCommodityInfoCheck(contextBO, commodityInfos, skuList, skuIds, "BOM整单下单，", checkFailures, bomPreOrderFlag);
        } else {
            throw new ZTBusinessException("BOM下单商品查询为空，无法下单！");
        }
    }

    /**
     * 1、批量查询SKU信息
     * 1.1 批量查询sku信息（商品+库存API）
     */
    private void batchQuerySkuAndAgreementInfo(DycProSaasOrderCreateOrderContextBO contextBO, List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures) {
        // isNoSupllier 1 prices lines from agreement items and checks permission by agreement item
        // id. Any other value prices them through the goods query as a cart order.
        if (null != contextBO.getIsNoSupllier() && 1 == contextBO.getIsNoSupllier()) {
            // 非固化供应商走协议
            //调用协议API获取协议明细CODES查询sku及供应商数据
            List<Long> agrItemIds = contextBO.getCommodityBos().stream().map(DycProSaasOrderCommodityBO::getAgrItemId).collect(Collectors.toList());
            checkBuyAuth(contextBO, agrItemIds, null);
            DycProAgrItemListQryApiReqBO dycProAgrItemListQryApiReqBO = new DycProAgrItemListQryApiReqBO();
            dycProAgrItemListQryApiReqBO.setAgrItemIds(agrItemIds);
            dycProAgrItemListQryApiReqBO.setAgrOrderQryFlag(true);
            log.debug("调用协议明细批量查询入参" + JSON.toJSONString(dycProAgrItemListQryApiReqBO));
            DycProAgrItemListQryApiRspBO dycProAgrItemListQryApiRspBO = dycProAgrItemListQryApiService.qryAgrItemList(dycProAgrItemListQryApiReqBO);
            log.debug("调用协议明细批量查询出参" + JSON.toJSONString(dycProAgrItemListQryApiRspBO));
            if (!"0000".equals(dycProAgrItemListQryApiRspBO.getRespCode())) {
                throw new BaseBusinessException(dycProAgrItemListQryApiRspBO.getRespCode(), "调用协议明细批量查询查询API失败：" + dycProAgrItemListQryApiRspBO.getRespDesc());
            }
            //商品信息返回条数是否一致
            if (contextBO.getCommodityBos().size() != dycProAgrItemListQryApiRspBO.getRows().size()) {
                throw new ZTBusinessException("批量查询协议明细信息返回结果数量不一致！");
            }
            comparePriceAndAssembleDataForAgr(contextBO.getCommodityBos(), dycProAgrItemListQryApiRspBO.getRows(), contextBO);
        } else {
            List<Long> skuIds = contextBO.getCommodityBos().stream().map(DycProSaasOrderCommodityBO::getSkuId).collect(Collectors.toList());
            // Each cart line becomes a goods query item. A missing spId falls back to the sku id,
            // so the result can still be matched back by spId.
            List<DycProCommShoppingCartGoodsBO> skuList = contextBO.getCommodityBos().stream().map(item -> {
                DycProCommShoppingCartGoodsBO dycProCommShoppingCartGoodsBO = new DycProCommShoppingCartGoodsBO();
                dycProCommShoppingCartGoodsBO.setSkuId(item.getSkuId());
                dycProCommShoppingCartGoodsBO.setSpId(item.getSpId());
                if (null == item.getSpId()) {
                    dycProCommShoppingCartGoodsBO.setSpId(item.getSkuId());
                }
                dycProCommShoppingCartGoodsBO.setNum(item.getPurchaseCount());
                return dycProCommShoppingCartGoodsBO;
            }).collect(Collectors.toList());
            qryCommodityInfoCheck(contextBO, contextBO.getCommodityBos(), skuList, skuIds, "购物车下单，", checkFailures, "0");
        }
    }

    /**
     * Shared by the cart, BOM and purchase-requirement branches: an optional permission check, a
     * goods query for the receiving region, a count check, then pricing and assembly. busiMsg only
     * prefixes the debug logs. Only a "0000" reply is processed; any other code returns without
     * setting commodityInfos on the context.
     */
    private void qryCommodityInfoCheck(DycProSaasOrderCreateOrderContextBO contextBO,
                                       List<DycProSaasOrderCommodityBO> commodityInfos,
                                       List<DycProCommShoppingCartGoodsBO> skuList,
                                       List<Long> skuIds,
                                       String busiMsg,
                                       List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures,
                                       String bomPreOrderFlag) {
        if (!"1".equals(bomPreOrderFlag)) {
            checkBuyAuth(contextBO, null, skuIds);
        }

        //调用商品API批量查询商品信息
        DycProCommShoppingCartGoodsQryReqBO dycProCommShoppingCartGoodsQryReqBO = new DycProCommShoppingCartGoodsQryReqBO();
        // Blank region ids are sent as 0, and non-numeric ids throw NumberFormatException. The
        // address object is non-null because verifyParam requires it.
        dycProCommShoppingCartGoodsQryReqBO.setProvince(StringUtils.isNotBlank(contextBO.getAddressBo().getContactProvinceId()) ? Long.valueOf(contextBO.getAddressBo().getContactProvinceId()) : 0);
        dycProCommShoppingCartGoodsQryReqBO.setCity(StringUtils.isNotBlank(contextBO.getAddressBo().getContactCityId()) ? Long.valueOf(contextBO.getAddressBo().getContactCityId()) : 0);
        dycProCommShoppingCartGoodsQryReqBO.setCounty(StringUtils.isNotBlank(contextBO.getAddressBo().getContactCountyId()) ? Long.valueOf(contextBO.getAddressBo().getContactCountyId()) : 0);
        dycProCommShoppingCartGoodsQryReqBO.setTown(StringUtils.isNotBlank(contextBO.getAddressBo().getContactTownId()) ? Long.parseLong(contextBO.getAddressBo().getContactTownId()) : 0);
        dycProCommShoppingCartGoodsQryReqBO.setReturnType(1);
        dycProCommShoppingCartGoodsQryReqBO.setSkuList(skuList);

        log.debug("{}调用商品批量查询入参：{}", busiMsg, JSON.toJSONString(dycProCommShoppingCartGoodsQryReqBO));
        DycProCommShoppingCartGoodsQryRspBO dycProCommShoppingCartGoodsQryRspBO = dycProCommShoppingCartGoodsQryService.qryShoppingCartGoods(dycProCommShoppingCartGoodsQryReqBO);
        log.debug("{}调用商品批量查询出参：{}", busiMsg, JSON.toJSONString(dycProCommShoppingCartGoodsQryRspBO));

        if ("0000".equals(dycProCommShoppingCartGoodsQryRspBO.getRespCode())) {
            //商品信息返回条数是否一致
            if (commodityInfos.size() != dycProCommShoppingCartGoodsQryRspBO.getSkuInfoList().size()) {
                throw new ZTBusinessException("批量查询商品信息返回结果数量不一致！");
            }
            comparePriceAndAssembleDataForComm(commodityInfos, dycProCommShoppingCartGoodsQryRspBO.getSkuInfoList(), contextBO, checkFailures);
        }
    }

    /**
     * 2、生单前的价格对比和数据组装(商品部分)
     */
    private void comparePriceAndAssembleDataForComm(List<DycProSaasOrderCommodityBO> inputCommodityInfos,
                                                    List<DycProCommShoppingCartGoodsInfoBO> skuInfoList,
                                                    DycProSaasOrderCreateOrderContextBO contextBO,
                                                    List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures) {
        List<DycProSaasOrderCommodityFillInBO> commodityInfos = new ArrayList<>();
        Map<Long, DycProSaasOrderAgreementBO> resultAgreementInfosMap = new HashMap<>();
        // Request lines are keyed by spId, and the first one wins on duplicates. Goods results are
        // matched through their own spId, so two results with the same spId read the same request
        // line's count.
        Map<Long, DycProSaasOrderCommodityBO> inputCommodityInfosMap = inputCommodityInfos.stream()
                .collect(Collectors.toMap(DycProSaasOrderCommodityBO::getSpId, item -> item, (v1, v2) -> v1));
        BigDecimal totalUnOrderPrice = new BigDecimal(0);
        for (DycProCommShoppingCartGoodsInfoBO backCommodityInfo : skuInfoList) {
            DycProSaasOrderCommodityBO imputCommodityInfo = inputCommodityInfosMap.get(backCommodityInfo.getSpId());
            // Prices are computed before the checks, so a rejected line still has a sale price to
            // add to the rejected amount.
            Map<String, BigDecimal> priceMap = calcPrice(backCommodityInfo, imputCommodityInfo.getPurchaseCount());

            boolean checkFlag = checkCommInfo(backCommodityInfo, imputCommodityInfo, checkFailures);
            if (!checkFlag) {
                // 不可下单商品，金额累加至无法下单金额
                totalUnOrderPrice = totalUnOrderPrice.add(priceMap.get("salePrice"));
                continue;
            }
            DycProSaasOrderCommodityFillInBO commodityInfo = new DycProSaasOrderCommodityFillInBO();
            // Copies same-named properties from the goods result first. The explicit setters below
            // then override skuId, supplierId, prices and the other fields they set.
            BeanUtils.copyProperties(backCommodityInfo, commodityInfo);

            // 处理阶梯价格规则
            if (ObjectUtil.isNotEmpty(backCommodityInfo.getPriceInfo().getLadderPriceRule())) {
                commodityInfo.setLadderPrice(true);
            }
            commodityInfo.setUnitDigit(imputCommodityInfo.getUnitDigit());
            commodityInfo.setCmpOrderNo(imputCommodityInfo.getCmpOrderNo());
            commodityInfo.setCmpRemark(imputCommodityInfo.getCmpRemark());
            commodityInfo.setNoCmpReason(imputCommodityInfo.getNoCmpReason());
            commodityInfo.setSkuId(String.valueOf(backCommodityInfo.getSkuId()));
            commodityInfo.setCommodityId(String.valueOf(backCommodityInfo.getSpuId()));
            commodityInfo.setSupplierId(String.valueOf(backCommodityInfo.getSupplierId()));
            //商品维度扩展字段信息添加
            commodityInfo.setPurTaxCode(backCommodityInfo.getTaxCode());
            commodityInfo.setPurTaxRate(backCommodityInfo.getTaxRate());
            // stripTrailingZeros keeps the count's value but normalises its scale, so 3.00 becomes
            // 3.
            commodityInfo.setPurchaseCount(imputCommodityInfo.getPurchaseCount().stripTrailingZeros());
            // Component info, when present, supplies the model, brand and lead time. Otherwise the
            // flat fields of the goods result are used.
            if (backCommodityInfo.getCommSkuComponentsInfo() != null) {
                commodityInfo.setModelId(backCommodityInfo.getCommSkuComponentsInfo().getModelNo());
                commodityInfo.setFactoryBrand(backCommodityInfo.getCommSkuComponentsInfo().getBrandName());
                commodityInfo.setLeadDays(backCommodityInfo.getCommSkuComponentsInfo().getDomesticLeadTime());
            } else {
                commodityInfo.setModelId(backCommodityInfo.getModel());
                commodityInfo.setFactoryBrand(backCommodityInfo.getBrandName());
                commodityInfo.setLeadDays(backCommodityInfo.getDomesticLeadName());
            }
            if (!CollectionUtils.isEmpty(backCommodityInfo.getSkuFileInfoList())) {
                // The first file with type 1 becomes the data file URL.
                backCommodityInfo.getSkuFileInfoList().stream().filter(file -> file.getFileType() != null && file.getFileType() == 1).findFirst().ifPresent(file -> {
                    commodityInfo.setDataFileUrl(file.getFileUrl());
                });
            }
            if (backCommodityInfo.getSpuComponentInfo() != null) {
                UocOrderSpuSnapshotBO spuSnapshot = new UocOrderSpuSnapshotBO();
                BeanUtils.copyProperties(backCommodityInfo.getSpuComponentInfo(), spuSnapshot);
                spuSnapshot.setSkuId(backCommodityInfo.getSkuId());
                spuSnapshot.setUpcId(backCommodityInfo.getUpcId());
                commodityInfo.setSpuSnapshot(spuSnapshot);
            }

            commodityInfo.setPurchasePrice(priceMap.get("purchasePrice"));
            commodityInfo.setSalePrice(priceMap.get("salePrice"));
            commodityInfo.setUnitName(backCommodityInfo.getSaleMeasureName());
            commodityInfo.setSettleUnit(backCommodityInfo.getSaleMeasureName());
            commodityInfo.setTax(String.valueOf(backCommodityInfo.getRate()));
            commodityInfo.setSkuMaterialId(String.valueOf(backCommodityInfo.getMaterialId()));
            commodityInfo.setSkuMaterialCode(String.valueOf(backCommodityInfo.getMaterialCode()));
            commodityInfo.setSkuBrandName(backCommodityInfo.getBrandName());
            commodityInfo.setSkuMaterialName(backCommodityInfo.getMaterialName());
            commodityInfo.setSkuMaterialTypeName(backCommodityInfo.getMaterialClassifyName());
            commodityInfo.setSkuMaterialTypeId(String.valueOf(backCommodityInfo.getManageCatalogId()));
            commodityInfo.setSkuExtSkuId(backCommodityInfo.getExtSkuId());
            commodityInfo.setSkuMainPicUrl(null == backCommodityInfo.getPicInfo() ? null : backCommodityInfo.getPicInfo().getPicUrl());

            // After-sale limits are copied only for source 3 goods that carry after-sale info.
            // Return type 3 expands to types 1 and 2, other types are kept as they are, and a
            // missing type gives an empty list.
            if (3 == backCommodityInfo.getSkuSource().intValue() && null != backCommodityInfo.getSkuAfterSaleInfo()) {
                commodityInfo.setRejectAllowDate(backCommodityInfo.getSkuAfterSaleInfo().getReturnTimeLimit());
                commodityInfo.setExchangeAllowDate(backCommodityInfo.getSkuAfterSaleInfo().getChangeTimeLimit());
                commodityInfo.setMaintainAllowDate(backCommodityInfo.getSkuAfterSaleInfo().getMaintainTimeLimit());

                List<Integer> serverReturnTypeList = new ArrayList<>();
                if (null != backCommodityInfo.getSkuAfterSaleInfo() && null != backCommodityInfo.getSkuAfterSaleInfo().getReturnType()) {
                    if (3 != backCommodityInfo.getSkuAfterSaleInfo().getReturnType()) {
                        serverReturnTypeList.add(backCommodityInfo.getSkuAfterSaleInfo().getReturnType());
                    } else {
                        // 类型 3 同时对应 1 和 2
                        serverReturnTypeList.add(1);
                        serverReturnTypeList.add(2);
                    }
                }
                commodityInfo.setServerReturnTypeList(serverReturnTypeList);
            }

            // Goods tied to an agreement also fetch its details, collected once per agreement id
            // in resultAgreementInfosMap.
            if (null != backCommodityInfo.getAgrId()) {
                setAgrInfo(commodityInfo, backCommodityInfo.getAgrId(), resultAgreementInfosMap);
            }

            commodityInfos.add(commodityInfo);
        }
        // If every line was rejected, the order stops here even when orderConfirm is "1".
        if (CollectionUtils.isEmpty(commodityInfos)) {
            throw new ZTBusinessException("当前没有满足下单要求的商品，请确认商品信息");
        }
        contextBO.setCommodityInfos(commodityInfos);
        contextBO.setTotalUnOrderPrice(totalUnOrderPrice);
        if (!resultAgreementInfosMap.isEmpty()) {
            contextBO.setAgreementInfos(new ArrayList<>(resultAgreementInfosMap.values()));
        }
        // Always true at this point because of the empty check above. checAgrScope itself returns
        // early when no agreements were found.
        if (!CollectionUtils.isEmpty(commodityInfos)) {
            checAgrScope(contextBO);

        }
    }

    /**
     * Returns a map with keys "purchasePrice" and "salePrice". A matching step-price tier wins;
     * otherwise the base prices in priceInfo are used.
     */
    private Map<String,BigDecimal> calcPrice(DycProCommShoppingCartGoodsInfoBO backCommodityInfo, BigDecimal purchaseCount) {
        BigDecimal purchasePrice = null;
        BigDecimal salePrice = null;
        Map<String, BigDecimal> result = new HashMap<>();
        if (!CollectionUtils.isEmpty(backCommodityInfo.getDycProCommSkuStepPriceInfo())) {
            // 有阶梯价格,采购数量根据阶梯价格区间取对应价格
            boolean matched = false;
            log.info("SKU[{}]开始匹配阶梯价格，购买数量：{}，阶梯档位数：{}",
                    backCommodityInfo.getSkuId(), purchaseCount, backCommodityInfo.getDycProCommSkuStepPriceInfo().size());

            for (DycProCommSkuStepPriceBO stepPrice : backCommodityInfo.getDycProCommSkuStepPriceInfo()) {
                try {
                    // Tier bounds are parsed as ints and compared with the count truncated to an
                    // int, and both bounds are inclusive. For example, with tiers 1–9 and 10–(-1),
                    // a count of 12.7 becomes 12 and takes the second tier. A tier whose bounds do
                    // not parse is logged and skipped, and the first match ends the loop, so tier
                    // order decides overlaps.
                    int stepStartNum = Integer.parseInt(stepPrice.getStepStartNum());
                    int stepEndNum = Integer.parseInt(stepPrice.getStepEndNum());
                    int purchaseNum = purchaseCount.intValue();

                    // 匹配逻辑：购买数量在起始数量和结束数量之间
                    // 特殊情况：结束数量为-1表示无穷大
                    if (purchaseNum >= stepStartNum &&
                            (stepEndNum == -1 || purchaseNum <= stepEndNum)) {
                        purchasePrice = stepPrice.getSupplierPrice();
                        salePrice = stepPrice.getSalePrice();
                        matched = true;
                        log.info("SKU[{}]匹配到阶梯价格，购买数量：{}，匹配档位：{}，供货价：{}，销售价：{}",
                                backCommodityInfo.getSkuId(),
                                purchaseCount,
                                stepPrice.getStepNum(),
                                purchasePrice,
                                salePrice);
                        break;
                    }
                } catch (Exception e) {
                    log.warn("SKU[{}]阶梯价格匹配异常，档位：{}，异常信息：{}",
                            backCommodityInfo.getSkuId(), stepPrice.getStepNum(), e.getMessage());
                }
            }

            // When no tier matches, for example a count below every start, the base prices from
            // priceInfo are used.
            if (!matched) {
                // 如果没有匹配到合适的阶梯价格，使用基础价格
                log.warn("SKU[{}]未匹配到阶梯价格档位，购买数量：{}，使用基础价格",
                        backCommodityInfo.getSkuId(), purchaseCount);
                purchasePrice = backCommodityInfo.getPriceInfo().getSupplierPrice();
                salePrice = backCommodityInfo.getPriceInfo().getSalePrice();
            }
        } else {
            // 没有阶梯价格，使用基础价格
            log.info("SKU[{}]无阶梯价格，使用基础价格", backCommodityInfo.getSkuId());
            purchasePrice = backCommodityInfo.getPriceInfo().getSupplierPrice();
            salePrice = backCommodityInfo.getPriceInfo().getSalePrice();
        }
        // A missing purchase price takes the sale price, so later totals only meet a null when the
        // sale price is null too.
        if (null == purchasePrice) {
            // 如果采购价为空则取销售价
            purchasePrice = salePrice;
        }
        result.put("purchasePrice", purchasePrice);
        result.put("salePrice", salePrice);
        return result;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so each rejected sku gets
     * exactly one failure entry. Every item needs status 2 and a ban flag other than 1. Source 3
     * goods are then checked only against unsaleNum; all other goods are checked against area
     * limit, skuState, availableSale and stockStateId.
     */
    private boolean checkCommInfo(DycProCommShoppingCartGoodsInfoBO backCommodityInfo, DycProSaasOrderCommodityBO imputCommodityInfo, List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures) {
        // 状态不是上架不可下单
        if (2 != backCommodityInfo.getSkuStatus().intValue()) {
            log.info("商品：{}，当前状态：{}，不是上架状态，不可下单！", backCommodityInfo.getSkuId(), backCommodityInfo.getSkuStatus());
            buildCheckFailures(backCommodityInfo, checkFailures, "不是上架状态，不可下单！", "不是上架状态");
            return false;
        }

        if (1 == backCommodityInfo.getBansFlag().intValue()) {
            log.info("商品：{}，已禁售，不可下单！", backCommodityInfo.getSkuId());
            buildCheckFailures(backCommodityInfo, checkFailures, "已禁售，不可下单！", "禁售");
            return false;
        }
        if (3 == backCommodityInfo.getSkuSource().intValue()) {
            // Example: count 5 against unsaleNum 4 fails, while equal values pass.
            if (imputCommodityInfo.getPurchaseCount().compareTo(backCommodityInfo.getStockInfo().getUnsaleNum()) > 0) {
                buildCheckFailures(backCommodityInfo, checkFailures, "库存不足，不可下单！", "库存不足");
                log.info("商品：{}，库存不足，不可下单！", backCommodityInfo.getSkuId());
                return false;
            }
        } else {
            // A null area limit passes, and any value other than 1 fails.
            if (null != backCommodityInfo.getAreaLimit() && 1 != backCommodityInfo.getAreaLimit()) {
                buildCheckFailures(backCommodityInfo, checkFailures, "区域限制，不可下单！", "区域限制");
                log.info("商品：{}，区域限制，不可下单！", backCommodityInfo.getSkuId());
                return false;
            }
            if (1 != backCommodityInfo.getSkuState()) {
                log.info("商品：{}，不是上架状态，不可下单！", backCommodityInfo.getSkuId());
                buildCheckFailures(backCommodityInfo, checkFailures, "不是上架状态，不可下单！", "不是上架状态");
                return false;
            }
            if (1 != backCommodityInfo.getAvailableSale()) {
                log.info("商品：{}，不可售，不可下单！", backCommodityInfo.getSkuId());
                // This failure is grouped with stock shortages in the error summary.
                buildCheckFailures(backCommodityInfo, checkFailures, "不可售，不可下单！", "库存不足");
                return false;
            }
            // State ids 34 and 0 are treated as out of stock, and a null state id passes.
            if (null != backCommodityInfo.getStockStateId() && (34 == backCommodityInfo.getStockStateId() || 0 == backCommodityInfo.getStockStateId())) {
                log.info("商品：{}，库存编码{}库存不足，不可下单！", backCommodityInfo.getStockStateId(), backCommodityInfo.getSkuId());
                buildCheckFailures(backCommodityInfo, checkFailures, "库存不足，不可下单！", "库存不足");
                return false;
            }
        }
        return true;
    }

    /**
     * Copies the identifying fields of a goods result into a failure row. desc is shown per item,
     * and groupDesc is the key packageBomErr groups by. getSkuId must not be null.
     */
    private void buildCheckFailures(DycProCommShoppingCartGoodsInfoBO backCommodityInfo, List<DycProSaasOrderCreateSaleOrderItemBO> checkFailures, String desc, String groupDesc) {
        DycProSaasOrderCreateSaleOrderItemBO tmp = new DycProSaasOrderCreateSaleOrderItemBO();
        tmp.setModelId(backCommodityInfo.getModel());
        tmp.setFactoryBrand(backCommodityInfo.getBrandName());
        tmp.setLeadDays(backCommodityInfo.getDomesticLeadName());
        tmp.setSkuId(backCommodityInfo.getSkuId().toString());
        tmp.setSkuCode(backCommodityInfo.getSkuCode());
        tmp.setExtSkuId(backCommodityInfo.getExtSkuId());
        tmp.setSupName(backCommodityInfo.getSupplierName());
        tmp.setErrorDesc(desc);
        tmp.setErrorGroupDesc(groupDesc);
        checkFailures.add(tmp);
    }

    /**
     * Agreement counterpart of the goods assembly. Each agreement item is matched to its request
     * line by agrItemId, and the sale prices must be equal. The built lines have source 3, the
     * agreement item id as sku id and the agreement id as commodity id.
     */
    private void comparePriceAndAssembleDataForAgr(List<DycProSaasOrderCommodityBO> inputCommodityInfos, List<DycProAgrItemApiBO> skuInfoList,
                                                   DycProSaasOrderCreateOrderContextBO contextBO) {
        List<DycProSaasOrderCommodityFillInBO> commodityInfos = new ArrayList<>();
        Map<Long, DycProSaasOrderAgreementBO> resultAgreementInfosMap = new HashMap<>();
        // toMap has no merge function here, so two request lines with the same agrItemId throw
        // IllegalStateException.
        Map<Long, DycProSaasOrderCommodityBO> inputCommodityInfosMap = inputCommodityInfos.stream().collect(Collectors.toMap(DycProSaasOrderCommodityBO::getAgrItemId, e -> e));
        for (DycProAgrItemApiBO backCommodityInfo : skuInfoList) {
            DycProSaasOrderCommodityBO imputCommodityInfo = inputCommodityInfosMap.get(backCommodityInfo.getAgrItemId());
            // 价格不一致 抛异常
            if (imputCommodityInfo.getSalePrice().compareTo(backCommodityInfo.getSalePrice()) != 0) {
                throw new ZTBusinessException(backCommodityInfo.getAgrItemId() + "入参价格和协议返回价格不一致！");
            }
            DycProSaasOrderCommodityFillInBO commodityInfo = new DycProSaasOrderCommodityFillInBO();
            BeanUtils.copyProperties(backCommodityInfo, commodityInfo);
            commodityInfo.setSkuSource(3);
            if (null != backCommodityInfo.getAgrId()) {
                setAgrInfo(commodityInfo, backCommodityInfo.getAgrId(), resultAgreementInfosMap);
            }

            commodityInfo.setUnitDigit(imputCommodityInfo.getUnitDigit());
            commodityInfo.setCmpOrderNo(imputCommodityInfo.getCmpOrderNo());
            commodityInfo.setCmpRemark(imputCommodityInfo.getCmpRemark());
            commodityInfo.setNoCmpReason(imputCommodityInfo.getNoCmpReason());
            commodityInfo.setSkuId(String.valueOf(backCommodityInfo.getAgrItemId()));
            commodityInfo.setCommodityId(String.valueOf(backCommodityInfo.getAgrId()));
            commodityInfo.setSupplierId(String.valueOf(imputCommodityInfo.getSupplierId()));
            commodityInfo.setPurchasePrice(backCommodityInfo.getSupplyPrice());
            commodityInfo.setSalePrice(backCommodityInfo.getSalePrice());
            // The count is kept exactly as sent, while the goods branch strips trailing zeros.
            commodityInfo.setPurchaseCount(imputCommodityInfo.getPurchaseCount());
            commodityInfo.setUnitName(backCommodityInfo.getMeasureName());
            commodityInfo.setSettleUnit(backCommodityInfo.getMeasureName());
            commodityInfo.setTax(String.valueOf(backCommodityInfo.getTaxRate()));
            commodityInfo.setSkuMaterialId(String.valueOf(backCommodityInfo.getMaterialId()));
            commodityInfo.setSkuMaterialCode(String.valueOf(backCommodityInfo.getMaterialCode()));
            commodityInfo.setSkuBrandName(backCommodityInfo.getBrandName());
            commodityInfo.setSkuMaterialName(backCommodityInfo.getMaterialName());
            commodityInfo.setSkuMaterialTypeName(backCommodityInfo.getMaterialClassifyName());
            commodityInfo.setSkuMaterialTypeId(String.valueOf(backCommodityInfo.getManageCatalogId()));

            commodityInfos.add(commodityInfo);
        }
        // This branch never sets totalUnOrderPrice, because it rejects no individual lines.
        contextBO.setCommodityInfos(commodityInfos);
        if (!resultAgreementInfosMap.isEmpty()) {
            contextBO.setAgreementInfos(new ArrayList<>(resultAgreementInfosMap.values()));
        }
        if (!CollectionUtils.isEmpty(commodityInfos)) {
            checAgrScope(contextBO);
        }
    }

    /**
     * Every agreement in use needs a scope entry whose first row has purFlag true for the buyer's
     * org path and company. Otherwise ordering stops, and the message names the agreement's
     * platform code.
     */
    private void checAgrScope(DycProSaasOrderCreateOrderContextBO contextBO) {
        // No agreement info means no agreement lines, so there is nothing to check.
        if (null == contextBO.getAgreementInfos()) {
            return;
        }
        Map<String, DycProSaasOrderAgreementBO> agreementInfosMap =
                contextBO.getAgreementInfos().stream().collect(Collectors.toMap(DycProSaasOrderAgreementBO::getAgrId, e -> e));

        if (!CollectionUtils.isEmpty(contextBO.getAgreementInfos())) {
            // The agreement ids are unique because resultAgreementInfosMap is keyed by id. They
            // are parsed back to longs for the scope query.
            List<Long> agrIds = contextBO.getAgreementInfos().stream().map(DycProSaasOrderAgreementBO::getAgrId).map(Long::parseLong).collect(Collectors.toList());
            DycProCommAgrScopeJudgeQryReqBO dycProCommAgrScopeJudgeQryReqBO = new DycProCommAgrScopeJudgeQryReqBO();
            dycProCommAgrScopeJudgeQryReqBO.setOrgPath(contextBO.getOrgPath());
            dycProCommAgrScopeJudgeQryReqBO.setCompanyId(contextBO.getCompanyId());

            dycProCommAgrScopeJudgeQryReqBO.setAgrIds(agrIds);
            log.info("查询协议应用范围校验入参：" + JSONObject.toJSONString(dycProCommAgrScopeJudgeQryReqBO));
            DycProCommAgrScopeJudgeQryRspBO dycProCommAgrScopeJudgeQryRspBO = dycProCommAgrScopeJudgeQryService.qryAgrScopeJudge(dycProCommAgrScopeJudgeQryReqBO);
            log.info("查询协议应用范围校验出参：" + JSONObject.toJSONString(dycProCommAgrScopeJudgeQryRspBO));
            //1、判断出参是否为空
            if (CollectionUtils.isEmpty(dycProCommAgrScopeJudgeQryRspBO.getSkuAgrScopeList())) {
                throw new ZTBusinessException("查询协议应用范围校验出参为空");
            }
            Map<Long, List<DycProCommAgrScopeJudgeBO>> agrScopCheckMap =
                    dycProCommAgrScopeJudgeQryRspBO.getSkuAgrScopeList().stream().collect(Collectors.groupingBy(DycProCommAgrScopeJudgeBO::getAgrId));
            for (Long agrId : agrIds) {
                if (agrScopCheckMap.containsKey(agrId)) {
                    // Only the first entry per agreement is consulted, and a null flag counts as
                    // not allowed.
                    if (null == agrScopCheckMap.get(agrId).get(0).getPurFlag() || !agrScopCheckMap.get(agrId).get(0).getPurFlag()) {
                        throw new ZTBusinessException("协议编码为：" + agreementInfosMap.get(agrId.toString()).getPlaAgreementCode() + "的协议，应用范围不包括当前用户，不能下单");
                    }
                } else {
                    throw new ZTBusinessException("查询协议应用范围校验出参未查询到协议编码为：" + agreementInfosMap.get(agrId.toString()).getPlaAgreementCode() + "的协议");
                }
            }
        }
    }

    /**
     * Queries agreement details for every line that has an agreement, even repeated ones, but
     * builds the agreement record only once per id. The line's agreementId is set in either case,
     * and a non-"0000" reply aborts.
     */
    private void setAgrInfo(DycProSaasOrderCommodityFillInBO commodityInfo, Long agrId, Map<Long, DycProSaasOrderAgreementBO> resultAgreementInfosMap) {
        //调用指定协议API获取协议信息
        DycProAgrDetailQryApiReqBO dycProAgrDetailQryApiReqBO = new DycProAgrDetailQryApiReqBO();
        dycProAgrDetailQryApiReqBO.setAgrId(agrId);
        log.info("查询协议信息入参：" + JSONObject.toJSONString(dycProAgrDetailQryApiReqBO));
        DycProAgrDetailQryApiRspBO dycProAgrDetailQryApiRspBO = dycProAgrDetailQryApiService.qryAgrDetail(dycProAgrDetailQryApiReqBO);
        log.info("查询协议信息出参：" + JSONObject.toJSONString(dycProAgrDetailQryApiRspBO));
        if (!"0000".equals(dycProAgrDetailQryApiRspBO.getRespCode())) {
            throw new ZTBusinessException("协议商品，查询协议信息失败");
        }
        // 协议商品，保存协议信息
        commodityInfo.setAgreementId(String.valueOf(agrId));
        // 是否已有key
        if (!resultAgreementInfosMap.containsKey(agrId)) {
            //设置协议信息
            DycProSaasOrderAgreementBO agreementFuncBO = new DycProSaasOrderAgreementBO();
            agreementFuncBO.setAgreementId(agrId.toString());
            // The record combines the agreement codes and name, the creator as producer and
            // delivery contact, the management org as supplier and the seller as vendor.
            agreementFuncBO.setPlaAgreementCode(dycProAgrDetailQryApiRspBO.getAgrInfo().getAgrCode());
            agreementFuncBO.setEntAgreementCode(dycProAgrDetailQryApiRspBO.getAgrInfo().getEnAgrCode());
            agreementFuncBO.setAgreementName(dycProAgrDetailQryApiRspBO.getAgrInfo().getAgrName());
            // 协议提供方(制单)
            agreementFuncBO.setProducerId(dycProAgrDetailQryApiRspBO.getAgrInfo().getCreateUserId());
            agreementFuncBO.setProducerName(dycProAgrDetailQryApiRspBO.getAgrInfo().getCreateUserName());
            // 协议管理组织（代表供应商姓名）
            agreementFuncBO.setSupplierId(dycProAgrDetailQryApiRspBO.getAgrInfo().getManagementOrgId());
            agreementFuncBO.setSupplierName(dycProAgrDetailQryApiRspBO.getAgrInfo().getManagementOrgName());
            // 卖家（代表供应商姓名）
            agreementFuncBO.setVendorId(dycProAgrDetailQryApiRspBO.getAgrInfo().getSupplierId());
            agreementFuncBO.setVendorName(dycProAgrDetailQryApiRspBO.getAgrInfo().getSupplierName());
            // 协议价格调整模式
            agreementFuncBO.setAdjustPrice(dycProAgrDetailQryApiRspBO.getAgrInfo().getAdjustPriceType());
            // 以下数据是通过API获取协议信息获取
            agreementFuncBO.setAgrDataId(dycProAgrDetailQryApiRspBO.getAgrInfo().getAgrId());
            agreementFuncBO.setAgrId(String.valueOf(dycProAgrDetailQryApiRspBO.getAgrInfo().getAgrId()));
            agreementFuncBO.setProDeliveryId(String.valueOf(dycProAgrDetailQryApiRspBO.getAgrInfo().getCreateUserId()));
            agreementFuncBO.setProDeliveryName(dycProAgrDetailQryApiRspBO.getAgrInfo().getCreateUserName());
            agreementFuncBO.setTradeMode(dycProAgrDetailQryApiRspBO.getAgrInfo().getTradeMode());

            // The map key is the id returned in the details, while the check above uses the
            // requested id. The two are expected to be equal so that the record is built only
            // once.
            resultAgreementInfosMap.put(dycProAgrDetailQryApiRspBO.getAgrInfo().getAgrId(), agreementFuncBO);
        }
    }

    /*
     * 校验购买权限
     */
    private void checkBuyAuth(DycProSaasOrderCreateOrderContextBO contextBO, List<Long> agrItemIds, List<Long> skuIds) {
        // Callers pass either agrItemIds or skuIds and leave the other null. The service returns
        // the items the org path may not buy, and any returned row refuses the order, listing
        // their sku ids.
        DycProCommPurchaseAuthByBuyReqBO dycProCommPurchaseAuthByBuyReqBO = new DycProCommPurchaseAuthByBuyReqBO();
        dycProCommPurchaseAuthByBuyReqBO.setAgrItemIds(agrItemIds);
        dycProCommPurchaseAuthByBuyReqBO.setSkuIds(skuIds);
        dycProCommPurchaseAuthByBuyReqBO.setOrgPath(contextBO.getOrgPath());
        DycProCommPurchaseAuthByBuyRspBO dycProCommPurchaseAuthByBuyRspBO = dycProCommPurchaseAuthByBuyService.qryPurchaseByBuy(dycProCommPurchaseAuthByBuyReqBO);
        if ("0000".equals(dycProCommPurchaseAuthByBuyRspBO.getRespCode())) {
            if (!CollectionUtils.isEmpty(dycProCommPurchaseAuthByBuyRspBO.getRows())) {
                throw new ZTBusinessException("以下明细" + dycProCommPurchaseAuthByBuyRspBO.getRows().stream().map(DycProCommPurchaseAuthByBuyBO::getSkuId).collect(Collectors.toList()) + "不能没有购买权限！");
            }
        } else {
            throw new BaseBusinessException(dycProCommPurchaseAuthByBuyRspBO.getRespCode(), "调用采买权限API失败：" + dycProCommPurchaseAuthByBuyRspBO.getRespDesc());
        }
    }

    /*
     *  特殊处理逻辑 收货地址需要判断下 是不是京东 再调用对应服务
     */
    private void queryAndVerifyJdAddressInfo(DycProSaasOrderCreateOrderContextBO contextBO) {
        // 如果商品有京东或者京东VOP商品，则需要判断传入的地址是否有效
        List<String> supplierIdList = contextBO.getCommodityBos().stream().map(v -> String.valueOf(v.getSupplierId())).collect(Collectors.toList());
        // Supplier ids are compared as strings with two ids configured in the environment. Only
        // orders that contain one of those suppliers need the address check. The ids come from the
        // request's commodityBos.
        if (supplierIdList.contains(environment.getProperty("SUPPLIER_JD_ID")) || supplierIdList.contains(environment.getProperty("SUPPLIER_JDVOP_ID"))) {
            // Those suppliers need a receiving address with non-blank address text.
            if (Objects.isNull(contextBO.getAddressBo()) || StringUtils.isBlank(contextBO.getAddressBo().getContactAddress())) {
                throw new ZTBusinessException("收货地址不能为空");
            }
            String hsn = "jd";
            DycProBaseJdAddressCheckReqBO dycProBaseJdAddressCheckReqBO = new DycProBaseJdAddressCheckReqBO();
            // Blank region ids are sent as 0, and non-numeric ones throw NumberFormatException.
            dycProBaseJdAddressCheckReqBO.setProvinceId(StringUtils.isNotBlank(contextBO.getAddressBo().getContactProvinceId()) ? Integer.valueOf(contextBO.getAddressBo().getContactProvinceId()) : 0);
            dycProBaseJdAddressCheckReqBO.setCityId(StringUtils.isNotBlank(contextBO.getAddressBo().getContactCityId()) ? Integer.valueOf(contextBO.getAddressBo().getContactCityId()) : 0);
            dycProBaseJdAddressCheckReqBO.setCountyId(StringUtils.isNotBlank(contextBO.getAddressBo().getContactCountyId()) ? Integer.valueOf(contextBO.getAddressBo().getContactCountyId()) : 0);
            dycProBaseJdAddressCheckReqBO.setTownId(StringUtils.isNotBlank(contextBO.getAddressBo().getContactTownId()) ? Integer.valueOf(contextBO.getAddressBo().getContactTownId()) : 0);
            dycProBaseJdAddressCheckReqBO.setHsn(hsn);
            dycProBaseJdAddressCheckReqBO.setUrl(checkAreaUrl);
            log.info("京东地址校验入参:{}", JSON.toJSONString(dycProBaseJdAddressCheckReqBO));
            log.info("京东地址校验请求地址:{}", checkAreaUrl);
            log.info("京东地址校验请求hsn:{}", hsn);
            DycProBaseJdAddressCheckRspBO dycProBaseJdAddressCheckRspBO = DycProBaseCallEsbUtil.checkJdAddressInfo(dycProBaseJdAddressCheckReqBO);
            log.info("京东地址校验出参: " + JSON.toJSONString(dycProBaseJdAddressCheckRspBO));
            // 6、地址校验是否通过（true/false）
            if (!dycProBaseJdAddressCheckRspBO.getSuccess()) {
                DycProBaseJdAddressQryReqBO dycProBaseJdAddressQryReqBO = new DycProBaseJdAddressQryReqBO();
                dycProBaseJdAddressQryReqBO.setAddress(contextBO.getAddressBo().getContactAddress());
                dycProBaseJdAddressQryReqBO.setHsn(hsn);
                dycProBaseJdAddressQryReqBO.setUrl(getJDAddressFromAddress);
                DycProBaseJdAddressQryRspBO dycProBaseJdAddressQryRspBO = DycProBaseCallEsbUtil.qryJdAddressInfo(dycProBaseJdAddressQryReqBO);
                // 7、地址解析是否成功（true/false）
                if (!dycProBaseJdAddressQryRspBO.getSuccess()) {
                    throw new ZTBusinessException(dycProBaseJdAddressQryRspBO.getResultMessage());
                }
                // 使用解析出的地址信息
                contextBO.getAddressBo().setContactCountryId(dycProBaseJdAddressQryRspBO.getAddressInfoBO().getCountyId());
                contextBO.getAddressBo().setContactProvinceId(dycProBaseJdAddressQryRspBO.getAddressInfoBO().getProvinceId());
                contextBO.getAddressBo().setContactCityId(dycProBaseJdAddressQryRspBO.getAddressInfoBO().getCityId());
                contextBO.getAddressBo().setContactCountyId(dycProBaseJdAddressQryRspBO.getAddressInfoBO().getCountyId());
                contextBO.getAddressBo().setContactTownId(dycProBaseJdAddressQryRspBO.getAddressInfoBO().getTownId());
            }
        }
    }


    /**
     * 入参非空校验
     */
    private void verifyParam(DycProSaasOrderCreateOrderReqBO reqBO) {
        // Only presence is checked here. The account number, address, invoice and invoice address
        // are needed on every branch.
        if (null == reqBO) {
            throw new ZTBusinessException("入参对象不能为空");
        }
        // 下单地址信息不能为空
        if (null == reqBO.getAddressBo()) {
            throw new ZTBusinessException("入参【addressBo】不能为空");
        }
        // 获取下单发票信息
        if (null == reqBO.getInvoiceBo()) {
            throw new ZTBusinessException("入参【invoiceBo】不能为空");
        }
        // 获取下单发票地址信息
        if (null == reqBO.getInvoiceAddressBo()) {
            throw new ZTBusinessException("入参【invoiceAddressBo】不能为空");
        }
        // 校验账户编码
        if(StringUtils.isEmpty(reqBO.getAccountNo())) {
            throw new ZTBusinessException("没有账户编码无法下单");
        }
        String bomOrderId = reqBO.getBomOrderId();
        String purOrderId = reqBO.getPurOrderId();
        // Line-level rules apply only to cart and agreement orders. BOM and purchase-requirement
        // orders load their lines from the source document.
        if (StringUtils.isBlank(bomOrderId) && StringUtils.isBlank(purOrderId)) {
            if (CollectionUtils.isEmpty(reqBO.getCommodityBos())) {
                throw new ZTBusinessException("入参【commodityBos】不能为空");
            }
            for (DycProSaasOrderCommodityBO sku : reqBO.getCommodityBos()) {
                if (null == sku.getSalePrice()) {
                    throw new ZTBusinessException("入参【commodityBos.salePrice】不能为空");
                }
                if (null == sku.getPurchaseCount()) {
                    throw new ZTBusinessException("入参【commodityBos.purchaseCount】不能为空");
                }
                // Only negative counts fail, so a count of zero passes this check.
                if (BigDecimal.ZERO.compareTo(sku.getPurchaseCount()) > 0) {
                    throw new ZTBusinessException("采购数量不能小于0");
                }
                if (null == sku.getUnitDigit()) {
                    throw new ZTBusinessException("入参【commodityBos.unitDigit】不能为空");
                }

                // Any non-zero isNoSupllier requires agrItemId on every line. Otherwise both spId
                // and skuId are required.
                if (null != reqBO.getIsNoSupllier() && 0 != reqBO.getIsNoSupllier()) {
                    //非固化供应商走协议,需要判断协议信息是否存在
                    if (null == sku.getAgrItemId()) {
                        throw new ZTBusinessException("入参【commodityBos.agrItemId】不能为空");
                    }
                } else {
                    //需要判断商品信息是否存在
                    if (null == sku.getSpId()) {
                        throw new ZTBusinessException("入参【commodityBos.spId】不能为空");
                    }
                    if (null == sku.getSkuId()) {
                        throw new ZTBusinessException("入参【commodityBos.skuId】不能为空");
                    }
                }
            }
        }
    }

}
