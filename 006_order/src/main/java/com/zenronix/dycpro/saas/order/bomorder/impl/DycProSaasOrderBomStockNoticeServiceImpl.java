/*
 * Runs the stock-preparation check for BOM orders and, when the checks pass, starts the sale-order
 * workflow. bomOrderStockNotice gathers either the single order named in the request or every
 * order in status 10, and hands each one to processSingleBomOrder, catching failures per order.
 * For an order still in status 10, the steps are: resolve its goods to mall SKUs, check listing,
 * ban, area and stock flags, backfill and compare ladder prices, then overwrite the sale-order
 * item SKU data. A failed check writes per-SKU error text and a relation status and stops that
 * order. Orders that get through are moved to status 11, have their workflow started unless it is
 * already running, and are moved to status 9 with notices to the buyers. Notices go through the
 * message service, either to users who hold the configured role ids in a company or to a single
 * user id.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.authority.service.user.AuthQueryUserInfoByRoleIdsService;
import com.zenronix.dyc.authority.service.user.bo.AuthQueryUserInfoByRoleIdsReqBo;
import com.zenronix.dyc.authority.service.user.bo.AuthQueryUserInfoByRoleIdsRspBo;
import com.zenronix.dyc.authority.service.user.bo.AuthRoleUserInfoBo;
import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommShoppingCartGoodsQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProOrderQrySkuInfoService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuStepPriceBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoListRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomNoticeLimitService;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderUpdateApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomGoodsItemBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomNoticeLimitCheckReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomNoticeLimitCheckRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderGoodsRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceQryReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceQryRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelErrCancelRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateStatusReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomSaleOrderFlowCheckReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomSaleOrderFlowCheckRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProPurOrderRelStatusReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderResultDetailErrorDescUpdateReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.api.DycEgcNoticeMessageService;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReceiveReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCreateOrderServiceService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleStakeholderApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.UocOrderSpuSnapshotBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomStockNoticeService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomStockNoticeReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQueryBomResultMsgBO;
import com.zenronix.osworkflow.ability.OsworkflowStartProcAbilityService;
import com.zenronix.osworkflow.ability.bo.StartWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.StartWithInstanceRespBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each public method is exposed as a POST endpoint under this path. This makes notifyOrderFail and
 * notifyOrderSuccess callable both from processSingleBomOrder and from outside.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomStockNoticeService")
public class DycProSaasOrderBomStockNoticeServiceImpl implements DycProSaasOrderBomStockNoticeService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderBomStockNoticeServiceImpl.class);

    /**
     * Reads BOM orders by number or by status and looks up the related purchase order. It also
     * writes BOM status, relation status and sale-order item SKU data.
     */
    @Autowired
    private DycProBomOrderUpdateApiService dycProBomOrderUpdateApiService;

    /**
     * Supplies the goods of a BOM order and the ladder prices of its result details, and stores
     * the per-detail error descriptions.
     */
    @Autowired
    private DycProBomOrderApiService dycProBomOrderApiService;

    /**
     * Resolves an external SKU id to mall SKU rows when a goods item has no internal SKU id.
     */
    @Autowired
    private DycProOrderQrySkuInfoService dycProOrderQrySkuInfoService;

    /**
     * Batch mall lookup that returns, per SKU, listing flags, stock data, price steps and
     * component data in a single call.
     */
    @Autowired
    private DycProCommShoppingCartGoodsQryService dycProCommShoppingCartGoodsQryService;

    /**
     * Used here only to resync the sale order's search copy after a successful run.
     */
    @Autowired
    private DycProOrderCreateOrderServiceService dycProOrderCreateOrderServiceService;

    @Autowired
    private DycEgcNoticeMessageService dycEgcNoticeMessageService;

    /**
     * Passed as the auditObjType workflow variable.
     */
    public static final Integer SALE = 2;

    /**
     * Compared with the sale order's source to choose a workflow key: E_COMMERCE_IMPORT (2)
     * selects esSaleOrderProcessKey and AGR_GENERATE (3) selects agrSaleOrderProcessKey.
     */
    public static final Integer E_COMMERCE_IMPORT = 2;
    public static final Integer AGR_GENERATE = 3;

    /**
     * Workflow definition key for orders whose source is AGR_GENERATE. The default after the colon
     * applies when the property is not set.
     */
    @Value("${uoc.agrSaleOrderProcessKey:EGC_AGREEMENT_ORDER_BUSI_FLOW}")
    private String agrSaleOrderProcessKey;

    /**
     * Workflow definition key for orders whose source is E_COMMERCE_IMPORT.
     */
    @Value("${uoc.estoreSaleOrderProcessKey:EGC_DS_ORDER_BUSI_FLOW}")
    private String esSaleOrderProcessKey;

    @Value("${uoc.auditProcessKey:EGC_ORDER_CREATE_AUDIT_FLOW}")
    private String auditProcessKey;

    /**
     * Starts workflow instances through its message-queue entry point.
     */
    @Autowired
    private OsworkflowStartProcAbilityService osworkflowStartProcAbilityService;

    /**
     * System code sent with every workflow start request.
     */
    @Value("${process.sysCode:DYC}")
    private String SYS_CODE;

    /**
     * Threshold used by checkStockTimeout. The default of 604800 seconds equals 7 × 24 × 3600,
     * that is seven days.
     */
    @Value("${bom.stockTimeoutSeconds:604800}")
    private int stockTimeoutSeconds;

    /**
     * Lists the users who hold given role ids inside a company. Both the ops notices and the
     * supplier failure notice use it.
     */
    @Autowired
    private AuthQueryUserInfoByRoleIdsService authQueryUserInfoByRoleIdsService;

    /**
     * Reports whether a sale order's workflow has already started, and also serves the notice
     * limit check.
     */
    @Autowired
    private DycProBomNoticeLimitService dycProBomNoticeLimitService;

    /**
     * Comma-separated role ids. Blank pieces are dropped and the rest are parsed as longs on every
     * send, so a non-numeric piece makes the send throw, and the sender's catch only logs it.
     */
    @Value("${external.supplier.manager.role.ids}")
    private String roleIds;

    /**
     * Company whose users receive ops notices. The property has no default, so it must be present
     * for the bean to be created.
     */
    @Value("${external.supplier.manager.companyId}")
    private String companyId;

    /**
     * 扫描备货中的BOM单（或处理入参指定的单个BOM单）
     */
    @Override
    @PostMapping("bomOrderStockNotice")
    public DycProBaseManageRspBO bomOrderStockNotice(@RequestBody DycProSaasOrderBomStockNoticeReqBO reqBO) {
        log.info("bomOrderStockNotice()开始执行，查询所有备货中的BOM单");
        List<DycProBomOrderInfoRspBO> bomOrderList = new ArrayList<>();
        // Set when the request names a single order, so that the full status-10 scan below is
        // skipped.
        boolean test = false;

        // The request restricts the run to one order number only when both the request and its
        // result are non-null. Otherwise the method falls through to the scan.
        if(null != reqBO){
            DycProSaasOrderQueryBomResultMsgBO result = reqBO.getResult();
            if(null != result){
                String bomOrderNo = result.getBomOrderNo();
                // The order is loaded by number regardless of its current status, so an order in
                // any status can be pushed through processSingleBomOrder this way.
                DycProBomOrderInfoRspBO bomOrderInfo = dycProBomOrderUpdateApiService.getBomOrderByNo(bomOrderNo);
                bomOrderList.add(bomOrderInfo);
                test = true;
            }
        }

        if(!test){
            // Full scan: the orders returned for status 10.
            bomOrderList = dycProBomOrderUpdateApiService.listBomOrderByStatus(Integer.valueOf("10"));
        }

        // The response carries code 0000 whenever the method returns, even if single orders
        // failed. Per-order outcomes are kept in relation status, error descriptions and notices
        // instead.
        DycProBaseManageRspBO rspBO = new DycProBaseManageRspBO();
        rspBO.setBusiCode("0000");
        rspBO.setBusiMsg("成功");

        // An empty scan or empty list returns success at once, without any service calls.
        if (CollectionUtils.isEmpty(bomOrderList)) {
            log.info("bomOrderStockNotice()没有备货中的BOM单，跳过");
            return rspBO;
        }

        log.info("bomOrderStockNotice()查询到备货中BOM单数量:[{}]", bomOrderList.size());

        // Each order is processed on its own. An exception from one is logged with its id and
        // number, and the loop moves on to the next order.
        for (DycProBomOrderInfoRspBO bomOrderInfo : bomOrderList) {
            try {
                processSingleBomOrder(bomOrderInfo);
            } catch (Exception e) {
                log.error("bomOrderStockNotice()处理BOM单异常，bomOrderId:[{}], bomOrderNo:[{}], 异常:[{}]",
                        bomOrderInfo.getBomOrderId(), bomOrderInfo.getBomOrderNo(), e.getMessage(), e);
            }
        }

        log.info("bomOrderStockNotice()执行完成，共处理[{}]条BOM单", bomOrderList.size());
        return rspBO;
    }

    /**
     * 处理单个BOM单
     */
    private void processSingleBomOrder(DycProBomOrderInfoRspBO bomOrderInfo) {
        Long bomOrderId = bomOrderInfo.getBomOrderId();
        String bomOrderNo = bomOrderInfo.getBomOrderNo();
        log.info("processSingleBomOrder()开始处理BOM单, bomOrderId:[{}], bomOrderNo:[{}]", bomOrderId, bomOrderNo);

        // Runs first for every order, on whichever path follows. It catches its own errors, so a
        // timeout notice never blocks the processing below.
        checkStockTimeout(bomOrderInfo);

        // The current status picks the path. Status 10 gets full goods and price validation; any
        // other status skips straight to the relation lookup and the workflow step.
        Integer oldStatus = bomOrderInfo.getStaus();

        // relInfo stays null if a check returns early. supplierId ends up holding the supplier of
        // the last goods item processed and is reused for every error-description write and for
        // the supplier notice.
        DycProBomOrderRelErrCancelRspBO relInfo = null;
        String supplierId = "";

        /*
         * 当BOM单状态为10不为11时，再对商品进行校验，之后将BOM单状态改为11
         */
        if("10".equals(oldStatus.toString())) {
            // 1. 通过BOM单编号，查询当前单包含的所有商品
            DycProBomOrderDetailPageReqBO detailReqBO = new DycProBomOrderDetailPageReqBO();
            // The goods query needs both the id, as text, and the number of the BOM order.
            detailReqBO.setBomOrderId(String.valueOf(bomOrderId));
            detailReqBO.setBomOrderNo(bomOrderNo);
            // This goods list feeds SKU resolution, ladder-price backfill and the price comparison
            // later on.
            DycProBomOrderGoodsRspBO orderGoods = dycProBomOrderApiService.qryBomOrderGoodsBase(detailReqBO);
            // No goods: relation status 2 with error type 5 is recorded. The BOM status is not
            // changed, so the order remains in status 10.
            if (orderGoods == null || CollectionUtils.isEmpty(orderGoods.getGoodsList())) {
                String failureReason = "BOM单商品查询为空";
                log.warn("processSingleBomOrder(){}，bomOrderNo:[{}]", failureReason, bomOrderNo);
                updatePurOrderRelStatus(bomOrderNo, "2", failureReason, "5");
                return;
            }
            log.info("processSingleBomOrder()查询BOM单商品成功，商品数量:[{}]", orderGoods.getGoodsList().size());

            // 2. 对商品向商城进行校验
            /* ====== 2.1 构造批量查询参数 -- 通过extSkuId查询skuId ======  */
            List<DycProCommShoppingCartGoodsBO> skuList = new ArrayList<>();
            // Collects the external ids that could not be resolved. Items that have neither an
            // internal nor an external id add the fixed text 未知商品.
            List<String> failedExtSkuIds = new ArrayList<>();
            for (DycProBomGoodsItemBO goodsItem : orderGoods.getGoodsList()) {

                //判断是否存在sku
                String skuId = goodsItem.getSkuId();
                String extSkuId = goodsItem.getSku();
                // Reassigned for each item, so after the loop it holds the last item's supplier
                // id.
                supplierId = goodsItem.getSupplierId();

                // Before validating again, this clears the error text left for this order and
                // supplier by an earlier scan, so only this run's problems remain.
                DycProBomOrderResultDetailErrorDescUpdateReqBO reqBO = new DycProBomOrderResultDetailErrorDescUpdateReqBO();

                //清空错误描述
                if(StringUtils.isNotEmpty(supplierId)){
                    reqBO.setSupId(supplierId);
                }
                reqBO.setBomOrderId(bomOrderId);
                reqBO.setErrorDesc("");
                dycProBomOrderApiService.updateBomOrderResultDetailErrorDesc(reqBO);

                //skuId为空时通过extSkuId查询
                if(StringUtils.isEmpty(skuId)){
                    // Without an internal skuId, the external sku is resolved. Each row returned
                    // becomes its own cart entry carrying the item's purchase count, so one
                    // external id can produce several entries.
                    if (StringUtils.isNotBlank(extSkuId)) {
                        try {
                            DycProOrderQrySkuInfoReqBO skuInfoReq = new DycProOrderQrySkuInfoReqBO();
                            skuInfoReq.setExtSkuId(extSkuId);
                            DycProOrderQrySkuInfoListRspBO skuInfoRsp = dycProOrderQrySkuInfoService.qrySkuDetail(skuInfoReq);
                            // Only response code 0000 with at least one row counts as resolved.
                            // Any other code, empty rows, or an exception (such as a non-numeric
                            // purchase count in new BigDecimal) marks the external id as failed.
                            if ("0000".equals(skuInfoRsp.getRespCode()) && !CollectionUtils.isEmpty(skuInfoRsp.getRows())) {
                                for (DycProOrderQrySkuInfoRspBO item : skuInfoRsp.getRows()) {
                                    DycProCommShoppingCartGoodsBO skuBO = new DycProCommShoppingCartGoodsBO();
                                    skuBO.setSkuId(item.getSkuId());
                                    skuBO.setSpId(item.getSkuId());
                                    skuBO.setNum(new BigDecimal(goodsItem.getPurchaseCount()));
                                    skuList.add(skuBO);
                                }
                            } else {
                                failedExtSkuIds.add(extSkuId);
                            }
                        } catch (Exception e) {
                            log.error("processSingleBomOrder()获取skuId异常，extSkuId:[{}]", extSkuId, e);
                            failedExtSkuIds.add(extSkuId);
                        }
                    }else{
                        failedExtSkuIds.add("未知商品");
                    }
                }else{
                    // Item that already has an internal skuId. Here a non-numeric skuId or
                    // purchase count throws out of processSingleBomOrder, and the caller's loop
                    // logs it.
                    DycProCommShoppingCartGoodsBO skuBO = new DycProCommShoppingCartGoodsBO();
                    skuBO.setSkuId(Long.valueOf(skuId));
                    skuBO.setSpId(Long.valueOf(skuId));
                    skuBO.setNum(new BigDecimal(goodsItem.getPurchaseCount()));
                    skuList.add(skuBO);
                }
            }

            // Unresolved items do not stop the run on their own: each one gets 商品未上架 written, and
            // processing goes on with the SKUs that did resolve.
            if (!CollectionUtils.isEmpty(failedExtSkuIds)) {
                String failureReason = "以下商品出现异常，未上架或暂无商品：" +
                        String.join(",", failedExtSkuIds);
                log.warn("processSingleBomOrder()以下商品出现异常，未上架或暂无商品，bomOrderNo:[{}], 原因:[{}]",
                        bomOrderNo, failureReason);
                //逐个标注未找到的商品
                for(int i = 0; i < failedExtSkuIds.size(); i++){
                    // One error-description write per failed id, keyed by external sku and the
                    // order's supplier.
                    DycProBomOrderResultDetailErrorDescUpdateReqBO reqBO =
                            new DycProBomOrderResultDetailErrorDescUpdateReqBO();
                    reqBO.setSku(failedExtSkuIds.get(i));
                    reqBO.setBomOrderId(bomOrderId);
                    reqBO.setErrorDesc("商品未上架");
                    //更新供应商
                    if(StringUtils.isNotEmpty(supplierId)){
                        reqBO.setSupId(supplierId);
                    }
                    dycProBomOrderApiService.updateBomOrderResultDetailErrorDesc(reqBO);
                }
                // Only when nothing resolved does the method return here, and it does so without
                // writing a relation status.
                if (CollectionUtils.isEmpty(skuList)) {
                    return;
                }
            }

            /* ====== 2.3 调用商品批量查询接口 ======  */
            DycProCommShoppingCartGoodsQryReqBO qryReqBO = new DycProCommShoppingCartGoodsQryReqBO();
            // Every collected SKU is queried in one call, with all location fields set to 0 and
            // returnType 1.
            qryReqBO.setSkuList(skuList);
            qryReqBO.setProvince(0L);
            qryReqBO.setCity(0L);
            qryReqBO.setCounty(0L);
            qryReqBO.setTown(0L);
            qryReqBO.setReturnType(1);

            log.info("processSingleBomOrder，查询商品信息入参：{}", JSON.toJSONString(qryReqBO));

            DycProCommShoppingCartGoodsQryRspBO qryRspBO = dycProCommShoppingCartGoodsQryService.qryShoppingCartGoods(qryReqBO);

            log.info("processSingleBomOrder，查询商品信息出参：{}", JSON.toJSONString(qryRspBO));

            // A non-0000 reply records relation status 2 with error type 2 and writes 查询商品信息失败 for
            // every queried SKU id. The BOM order keeps status 10.
            if (!"0000".equals(qryRspBO.getRespCode())) {
                log.error("processSingleBomOrder()商品查询异常，bomOrderNo:[{}]", bomOrderNo);
                updatePurOrderRelStatus(bomOrderNo, "2", "商品信息失败", "2");
                for(int i = 0; i <skuList.size(); i++){
                    DycProBomOrderResultDetailErrorDescUpdateReqBO reqBO = new DycProBomOrderResultDetailErrorDescUpdateReqBO();
                    reqBO.setSkuId(String.valueOf(skuList.get(i).getSkuId()));
                    reqBO.setBomOrderId(bomOrderId);
                    reqBO.setErrorDesc("查询商品信息失败");
                    //更新供应商
                    if(StringUtils.isNotEmpty(supplierId)){
                        reqBO.setSupId(supplierId);
                    }
                    dycProBomOrderApiService.updateBomOrderResultDetailErrorDesc(reqBO);
                }

                return;
            }

            // A success code with an empty info list is handled the same way, with its own text.
            if (CollectionUtils.isEmpty(qryRspBO.getSkuInfoList())) {
                String failureReason = "查询商品详情返回为空";
                log.warn("processSingleBomOrder()bomOrderNo:[{}]", bomOrderNo);
                updatePurOrderRelStatus(bomOrderNo, "2", failureReason, "2");
                for(int i = 0; i <skuList.size(); i++){
                    DycProBomOrderResultDetailErrorDescUpdateReqBO reqBO = new DycProBomOrderResultDetailErrorDescUpdateReqBO();
                    reqBO.setSkuId(String.valueOf(skuList.get(i).getSkuId()));
                    reqBO.setBomOrderId(bomOrderId);
                    reqBO.setErrorDesc("查询商品详情返回为空");
                    //更新供应商
                    if(StringUtils.isNotEmpty(supplierId)){
                        reqBO.setSupId(supplierId);
                    }
                    dycProBomOrderApiService.updateBomOrderResultDetailErrorDesc(reqBO);
                }

                return;
            }

            /* ====== 2.4 校验每个商品的状态，上下架不通过 ======  */
            StringBuilder failureReason = new StringBuilder();
            // validateSkuInfo appends the problems of all SKUs to one shared builder and writes
            // each SKU's own error text. Only SKUs with no problem are kept for the price check.
            List<DycProCommShoppingCartGoodsInfoBO> skuInfoList = new ArrayList<>();
            for (DycProCommShoppingCartGoodsInfoBO skuInfo : qryRspBO.getSkuInfoList()) {

                boolean b = validateSkuInfo(skuInfo, failureReason, bomOrderId, supplierId);

                if (b) {
                    skuInfoList.add(skuInfo);
                }
            }
            // A single flag failure fails the whole order, even if other SKUs passed. The order
            // gets an ops notice, relation status 2 with error type 3, and stays in status 10.
            if (failureReason.length() > 0) {
                String reasonStr = failureReason.toString();
                notifyStockVerifyFail(bomOrderNo, reasonStr);
                updatePurOrderRelStatus(bomOrderNo, "2", reasonStr, "3");
                log.warn("processSingleBomOrder()商品校验失败，bomOrderNo:[{}], 原因:[{}]", bomOrderNo, reasonStr);
                return;
            }

            // --- 阶梯价校验 ---
            log.info("processSingleBomOrder()阶梯价待回填：{}", JSON.toJSONString(orderGoods.getGoodsList()));
            // Backfill changes the goods items in place by setting their ladder prices. The two
            // log lines around it show the list before and after.
            fillLadderPrices(orderGoods.getGoodsList());
            log.info("processSingleBomOrder()阶梯价回填：{}", JSON.toJSONString(orderGoods.getGoodsList()));

            StringBuilder priceFailureReason = new StringBuilder();
            // At this point every returned SKU has passed flag validation. A price mismatch fails
            // the order with an ops notice and error type 4.
            if (!validatePriceConsistency(orderGoods.getGoodsList(), skuInfoList, priceFailureReason, bomOrderId, supplierId)) {
                String reasonStr = priceFailureReason.toString();
                log.warn("processSingleBomOrder()价格校验失败，bomOrderNo:[{}], 原因:[{}]", bomOrderNo, reasonStr);
                notifyStockVerifyFail(bomOrderNo, reasonStr);
                updatePurOrderRelStatus(bomOrderNo, "2", reasonStr, "4");
                return;
            }

            //调用接口查询关联信息，包含订单商品
            relInfo = queryBomOrderRel(bomOrderNo);

            // 3. 校验通过，更新sale_order_item的SKU信息
            try {
                // relInfo comes from queryBomOrderRel, which returns null on error. The SKU
                // overwrite uses the full returned list, and any exception from it is logged
                // without stopping the status update that follows.
                updateSaleOrderItemWithSkuInfo(relInfo, qryRspBO.getSkuInfoList());
            } catch (Exception e) {
                //更新失败不影响主流程
                log.error("processSingleBomOrder()更新订单商品信息异常，bomOrderNo:[{}]，不影响主流程", bomOrderNo, e);
            }
        }else{
            //调用接口查询关联信息，包含订单商品
            relInfo = queryBomOrderRel(bomOrderNo);
        }

        // Status 11 is written before the relation data is checked, together with readyFinishTime.
        // Even the missing-relation failure below therefore leaves the order in status 11.
        updateBomOrder(bomOrderId, Integer.valueOf("11"), "0");

        //未查询到BOM单关联的订单数据时通知供应商并记录失败
        if (relInfo == null || relInfo.getOrderId() == null) {
            log.warn("processSingleBomOrder()查询关联BOM订单数据为空，bomOrderNo:[{}]", bomOrderNo);
            notifyFailure(bomOrderNo, "未查询到BOM单关联的订单信息", supplierId);
            updatePurOrderRelStatus(bomOrderNo, "2", "未查询到BOM单关联的订单信息", "11");
            return;
        }

        // Status written after the workflow has been started or was found already running.
        Integer staus = Integer.valueOf("9");

        // 4.1 启动订单流程（流转平台）
        try {
            // 幂等检查：如果销售单工作流已启动，跳过启动直接更新BOM状态
            Long saleOrderId = relInfo.getSaleOrderBO() != null ? relInfo.getSaleOrderBO().getSaleOrderId() : null;
            // If the sale order's workflow is reported as started, the start is skipped, but
            // status 9 and the success steps still run. A rerun can therefore finish an order
            // whose earlier run stopped after starting the flow. Without a saleOrderId, no check
            // is made.
            boolean flow = false;
            if (saleOrderId != null) {
                DycProBomSaleOrderFlowCheckReqBO flowCheckReq = new DycProBomSaleOrderFlowCheckReqBO();
                flowCheckReq.setSaleOrderId(saleOrderId);
                DycProBomSaleOrderFlowCheckRspBO flowCheckRsp = dycProBomNoticeLimitService.checkSaleOrderFlowStarted(flowCheckReq);
                if (flowCheckRsp != null && Boolean.TRUE.equals(flowCheckRsp.getFlowStarted())) {
                    log.info("processSingleBomOrder()销售单流程已启动，跳过，bomOrderNo:[{}]，saleOrderId:[{}]", bomOrderNo, saleOrderId);
                    flow = true;
                }
            }

            if(!flow){
                startSaleOrderProcess(relInfo);
            }
        } catch (Exception e) {
            // A start failure, including a missing sale order, source or stakeholder, notifies ops
            // and buyers. It records relation status 3 with error type 12 and leaves the BOM order
            // in status 11.
            log.error("processSingleBomOrder()启动流程异常，bomOrderNo:[{}]", bomOrderNo, e);
            notifyOrderFail(bomOrderInfo, "启动订单流程失败："+e.getMessage());
            updatePurOrderRelStatus(bomOrderNo, "3", "启动订单流程异常|"+e.getMessage(),
                    "12");
            return;
        }

        // 4.2 流程成功后，更新BOM单状态为 9
        try {
            // Status 9 is stamped with finishTime. Relation status 1 records success with no error
            // type.
            updateBomOrder(bomOrderId, staus, "1");
            log.info("processSingleBomOrder()更新BOM状态→9成功, bomOrderId:[{}]", bomOrderId);

            updatePurOrderRelStatus(bomOrderNo, "1", "商品校验通过，订单流程启动成功", null);

            // Of the calls in this block, only updateBomOrder lets exceptions out. The notice,
            // relation-status and ES sync helpers each catch and log their own.
            notifyOrderSuccess(bomOrderInfo);

            // 同步销售单到ES
            syncSaleOrderToEs(relInfo);
        } catch (Exception e) {
            // Reached when the status-9 update throws after the workflow has already started. It
            // records relation status 2 with error type 13.
            log.error("processSingleBomOrder()更新BOM状态异常, bomOrderId:[{}]", bomOrderId, e);
            notifyOrderFail(bomOrderInfo, "更新BOM状态失败："+e.getMessage());
            updatePurOrderRelStatus(bomOrderNo, "2", "更新BOM单状态异常|"+e.getMessage(), "13");
            return;
        }

        log.info("processSingleBomOrder()处理完成，bomOrderNo:[{}]", bomOrderNo);
    }

    /**
     * Writes the new status and stamps exactly one timestamp: finishTime when busiType is 1,
     * readyFinishTime for any other value. processSingleBomOrder passes 0 with status 11 and 1
     * with status 9.
     */
    private void updateBomOrder(Long bomOrderId, Integer staus, String busiType){
        // 更新BOM单状态及对应的完成时间
        DycProBomOrderUpdateStatusReqBO updateStatusReqBO =
                new DycProBomOrderUpdateStatusReqBO();
        updateStatusReqBO.setBomOrderId(bomOrderId);
        updateStatusReqBO.setStaus(staus);

        if("1".equals(busiType)){
            updateStatusReqBO.setFinishTime(new Date());
        }else{
            updateStatusReqBO.setReadyFinishTime(new Date());
        }
        dycProBomOrderUpdateApiService.updateBomOrderStatus(updateStatusReqBO);
    }

    /**
     * 查询BOM回单商品的阶梯价，并回填到BOM回单的Goods对象。
     * 一次性收集所有detailId，调用一次查询接口，回填后不再调用查询接口。
     */
    private void fillLadderPrices(List<DycProBomGoodsItemBO> goodsList) {
        // With no goods there is nothing to backfill. Items then keep whatever ladder prices they
        // already carry.
        if (CollectionUtils.isEmpty(goodsList)) {
            return;
        }
        // 一次性收集所有 detailId（去重）
        List<Long> allDetailIds = goodsList.stream()
                .filter(g -> !CollectionUtils.isEmpty(g.getBomResultDetailIds()))
                .flatMap(g -> g.getBomResultDetailIds().stream())
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());
        // Example: items whose detail ids are [5, 7] and [7, null] yield [5, 7]. The backend is
        // then queried once for both ids instead of once per item.
        if (CollectionUtils.isEmpty(allDetailIds)) {
            return;
        }
        DycProBomOrderLadderPriceQryReqBO reqBO = new DycProBomOrderLadderPriceQryReqBO();
        reqBO.setBomResultDetailIds(allDetailIds);
        DycProBomOrderLadderPriceQryRspBO rspBO;
        // A query error is logged and the method returns, leaving every item's ladder prices as
        // they were.
        try {
            rspBO = dycProBomOrderApiService.qryBomOrderLadderPriceByDetailIds(reqBO);
        } catch (Exception e) {
            log.error("fillLadderPrices()查询阶梯价异常，detailIds={}", allDetailIds, e);
            return;
        }
        // A null response, null map or empty map also leaves the items untouched.
        if (rspBO == null || rspBO.getLadderPriceMap() == null || rspBO.getLadderPriceMap().isEmpty()) {
            return;
        }
        // The map is keyed by detail id as text, hence the String.valueOf lookup below.
        Map<String, List<DycProBomOrderLadderPriceBO>> ladderMap = rspBO.getLadderPriceMap();
        // 按 detailId 从 map 中取阶梯价回填到 Goods，不再调用查询接口
        for (DycProBomGoodsItemBO item : goodsList) {
            if (CollectionUtils.isEmpty(item.getBomResultDetailIds())) {
                continue;
            }
            // Tiers from all of one item's detail ids are merged by their start_end range. The
            // first tier seen for a range wins, and insertion order is kept. A null bound keys as
            // empty text. Example: two details that both carry 1-10 give one tier, and a 11_-1
            // tier is appended after it.
            LinkedHashMap<String, DycProBomOrderLadderPriceBO> merged = new LinkedHashMap<>();
            for (Long detailId : item.getBomResultDetailIds()) {
                if (detailId == null) {
                    continue;
                }
                List<DycProBomOrderLadderPriceBO> list = ladderMap.get(String.valueOf(detailId));
                if (CollectionUtils.isEmpty(list)) {
                    continue;
                }
                for (DycProBomOrderLadderPriceBO bo : list) {
                    String key = (bo.getStartNumber() == null ? "" : bo.getStartNumber())
                            + "_"
                            + (bo.getEndNumber() == null ? "" : bo.getEndNumber());
                    merged.putIfAbsent(key, bo);
                }
            }
            // An item whose detail ids matched no tiers gets an empty list, which replaces any
            // earlier value and makes the price check skip it.
            item.setLadderPrices(new ArrayList<>(merged.values()));
        }
    }

    /**
     * 价格校验：比较BOM回单阶梯价与上架阶梯价是否一致。
     * 任一商品阶梯价不一致则返回 false，所有不一致命中商品都写入 failureReason。
     */
    private boolean validatePriceConsistency(
            List<DycProBomGoodsItemBO> goodsList,
            List<DycProCommShoppingCartGoodsInfoBO> skuInfoList,
            StringBuilder failureReason,
            Long bomOrderId,
            String supplierId) {
        // Indexes the passed SKUs by external id, keeping the first on duplicates. SKUs without an
        // external id cannot be matched here.
        Map<String, DycProCommShoppingCartGoodsInfoBO> skuInfoMap = skuInfoList.stream()
                .filter(s -> StringUtils.isNotBlank(s.getExtSkuId()))
                .collect(Collectors.toMap(DycProCommShoppingCartGoodsInfoBO::getExtSkuId, Function.identity(), (k1, k2) -> k1));

        // 全部校验完成后统一返回，不中断循环
        boolean allPriceMatched = true;

        // The loop does not stop at the first failure, so every mismatching item gets its reason
        // and error text. Items with no external sku, no tiers or no matching SKU are skipped and
        // count as matched.
        for (DycProBomGoodsItemBO goodsItem : goodsList) {
            String extSkuId = goodsItem.getSku();
            if (StringUtils.isBlank(extSkuId)) {
                continue;
            }
            List<DycProBomOrderLadderPriceBO> bomPrices = goodsItem.getLadderPrices();
            if (CollectionUtils.isEmpty(bomPrices)) {
                continue;
            }
            DycProCommShoppingCartGoodsInfoBO skuInfo = skuInfoMap.get(extSkuId);
            if (skuInfo == null) {
                continue;
            }
            List<DycProCommSkuStepPriceBO> shelfPrices = skuInfo.getDycProCommSkuStepPriceInfo();
            // A matched SKU with no shelf price steps cannot be compared and fails the order.
            if (CollectionUtils.isEmpty(shelfPrices)) {
                failureReason.append("商品").append(extSkuId).append("上架阶梯价为空，无法比对；");
                allPriceMatched = false;
                //标注该商品价格不一致
                updateSkuErrDesc(bomOrderId, supplierId, extSkuId, "BOM报价与商品价格不一致;");
                continue;
            }

            log.info("validatePriceConsistency,供应商{}，商品{}，对应BOM回单阶梯价:{}", goodsItem.getSupplierId(), extSkuId, JSON.toJSONString(bomPrices));
            log.info("validatePriceConsistency,供应商{}，商品{}，对应商品阶梯价:{}", goodsItem.getSupplierId(), extSkuId, JSON.toJSONString(shelfPrices));

            // The purchase count is parsed leniently: blank or non-integer text such as 2.5
            // becomes 0, so only a tier that covers 0 can match it.
            int purchaseQty = parseIntSafe(goodsItem.getPurchaseCount());
            BigDecimal bomPrice = findPriceByQty(bomPrices, purchaseQty);
            BigDecimal shelfPrice = findShelfPriceByQty(shelfPrices, purchaseQty);

            // Both sides must cover the quantity. A missing BOM tier is reported first, and a
            // missing shelf tier only when the BOM tier exists.
            if (bomPrice == null) {
                failureReason.append("商品").append(extSkuId).append("BOM阶梯价中未匹配到购买数量").append(purchaseQty).append("对应的价格；");
                allPriceMatched = false;
                //标注该商品价格不一致
                updateSkuErrDesc(bomOrderId, supplierId, extSkuId, "BOM报价与商品价格不一致;");
                continue;
            }
            if (shelfPrice == null) {
                failureReason.append("商品").append(extSkuId).append("上架阶梯价中未匹配到购买数量").append(purchaseQty).append("对应的价格；");
                allPriceMatched = false;
                //标注该商品价格不一致
                updateSkuErrDesc(bomOrderId, supplierId, extSkuId, "BOM报价与商品价格不一致;");
                continue;
            }
            // compareTo ignores scale, so 10.0 and 10.00 count as equal, whereas BigDecimal.equals
            // would treat them as different.
            if (bomPrice.compareTo(shelfPrice) != 0) {
                failureReason.append("商品").append(extSkuId)
                        .append("，购买数量").append(purchaseQty)
                        .append("对应阶梯价不一致，BOM报价:").append(bomPrice.toPlainString())
                        .append("，上架价:").append(shelfPrice.toPlainString()).append("；");
                allPriceMatched = false;
                //标注该商品价格不一致
                updateSkuErrDesc(bomOrderId, supplierId, extSkuId, "BOM报价与商品价格不一致;");
            }
        }
        return allPriceMatched;
    }

    /**
     * 按extSkuId回写BOM订单明细表错误信息
     */
    private void updateSkuErrDesc(Long bomOrderId, String supplierId, String extSkuId, String errorDesc){
        // Keyed by external sku. updateInnterSkuErrDesc below is the same write keyed by internal
        // skuId, which validateSkuInfo uses. The supplier is set only when non-empty.
        DycProBomOrderResultDetailErrorDescUpdateReqBO reqBO = new DycProBomOrderResultDetailErrorDescUpdateReqBO();
        reqBO.setSku(extSkuId);
        reqBO.setBomOrderId(bomOrderId);
        reqBO.setErrorDesc(errorDesc);
        if(StringUtils.isNotEmpty(supplierId)){
            reqBO.setSupId(supplierId);
        }
        dycProBomOrderApiService.updateBomOrderResultDetailErrorDesc(reqBO);
    }

    /**
     * 按skuId回写BOM订单明细表错误信息
     */
    private void updateInnterSkuErrDesc(Long bomOrderId, String supplierId, String skuId, String errorDesc){
        // Keyed by internal skuId, which is passed as text via String.valueOf.
        DycProBomOrderResultDetailErrorDescUpdateReqBO reqBO = new DycProBomOrderResultDetailErrorDescUpdateReqBO();
        reqBO.setSkuId(skuId);
        reqBO.setBomOrderId(bomOrderId);
        reqBO.setErrorDesc(errorDesc);
        if(StringUtils.isNotEmpty(supplierId)){
            reqBO.setSupId(supplierId);
        }
        dycProBomOrderApiService.updateBomOrderResultDetailErrorDesc(reqBO);
    }

    /**
     * 根据购买数量在BOM阶梯价中查找对应价格。
     * endNumber=-1 表示无上限。
     */
    private BigDecimal findPriceByQty(List<DycProBomOrderLadderPriceBO> ladderPrices, int qty) {
        // Tiers are checked in list order, and the first range that holds qty wins. Both bounds
        // are inclusive, and an end of -1 means no upper limit. Example: tiers 1-10 at 5.00 and
        // 11-(-1) at 4.50 give 4.50 for qty 12.
        for (DycProBomOrderLadderPriceBO lp : ladderPrices) {
            int start = parseIntSafe(lp.getStartNumber());
            int end = parseIntSafe(lp.getEndNumber());
            // An unparseable end becomes 0, so that tier matches no quantity above 0. The BOM
            // price is text, and blank or invalid text yields 0 rather than null, so such a tier
            // is compared as price 0.
            if (qty >= start && (end == -1 || qty <= end)) {
                // 转为BigDecimal，空值或非法值按0处理
                return parseBigDecimalSafe(lp.getSupplierPrice());
            }
        }
        // null means no tier covers qty, which the caller reports as a failure.
        return null;
    }

    /**
     * 根据购买数量在上架阶梯价中查找对应供货价(SupplierPrice)。
     */
    private BigDecimal findShelfPriceByQty(List<DycProCommSkuStepPriceBO> stepPrices, int qty) {
        // Same matching rule as findPriceByQty, but on the shelf step bounds. A null supplier
        // price yields 0 instead of null.
        for (DycProCommSkuStepPriceBO sp : stepPrices) {
            int start = parseIntSafe(sp.getStepStartNum());
            int end = parseIntSafe(sp.getStepEndNum());
            if (qty >= start && (end == -1 || qty <= end)) {
                // 供货价为空时按0处理
                return  sp.getSupplierPrice() != null ? sp.getSupplierPrice() :  BigDecimal.ZERO;
            }
        }
        return null;
    }

    /**
     * Trims surrounding whitespace and returns 0 for blank or non-integer text instead of
     * throwing. Example: " 12 " gives 12, while "12.0" gives 0.
     */
    private static int parseIntSafe(String val) {
        if (StringUtils.isBlank(val)) {
            return 0;
        }
        try {
            return Integer.parseInt(val.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Decimal counterpart of parseIntSafe: blank or malformed text gives BigDecimal.ZERO.
     */
    private static BigDecimal parseBigDecimalSafe(String val) {
        if (StringUtils.isBlank(val)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(val.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 查询BOM单关联数据，含订单、订单商品等信息
     */
    private DycProBomOrderRelErrCancelRspBO queryBomOrderRel(String bomOrderNo) {
        // Any error becomes null, which processSingleBomOrder treats the same as a missing
        // relation.
        try {
            return dycProBomOrderUpdateApiService.queryPurOrderRelByBomOrderNo(bomOrderNo);
        } catch (Exception e) {
            log.error("queryBomOrderRel()异常, bomOrderNo:[{}]", bomOrderNo, e);
            return null;
        }
    }

    /**
     * 启动销售单流程
     */
    private void startSaleOrderProcess(DycProBomOrderRelErrCancelRspBO relInfo) {

        // The sale order and its stakeholder are dereferenced without null checks. A null throws
        // here, and the caller handles it as a start failure with error type 12.
        DycProOrderQuerySaleOrderDetailApiRspBO saleOrderInfo = relInfo.getSaleOrderBO();

        String createOrderProcessKey = null;
        // 协议订单：启动 agrSaleOrderProcessKey流程
        if(AGR_GENERATE.equals(saleOrderInfo.getOrderSource())){
            createOrderProcessKey = agrSaleOrderProcessKey;
        }
        // 电商导入订单：启动 esSaleOrderProcessKey流程
        else if(E_COMMERCE_IMPORT.equals(saleOrderInfo.getOrderSource())){
            createOrderProcessKey = esSaleOrderProcessKey;
        }

        // With a single argument, isNoneBlank is equivalent to isNotBlank.
        if (StringUtils.isNoneBlank(createOrderProcessKey)) {

            // Variables for the workflow: order, sale order and audit ids, buyer organisation and
            // user, supplier and warehouse, settlement mode and order amount. It also presets
            // flags that the process definition reads.
            Map<String, Object> variables = new HashMap<>();
            //订单id
            variables.put("orderId", String.valueOf(saleOrderInfo.getOrderId()));
            //销售单编号
            variables.put("saleOrderNo", saleOrderInfo.getSaleOrderNo());

            // saleOrderId, auditObjId and objId all carry the same sale order id.
            variables.put("saleOrderId", saleOrderInfo.getSaleOrderId());

            //审批后启动审批流程需要
            variables.put("auditObjId", saleOrderInfo.getSaleOrderId()); // 对应业务的id
            variables.put("auditObjType", SALE);
            variables.put("auditObjCode", saleOrderInfo.getSaleOrderNo());

            variables.put("objId", saleOrderInfo.getSaleOrderId());

            DycProOrderSaleStakeholderApiBO saleStakeholder = saleOrderInfo.getSaleStakeholder();

            variables.put("orgId", saleStakeholder.getPurOrgId());     //机构ID
            variables.put("orgName", saleStakeholder.getPurOrgName()); //机构名称
            variables.put("userId", saleStakeholder.getPurUserId());   //采购人ID
            variables.put("createOperId", saleStakeholder.getPurUserId());
            variables.put("userName", saleStakeholder.getPurName());   //采购人

            //结算模式
            variables.put("modelSettle", saleOrderInfo.getModelSettle());
            //供应商id
            variables.put("supId", saleStakeholder.getSupId());
            variables.put("supplierId", saleStakeholder.getSupId());
            variables.put("proId", saleStakeholder.getProId());     //库房
            // Ship and split flags start at 0. The audit and price-adjust audit flags, auditResult
            // and auditOrderStatus are all preset to 1.
            variables.put("shipStartflag", 0);//出库环节启动标识
            variables.put("shipCompleteflag", 0);//出库环节完成标识
            variables.put("subOrderStartflag", 0);//分单环节启动标识
            variables.put("subOrderCompleteflag", 0);//是否分单
            variables.put("orderSale",saleOrderInfo.getTotalSaleFee());
            variables.put("autidStartflag","1");//审核环节启动标识
            variables.put("autidCompleteflag","1");//审核环节完成标识
            variables.put("adjustPriceAutidStartflag","1");//调价审核环节启动标识
            variables.put("adjustPriceAutidCompleteflag","1");//调价审核环节完成标识
            variables.put("auditResult", "1");
            variables.put("auditOrderStatus", "1");

            StartWithInstanceReqBO startWithInstanceReqBO = new StartWithInstanceReqBO();
            startWithInstanceReqBO.setVariables(variables);
            startWithInstanceReqBO.setProcDefKey(createOrderProcessKey);
            // The partition key is the order id and the business id is the sale order id. Both are
            // built with toString, so a null id throws here.
            startWithInstanceReqBO.setPartitonKey(saleOrderInfo.getOrderId().toString());
            startWithInstanceReqBO.setBusinessId(saleOrderInfo.getSaleOrderId().toString());
            startWithInstanceReqBO.setSysCode(SYS_CODE);
            log.info("startSaleOrderProcess()启动流程入参:{}",JSON.toJSONString(startWithInstanceReqBO));
            // Only a 0000 response is accepted. Any other response throws a business exception
            // carrying the returned code and description.
            StartWithInstanceRespBO sartWithInstanceRespBO = osworkflowStartProcAbilityService.startWithInstanceByMq(startWithInstanceReqBO);
            if (!"0000".equals(sartWithInstanceRespBO.getRespCode())) {
                throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + sartWithInstanceRespBO.getRespCode() + "】," + sartWithInstanceRespBO.getRespDesc());
            }
        } else {
            // Reached when the order source matched neither constant.
            throw new ZTBusinessException("调用规则引擎，未获取到需要启动的流程key");
        }
    }

    /**
     * 更新sale_order_item的SKU信息字段
     * 按extSkuId或skuId匹配销售单明细，用查询到的商品信息覆盖
     */
    private void updateSaleOrderItemWithSkuInfo(DycProBomOrderRelErrCancelRspBO relInfo,
                                                List<DycProCommShoppingCartGoodsInfoBO> skuInfoList) {
        // Without a sale order or SKU data there is nothing to overwrite.
        if (relInfo == null || relInfo.getSaleOrderBO() == null || CollectionUtils.isEmpty(skuInfoList)) {
            return;
        }

        // 以extSkuId为key建立商品信息映射
        Map<String, DycProCommShoppingCartGoodsInfoBO> extSkuMap = skuInfoList.stream()
                .filter(s -> StringUtils.isNotBlank(s.getExtSkuId()))
                .collect(Collectors.toMap(DycProCommShoppingCartGoodsInfoBO::getExtSkuId, s -> s, (a, b) -> a));

        // Second index by internal skuId, again keeping the first entry on duplicates.
        Map<Long, DycProCommShoppingCartGoodsInfoBO> skuIdMap = skuInfoList.stream()
                .filter(s -> s.getSkuId() != null)
                .collect(Collectors.toMap(DycProCommShoppingCartGoodsInfoBO::getSkuId, s -> s, (a, b) -> a));

        // 检查是否有sale_order_item数据
        List<DycProOrderSaleOrderItemApiBO> saleItemList = relInfo.getSaleOrderBO().getSaleItemList();
        // An empty sale item list leaves nothing to match.
        if (CollectionUtils.isEmpty(saleItemList)) {
            log.info("updateSaleOrderItemWithSkuInfo()销售单明细为空，跳过");
            return;
        }

        // 遍历销售单明细，构建批量更新明细
        List<DycProBomOrderUpdateBO> updateDetails = new ArrayList<>();
        // Each sale item is matched by external id first and by numeric skuId second. Unmatched
        // items are left unchanged.
        for (DycProOrderSaleOrderItemApiBO saleItem : saleItemList) {
            DycProCommShoppingCartGoodsInfoBO matched = null;

            // 优先用extSkuId匹配
            if (StringUtils.isNotBlank(saleItem.getSkuExtSkuId())) {
                matched = extSkuMap.get(saleItem.getSkuExtSkuId());
            }
            // 回退用skuId匹配
            if (matched == null && saleItem.getSkuId() != null) {
                try {
                    // A skuId that is not a number is ignored, so the item stays unmatched.
                    matched = skuIdMap.get(Long.parseLong(saleItem.getSkuId()));
                } catch (NumberFormatException e) {
                    // 忽略
                }
            }

            // The update carries the sale item's own order, sale order and item ids, with the item
            // id sent in the bomResultDetailId field.
            if (matched != null) {
                DycProBomOrderUpdateBO updateBO = new DycProBomOrderUpdateBO();
                updateBO.setOrderId(saleItem.getOrderId());
                updateBO.setSaleOrderId(saleItem.getSaleOrderId());
                updateBO.setBomResultDetailId(saleItem.getSaleOrderItemId());

                // 商品基础信息
                updateBO.setSkuId(String.valueOf(matched.getSkuId()));
                // Wrapped ids such as skuId, spuId and supplierId are converted with
                // String.valueOf, which turns a null into the text null.
                updateBO.setSkuCode(matched.getSkuCode());
                updateBO.setSkuName(matched.getSkuName());
                updateBO.setSku(matched.getExtSkuId());
                updateBO.setCommodityId(String.valueOf(matched.getSpuId()));
                updateBO.setSupplierId(String.valueOf(matched.getSupplierId()));
                updateBO.setSkuSource(matched.getSkuSource());
                updateBO.setUnitName(matched.getSaleMeasureName());

                // 税率
                updateBO.setTax(String.valueOf(matched.getRate()));
                updateBO.setPurTaxCode(matched.getTaxCode());
                updateBO.setPurTaxRate(matched.getTaxRate());

                // 物料信息
                updateBO.setSkuMaterialCode(matched.getMaterialCode());
                updateBO.setSkuMaterialName(matched.getMaterialName());

                // 品牌信息
                updateBO.setSkuBrandName(matched.getBrandName());

                // 图片
                updateBO.setSkuMainPicUrl(
                        matched.getPicInfo() != null ? matched.getPicInfo().getPicUrl() : null);

                // 组件信息（型号、厂家品牌、交期）
                if (matched.getCommSkuComponentsInfo() != null) {
                    // The model number is written to both modelId and model. Brand and lead time
                    // come from the same component block.
                    updateBO.setModelId(matched.getCommSkuComponentsInfo().getModelNo());
                    updateBO.setModel(matched.getCommSkuComponentsInfo().getModelNo());
                    updateBO.setFactoryBrand(matched.getCommSkuComponentsInfo().getBrandName());
                    updateBO.setLeadDays(matched.getCommSkuComponentsInfo().getDomesticLeadTime());
                }

                // 商品快照
                if (matched.getSpuComponentInfo() != null) {
                    // The snapshot copies same-named properties from the SPU component info, then
                    // sets the SKU, UPC and order ids explicitly.
                    UocOrderSpuSnapshotBO spuSnapshot = new UocOrderSpuSnapshotBO();
                    BeanUtils.copyProperties(matched.getSpuComponentInfo(), spuSnapshot);
                    spuSnapshot.setSkuId(matched.getSkuId());
                    spuSnapshot.setUpcId(matched.getUpcId());
                    spuSnapshot.setOrderId(saleItem.getOrderId());
                    updateBO.setSpuSnapshot(spuSnapshot);
                }

                updateDetails.add(updateBO);
            }
        }

        if (CollectionUtils.isEmpty(updateDetails)) {
            log.info("updateSaleOrderItemWithSkuInfo()无需更新的明细");
            return;
        }

        // 构建批量更新请求并调用
        DycProBomOrderUpdateReqBO updateReqBO = new DycProBomOrderUpdateReqBO();
        // All matched items go in one batch call. Its errors are logged here, and the caller's own
        // catch is a second guard.
        updateReqBO.setDetails(updateDetails);

        try {
            log.info("updateSaleOrderItemWithSkuInfo()更新sale_order_item，orderId={}，数量={}",
                    relInfo.getOrderId(), updateDetails.size());
            dycProBomOrderUpdateApiService.batchUpdateSaleOrderItemSkuInfo(updateReqBO);
            log.info("updateSaleOrderItemWithSkuInfo()更新完成");
        } catch (Exception e) {
            log.error("updateSaleOrderItemWithSkuInfo()更新异常，orderId={}", relInfo.getOrderId(), e);
        }
    }

    /**
     * 同步销售单到ES
     */
    private void syncSaleOrderToEs(DycProBomOrderRelErrCancelRspBO relInfo) {
        // Rebuilds the sale order's search copy by orderId. Errors are only logged, because the
        // order has already reached status 9 when this runs.
        try {
            if (relInfo == null || relInfo.getOrderId() == null) {
                log.warn("syncSaleOrderToEs()orderId为空，跳过ES同步");
                return;
            }
            log.info("syncSaleOrderToEs()开始同步ES，orderId={}", relInfo.getOrderId());
            dycProOrderCreateOrderServiceService.syncSaleOrderNosqlByOrderId(relInfo.getOrderId());
            log.info("syncSaleOrderToEs()同步ES完成，orderId={}", relInfo.getOrderId());
        } catch (Exception e) {
            log.error("syncSaleOrderToEs()同步ES异常，orderId={}", relInfo.getOrderId(), e);
        }
    }

    /**
     * Compares whole seconds since readyNoticeTime with stockTimeoutSeconds. Example: with the
     * default 604800, an order noticed 8 days ago (691200 s) triggers the ops notice, while one at
     * 6 days does not. Nothing is sent without a readyNoticeTime.
     */
    private void checkStockTimeout(DycProBomOrderInfoRspBO bomOrderInfo) {
        try {
            if (bomOrderInfo.getReadyNoticeTime() == null) return;
            long diffMs = System.currentTimeMillis() - bomOrderInfo.getReadyNoticeTime().getTime();
            if (diffMs / 1000 >= stockTimeoutSeconds) {
                log.info("checkStockTimeout()备货超时，bomOrderNo={}，已超过{}秒",
                        bomOrderInfo.getBomOrderNo(), diffMs / 1000);
                JSONObject dataJson = new JSONObject();
                dataJson.put("bomOrderNo", bomOrderInfo.getBomOrderNo());
                // A blank supplier name is sent as empty text rather than null.
                dataJson.put("supplierName", StringUtils.isNotBlank(bomOrderInfo.getSupplierName()) ? bomOrderInfo.getSupplierName() : "");
                sendNoticeToOps("uoc_to_bom_stock_timeout", dataJson);
            }
        } catch (Exception e) {
            log.error("checkStockTimeout()异常，bomOrderNo={}", bomOrderInfo.getBomOrderNo(), e);
        }
    }

    /**
     * Ops notice for a failed flag or price check, carrying the combined reason text. Errors are
     * logged only.
     */
    private void notifyStockVerifyFail(String bomOrderNo, String failureReason) {
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("bomOrderNo", bomOrderNo);
            dataJson.put("failureReason", failureReason);
            sendNoticeToOps("uoc_to_bom_stock_verify_fail", dataJson);
        } catch (Exception e) {
            log.error("notifyStockVerifyFail()异常，bomOrderNo={}", bomOrderNo, e);
        }
    }

    /**
     * Also an endpoint. It reloads the BOM order by number, so recipients come from stored data
     * and not from the passed object. Ops always get the notice. The creator gets it when
     * purUserId is set, and the purchaser only when that id differs from the creator's, so one
     * person is not messaged twice.
     */
    @Override
    @PostMapping("notifyOrderFail")
    public void notifyOrderFail(@RequestBody DycProBomOrderInfoRspBO bomOrderInfo, @RequestParam("failResult") String failureReason) {
        String bomOrderNo = bomOrderInfo.getBomOrderNo();
        try {
            bomOrderInfo = dycProBomOrderUpdateApiService.getBomOrderByNo(bomOrderNo);
            JSONObject dataJson = new JSONObject();
            dataJson.put("bomOrderNo", bomOrderNo);
            dataJson.put("failureReason", failureReason);
            dataJson.put("bomOrderId", bomOrderInfo.getBomOrderId());
            sendNoticeToOps("uoc_to_bom_order_fail_ops", dataJson);
            if (StringUtils.isNotBlank(bomOrderInfo.getPurUserId())) {
                sendNoticeToUser("uoc_to_bom_order_fail_creator", bomOrderInfo.getPurUserId(), bomOrderInfo.getPurUserName(), dataJson);
            }
            if (StringUtils.isNotBlank(bomOrderInfo.getPurchaseUserId()) && !bomOrderInfo.getPurchaseUserId().equals(bomOrderInfo.getPurUserId())) {
                sendNoticeToUser("uoc_to_bom_order_fail_purchaser", bomOrderInfo.getPurchaseUserId(), bomOrderInfo.getPurchaseUserName(), dataJson);
            }
        } catch (Exception e) {
            log.error("notifyOrderFail()异常，bomOrderNo={}", bomOrderNo, e);
        }
    }

    /**
     * Unlike the failure path, this uses the passed object as is and sends nothing to ops. The
     * same creator-and-purchaser rule applies.
     */
    @Override
    @PostMapping("notifyOrderSuccess")
    public void notifyOrderSuccess(@RequestBody DycProBomOrderInfoRspBO bomOrderInfo) {
        String bomOrderNo = bomOrderInfo.getBomOrderNo();
        try {
            JSONObject dataJson = new JSONObject();
            dataJson.put("bomOrderNo", bomOrderNo);
            if (StringUtils.isNotBlank(bomOrderInfo.getPurUserId())) {
                sendNoticeToUser("uoc_to_bom_order_success_creator", bomOrderInfo.getPurUserId(), bomOrderInfo.getPurUserName(), dataJson);
            }
            if (StringUtils.isNotBlank(bomOrderInfo.getPurchaseUserId()) && !bomOrderInfo.getPurchaseUserId().equals(bomOrderInfo.getPurUserId())) {
                sendNoticeToUser("uoc_to_bom_order_success_purchaser", bomOrderInfo.getPurchaseUserId(), bomOrderInfo.getPurchaseUserName(), dataJson);
            }
        } catch (Exception e) {
            log.error("notifyOrderSuccess()异常，bomOrderNo={}", bomOrderNo, e);
        }
    }

    /**
     * Recipients are the users holding the configured roles inside companyId. A failed or empty
     * lookup logs and sends nothing. Users without an id are dropped, and sendId is fixed at 1.
     */
    private void sendNoticeToOps(String taskCode, JSONObject dataJson) {
        try {
            AuthQueryUserInfoByRoleIdsReqBo authReq = new AuthQueryUserInfoByRoleIdsReqBo();
            authReq.setCompanyId(Long.valueOf(companyId));
            List<Long> roleIdList = Arrays.stream(roleIds.split(","))
                    .filter(roleId -> StringUtils.isNoneBlank(roleId))
                    .map(Long::parseLong)
                    .collect(Collectors.toList());
            authReq.setRoleIds(roleIdList);
            AuthQueryUserInfoByRoleIdsRspBo authRsp = authQueryUserInfoByRoleIdsService.queryRoleUser(authReq);
            if (authRsp == null || !"0000".equals(authRsp.getRespCode()) || CollectionUtils.isEmpty(authRsp.getRows())) {
                log.warn("sendNoticeToOps()查询运营人员为空，taskCode={}", taskCode);
                return;
            }
            List<DycEgcNoticeMessageReceiveReqBO> receivers = authRsp.getRows().stream()
                    .filter(r -> r.getUserId() != null)
                    .map(r -> {
                        DycEgcNoticeMessageReceiveReqBO recv = new DycEgcNoticeMessageReceiveReqBO();
                        recv.setReceiverId(String.valueOf(r.getUserId()));
                        return recv;
                    })
                    .collect(Collectors.toList());
            DycEgcNoticeMessageReqBO noticeReqBO = new DycEgcNoticeMessageReqBO();
            noticeReqBO.setTaskCode(taskCode);
            noticeReqBO.setDataJson(dataJson);
            noticeReqBO.setSendId("1");
            noticeReqBO.setDycEgcNoticeMessageReceiveReqBOS(receivers);
            dycEgcNoticeMessageService.noticeMessage(noticeReqBO);
        } catch (Exception e) {
            log.error("sendNoticeToOps()异常，taskCode={}", taskCode, e);
        }
    }

    /**
     * Sends to one user, passing both id and name. Errors are logged and not rethrown.
     */
    private void sendNoticeToUser(String taskCode, String userId, String userName, JSONObject dataJson) {
        try {
            DycEgcNoticeMessageReceiveReqBO recv = new DycEgcNoticeMessageReceiveReqBO();
            recv.setReceiverId(userId);
            recv.setReceiverName(userName);

            DycEgcNoticeMessageReqBO noticeReqBO = new DycEgcNoticeMessageReqBO();
            noticeReqBO.setTaskCode(taskCode);
            noticeReqBO.setDataJson(dataJson);
            noticeReqBO.setSendId("1");
            noticeReqBO.setDycEgcNoticeMessageReceiveReqBOS(Collections.singletonList(recv));
            dycEgcNoticeMessageService.noticeMessage(noticeReqBO);
        } catch (Exception e) {
            log.error("sendNoticeToUser()异常，taskCode={}，userId={}", taskCode, userId, e);
        }
    }

    /**
     * Uses the same role lookup as sendNoticeToOps, but scoped to the supplier's company id, and
     * sends the supplier verify-fail task. A blank or non-numeric supplierId makes Long.valueOf
     * throw, and the catch below only logs it.
     */
    private void notifyFailure(String bomOrderNo, String failureReason, String supplierId) {
        try {
            AuthQueryUserInfoByRoleIdsReqBo authQueryUserInfoByRoleIdsReqBo = new AuthQueryUserInfoByRoleIdsReqBo();
            authQueryUserInfoByRoleIdsReqBo.setCompanyId(Long.valueOf(supplierId));

            List<Long> roleIdList = Arrays.stream(roleIds.split(","))
                    .filter(roleId -> StringUtils.isNoneBlank(roleId))
                    .map(Long::parseLong)
                    .collect(Collectors.toList());
            authQueryUserInfoByRoleIdsReqBo.setRoleIds(roleIdList);

            AuthQueryUserInfoByRoleIdsRspBo authQueryUserInfoByRoleIdsRspBo = authQueryUserInfoByRoleIdsService.queryRoleUser(authQueryUserInfoByRoleIdsReqBo);
            if (null == authQueryUserInfoByRoleIdsRspBo || !"0000".equals(authQueryUserInfoByRoleIdsRspBo.getRespCode())) {
                log.error("订单审批通过并且流程结束后 供应商待发货通知查询工号接口失败, supplierId: {}, result: {}", supplierId, JSON.toJSONString(authQueryUserInfoByRoleIdsRspBo));
                return;
            }

            // Null user ids are dropped. If none remain, nothing is sent.
            List<Long> collect = authQueryUserInfoByRoleIdsRspBo.getRows().stream()
                    .map(AuthRoleUserInfoBo::getUserId)
                    .filter(Objects::nonNull).collect(Collectors.toList());

            if (CollectionUtils.isEmpty(collect)) {
                log.error("订单审批通过并且流程结束后 供应商待发货通知查询工号，供应商工号为空, supplierId: {}", supplierId);
                return;
            }

            DycEgcNoticeMessageReqBO noticeReqBO = new DycEgcNoticeMessageReqBO();
            noticeReqBO.setTaskCode("uoc_to_bom_supplier_verify_fail");

            JSONObject dataJson = new JSONObject();
            dataJson.put("bomOrderNo", bomOrderNo);
            dataJson.put("failureReason", failureReason);
            noticeReqBO.setDataJson(dataJson);
            noticeReqBO.setSendId("1");

            List<DycEgcNoticeMessageReceiveReqBO> messageReceiveReqBOS = collect.stream()
                    .filter(Objects::nonNull)
                    .map(id -> {
                        DycEgcNoticeMessageReceiveReqBO receiveReqBO = new DycEgcNoticeMessageReceiveReqBO();
                        receiveReqBO.setReceiverId(String.valueOf(id));
                        return receiveReqBO;
                    })
                    .collect(Collectors.toList());
            noticeReqBO.setDycEgcNoticeMessageReceiveReqBOS(messageReceiveReqBOS);
            dycEgcNoticeMessageService.noticeMessage(noticeReqBO);
        } catch (Exception e) {
            log.error("notifyFailure()通知异常, bomOrderNo:[{}]", bomOrderNo, e);
        }
    }

    /**
     * Returns true only when checkAndRecord replies with allowed TRUE. A null reply or any other
     * value counts as not allowed.
     */
    private boolean tryRecordAndCheck(String taskCode, String receiverId) {
        DycProBomNoticeLimitCheckReqBO reqBO = new DycProBomNoticeLimitCheckReqBO();
        reqBO.setNoticeCode(taskCode);
        reqBO.setReceiverId(receiverId);
        DycProBomNoticeLimitCheckRspBO rspBO = dycProBomNoticeLimitService.checkAndRecord(reqBO);
        return rspBO != null && Boolean.TRUE.equals(rspBO.getAllowed());
    }

    /**
     * Returns false if any rule fails. Each failed rule appends to the shared failureReason and to
     * a local message, and that message becomes the SKU's error text. One SKU can therefore
     * collect several reasons, written in a single update.
     */
    private boolean validateSkuInfo(DycProCommShoppingCartGoodsInfoBO skuInfo,
                                    StringBuilder failureReason,
                                    Long bomOrderId,
                                    String supplierId){
        
        StringBuilder sbMsg = new StringBuilder();
        
        // skuStatus must be 2 and bansFlag must not be 1. Both are unboxed without null checks, so
        // a null value throws out of processSingleBomOrder and leaves the order in status 10.
        if (2 != skuInfo.getSkuStatus().intValue()) {
            failureReason.append("商品").append(skuInfo.getSkuId())
                    .append("(").append(skuInfo.getSkuCode()).append(")未上架；");
            sbMsg.append("商品未上架;");
        }

        if (1 == skuInfo.getBansFlag().intValue()) {
            failureReason.append("商品").append(skuInfo.getSkuId())
                    .append("(").append(skuInfo.getSkuCode()).append(")已禁售；");
            sbMsg.append("商品已禁售;");
        }

        // Source 3 checks only the unsold stock number: 0 or below fails, and null passes. Other
        // sources check area limit, state and saleability, each of which must be 1 when present,
        // and fail on a stock state of 34 or 0.
        if (3 == skuInfo.getSkuSource().intValue()) { // 商品来源为3时检查库存
            if (skuInfo.getStockInfo().getUnsaleNum() != null &&
                    skuInfo.getStockInfo().getUnsaleNum().compareTo(BigDecimal.ZERO) <= 0) {
                failureReason.append("商品").append(skuInfo.getSkuId())
                        .append("(").append(skuInfo.getSkuCode()).append(")库存不足；");
                sbMsg.append("库存不足;");
            }
        } else { // 其他来源的商品，检查其他状态

            if (skuInfo.getAreaLimit() != null && 1 != skuInfo.getAreaLimit().intValue()) {
                failureReason.append("商品").append(skuInfo.getSkuId())
                        .append("(").append(skuInfo.getSkuCode()).append(")区域限制；");
                sbMsg.append("商品在该区域限制售卖;");
            }
            if (null != skuInfo.getSkuState() && 1 != skuInfo.getSkuState().intValue()) {
                failureReason.append("商品").append(skuInfo.getSkuId())
                        .append("(").append(skuInfo.getSkuCode()).append(")不是上架状态；");
                sbMsg.append("商品未上架;");
            }
            if (null != skuInfo.getAvailableSale() && 1 != skuInfo.getAvailableSale().intValue()) {
                failureReason.append("商品").append(skuInfo.getSkuId())
                        .append("(").append(skuInfo.getSkuCode()).append(")不可售；");
                sbMsg.append("商品不可售;");
            }

            if (skuInfo.getStockStateId() != null &&
                    (34 == skuInfo.getStockStateId().intValue() || 0 == skuInfo.getStockStateId().intValue())) {
                failureReason.append("商品").append(skuInfo.getSkuId())
                        .append("(").append(skuInfo.getSkuCode()).append(")库存不足；");
                sbMsg.append("商品库存不足;");
            }
        }

        boolean result = true;
        
        // The per-SKU error write happens only on failure, keyed by internal skuId.
        if(sbMsg.length() > 0){
            result = false;
            updateInnterSkuErrDesc(bomOrderId, supplierId, String.valueOf(skuInfo.getSkuId()), sbMsg.toString());
        }

        return result;
    }

    /**
     * 更新BOM回单关联状态表的交互状态，并写入错误描述
     *
     * @param bomOrderNo    BOM单号，用于定位关联记录
     * @param status        交互状态：1=成功，其他为失败
     * @param reason        成功时可为任意描述；失败时为具体的失败原因文本
     * @param errType       错误类型，失败时作为描述前缀
     */
    private void updatePurOrderRelStatus(String bomOrderNo, String status, String reason, String errType) {
        // Builds the description and saves it with the status. Errors are logged and not rethrown,
        // so callers go on to their own return.
        try {
            // 构造 description 字段：
            // - 成功：直接记录成功提示。
            // - 失败：拼接错误类型和原因。
            String description;
            // Status 1 stores the reason itself, or 下单成功 when the reason is null. Any other status
            // stores errType|reason, using UNKNOWN for a blank errType. Example: status 2, errType
            // 4 and reason X give 4|X.
            if ("1".equals(status)) {
                description = (reason != null) ? reason : "下单成功";
            } else {
                String prefix = StringUtils.isNotBlank(errType) ? errType : "UNKNOWN";
                description = prefix + "|" + (reason != null ? reason : "");
            }

            DycProPurOrderRelStatusReqBO reqBO = new DycProPurOrderRelStatusReqBO();
            reqBO.setBomOrderNo(bomOrderNo);
            reqBO.setStatus(status);
            reqBO.setDescription(description);
            dycProBomOrderUpdateApiService.updatePurOrderRelBomOrderStatus(reqBO);
        } catch (Exception e) {
            log.error("updatePurOrderRelStatus()异常，bomOrderNo:[{}], status:[{}]", bomOrderNo, status, e);
        }
    }
}
