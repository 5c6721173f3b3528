/*
 * Checks yesterday's sale orders against their pay records and stores the outcome as one header
 * with one detail row per order. The order query runs first because its order ids drive every
 * later batch query. Those queries are after-sale orders, order items, stakeholders, change orders
 * and pay logs, and each result is turned into a map keyed by order id. The cost-center and
 * sub-account queries take their keys from the item and pay-log results. A single loop then reads
 * all the maps per order. It compares order amount minus refunds and change fees with the pay-log
 * amount, marks the order consistent or inconsistent, and inserts everything in one call.
 */
package com.zenronix.dycpro.saas.order.sysVerifi.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderListService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryAfOrderListRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryChangeOrderInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryChangeOrderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryOrderListReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleOrderItemInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleOrderItemInfoRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleStakeholderInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleStakeholderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryafOrderInfoBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.api.FscSysVerifiAccountService;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiAccountDetailReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryCostCenterInfoBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryCostCenterInfoReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryCostCenterInfoRspBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryPayInfoBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryPayInfoReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQryPayInfoRspBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQrySubAccountInfoBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQrySubAccountInfoReqBO;
import com.zenronix.dyc.pro.fsc.service.sysVerifi.bo.FscSysVerifiQrySubAccountInfoRspBO;
import com.zenronix.dycpro.saas.order.sysVerifi.api.FscSysVerifiAccountReceiptService;
import com.zenronix.dycpro.saas.order.sysVerifi.bo.FscSysVerifiAccountProcessReqBO;
import com.zenronix.dycpro.saas.order.sysVerifi.bo.FscSysVerifiAccountProcessRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.sysVerifi.api.FscSysVerifiAccountReceiptService")
public class FscSysVerifiAccountReceiptServiceImpl implements FscSysVerifiAccountReceiptService {
    private static final Logger log = LoggerFactory.getLogger(FscSysVerifiAccountReceiptServiceImpl.class);
    /**
     * Supplies the order-side data: the order list, after-sale orders, order items, stakeholders
     * and change orders.
     */
    @Autowired
    private DycProOrderQrySaleOrderListService dycProOrderQrySaleOrderListService;
    /**
     * Supplies the finance-side data (cost centers, pay logs, sub-accounts) and takes the final
     * insert.
     */
    @Autowired
    private FscSysVerifiAccountService fscSysVerifiAccountService;

    /**
     * Day-only pattern, so the order query is keyed by yesterday's calendar date rather than by a
     * time range.
     */
    private static String FORMAT = "yyyy-MM-dd";

    /**
     * Status codes written to each detail row; an order gets INCONSISTENT unless its checked
     * amount equals its pay-log amount exactly.
     */
    private static Integer CONSISTENT = 0;
    private static Integer INCONSISTENT = 1;


    @PostMapping("sysVerifiAccountProcess")
    @Override
    public FscSysVerifiAccountProcessRspBO sysVerifiAccountProcess(@RequestBody FscSysVerifiAccountProcessReqBO reqBO) {
        FscSysVerifiAccountProcessRspBO processRspBO = new FscSysVerifiAccountProcessRspBO();
        // This single instant is later stored as the header's create time and as every detail's
        // create time, so all rows of one run share one timestamp.
        Date date = new Date();
        DateTime yesterday = DateUtil.offsetDay(date, -1);
        String yesterdayStr = DateUtil.format(DateUtil.offsetDay(date, -1), FORMAT);
        // Used only to show the checked day in the failure log and message, as midnight of
        // yesterday.
        Date yesStart = DateUtil.beginOfDay(yesterday);

        DycProOrderQrySaleOrderListReqBO orderQryBO = new DycProOrderQrySaleOrderListReqBO();
        orderQryBO.setPageNo(1);
        // The page size is passed on unchanged; how many rows come back depends on the order
        // service.
        orderQryBO.setPageSize(-1);
        //取昨天的订单数据
        orderQryBO.setUpdateTimeStr(yesterdayStr);
        orderQryBO.setDelTag(0);
        orderQryBO.setCancelFlag(0);
        DycProOrderQrySaleOrderListRspBO rspBO = dycProOrderQrySaleOrderListService.qrySaleOrderInfoList(orderQryBO);
        // A business code other than "0" and an empty result are treated alike: the call stops
        // with code "1" and nothing is inserted.
        if (!"0".equals(rspBO.getBusiCode()) || CollectionUtils.isEmpty(rspBO.getRows())) {
            log.error("\u67e5\u8be2\u8ba2\u5355\u4fe1\u606f\u9519\u8bef\uff0c\u672a\u67e5\u8be2\u5230\u8ba2\u5355\u4fe1\u606f\uff0c\u65e5\u671f:{}", DateUtil.format(yesStart, "yyyy-MM-dd HH:mm:ss"));
            processRspBO.setBusiCode("1");
            processRspBO.setBusiMsg("\u67e5\u8be2\u8ba2\u5355\u4fe1\u606f\u9519\u8bef\uff0c\u672a\u67e5\u8be2\u5230\u8ba2\u5355\u4fe1\u606f\uff0c\u65e5\u671f:" + DateUtil.format(yesStart, "yyyy-MM-dd HH:mm:ss"));
            return processRspBO;
        }

        List<DycProOrderSaleOrderInfoBO> orderInfoList = rspBO.getRows();
        List<Long> orderIds = orderInfoList.stream().map(DycProOrderSaleOrderInfoBO::getOrderId).collect(Collectors.toList());
        // Collectors.toMap throws IllegalStateException if two rows share an order id, so the
        // order service must return each order once.
        Map<Long, DycProOrderSaleOrderInfoBO> orderMap = orderInfoList.stream().collect(Collectors.toMap(DycProOrderSaleOrderInfoBO::getOrderId, item -> item));

        //查询售后单
        Map<Long, BigDecimal> afOrderMap = new HashMap<>();
        DycProQryOrderListReqBO afOrderBO = new DycProQryOrderListReqBO();
        afOrderBO.setOrderIds(orderIds);
        // The after-sale query is narrowed by service state 500 on the remote side; the type
        // filter below is applied here.
        afOrderBO.setServState(500);
        DycProQryAfOrderListRspBO afOrderListBySaleOrderIds = dycProOrderQrySaleOrderListService.getAfOrderListBySaleOrderIds(afOrderBO);
        if (null != afOrderListBySaleOrderIds && !CollectionUtils.isEmpty(afOrderListBySaleOrderIds.getRows())) {
            List<DycProQryafOrderInfoBO> afOrderList = afOrderListBySaleOrderIds.getRows();
            afOrderMap = afOrderList.stream()
                    .filter(af -> af.getServType() == 10)
                    .collect(Collectors.groupingBy(DycProQryafOrderInfoBO::getSaleOrderId, Collectors.reducing(BigDecimal.ZERO, DycProQryafOrderInfoBO::getRealReturnFee, BigDecimal::add)));
        }
        //查询成本中心编码
        Map<Long, String> costCenterNoMap = new HashMap<>();
        Map<String, FscSysVerifiQryCostCenterInfoBO> centerInfoBOMap = new HashMap<>();
        DycProQryOrderListReqBO saleOrderBO = new DycProQryOrderListReqBO();
        saleOrderBO.setOrderIds(orderIds);
        DycProQrySaleOrderItemInfoRspBO orderItemInfoRspBO = dycProOrderQrySaleOrderListService.querySaleOrderItemInfo(saleOrderBO);
        // If the item query returns nothing, both cost-center maps stay empty and no detail gets a
        // cost center.
        if (null != orderItemInfoRspBO && !CollectionUtils.isEmpty(orderItemInfoRspBO.getSaleOrderItemInfoBOS())) {
            //同一订单有多条明细时取第一条的成本中心编码
            costCenterNoMap = orderItemInfoRspBO.getSaleOrderItemInfoBOS().stream().filter(item -> item.getCostCenterNo() != null).collect(Collectors.toMap(DycProQrySaleOrderItemInfoBO::getOrderId, DycProQrySaleOrderItemInfoBO::getCostCenterNo, (first, second) -> first));
            // This list is built from all items without the null filter, so repeats and missing
            // codes are passed to the cost-center query as they are.
            List<String> costCenterNos = orderItemInfoRspBO.getSaleOrderItemInfoBOS().stream().map(DycProQrySaleOrderItemInfoBO::getCostCenterNo).collect(Collectors.toList());
            //查询成本中心
            FscSysVerifiQryCostCenterInfoReqBO costCenterInfoReqBO = new FscSysVerifiQryCostCenterInfoReqBO();
            costCenterInfoReqBO.setCostCenterNoList(costCenterNos);
            FscSysVerifiQryCostCenterInfoRspBO centerInfoRspBO = fscSysVerifiAccountService.queryCostCenterInfo(costCenterInfoReqBO);
            if (null != centerInfoRspBO && !CollectionUtils.isEmpty(centerInfoRspBO.getCostCenTerInfoBOS())) {
                // Keyed by cost-center number to match the codes in costCenterNoMap; a number
                // repeated in the response makes toMap throw.
                centerInfoBOMap = centerInfoRspBO.getCostCenTerInfoBOS().stream().collect(Collectors.toMap(FscSysVerifiQryCostCenterInfoBO::getCostCenTerNo, item -> item));
            }

        }

        //查询订单干系人信息
        Map<Long, DycProQrySaleStakeholderInfoBO> stakeholderMap = new HashMap<>();
        DycProQryOrderListReqBO stakeholderReqBO = new DycProQryOrderListReqBO();
        stakeholderReqBO.setOrderIds(orderIds);
        DycProQrySaleStakeholderInfoRspBO saleStakeholderInfoRspBO = dycProOrderQrySaleOrderListService.querySaleStakeholderInfo(stakeholderReqBO);
        if (null != saleStakeholderInfoRspBO && !CollectionUtils.isEmpty(saleStakeholderInfoRspBO.getSaleStakeholderInfoList())) {
            // One stakeholder record per order is expected; a second record for the same order
            // makes toMap throw.
            stakeholderMap = saleStakeholderInfoRspBO.getSaleStakeholderInfoList().stream().collect(Collectors.toMap(DycProQrySaleStakeholderInfoBO::getOrderId, item -> item));
        }

        //查询变更单
        Map<Long, List<DycProQryChangeOrderInfoBO>> changeOrderMap = new HashMap<>();
        DycProQryOrderListReqBO changeOrderBO = new DycProQryOrderListReqBO();
        changeOrderBO.setOrderIds(orderIds);
        DycProQryChangeOrderInfoRspBO changeOrderInfoRspBO = dycProOrderQrySaleOrderListService.queryChangeOrderInfo(changeOrderBO);
        if (null != changeOrderInfoRspBO && !CollectionUtils.isEmpty(changeOrderInfoRspBO.getChangeOrderInfoBOList())) {
            List<DycProQryChangeOrderInfoBO> changeOrderInfoBOList = changeOrderInfoRspBO.getChangeOrderInfoBOList();
            // Groups every change order under its order id, so an order with several changes keeps
            // all of them for summing in the loop.
            changeOrderMap = changeOrderInfoBOList.stream().collect(Collectors.groupingBy(DycProQryChangeOrderInfoBO::getOrderId));
        }

        //查询账期、账期明细
        Map<Long, List<FscSysVerifiQryPayInfoBO>> payLogMap = new HashMap<>();
        Map<Long, FscSysVerifiQrySubAccountInfoBO> subAccountInfoMap = new HashMap<>();
        FscSysVerifiQryPayInfoReqBO payReqBO = new FscSysVerifiQryPayInfoReqBO();
        payReqBO.setOrderIds(orderIds);
        FscSysVerifiQryPayInfoRspBO payLogInfo = fscSysVerifiAccountService.queryPayLogInfo(payReqBO);
        if (null != payLogInfo && !CollectionUtils.isEmpty(payLogInfo.getPayLogInfoBOs())) {
            List<FscSysVerifiQryPayInfoBO> payLogInfoBOs = payLogInfo.getPayLogInfoBOs();
            // Pay logs are grouped by busiOrderId and later looked up with the sale order id, so
            // both ids must refer to the same order.
            payLogMap = payLogInfoBOs.stream().collect(Collectors.groupingBy(FscSysVerifiQryPayInfoBO::getBusiOrderId));
            // Sub-account ids come from every pay log, including repeats, and feed the single
            // sub-account lookup below.
            List<Long> subAccountIds = payLogInfoBOs.stream().map(FscSysVerifiQryPayInfoBO::getSubAccountId).collect(Collectors.toList());
            //查询子账号信息
            FscSysVerifiQrySubAccountInfoReqBO subAccountInfoReqBO = new FscSysVerifiQrySubAccountInfoReqBO();
            subAccountInfoReqBO.setSubAccountIdList(subAccountIds);
            FscSysVerifiQrySubAccountInfoRspBO subAccountInfoRspBO = fscSysVerifiAccountService.querySubAccountInfo(subAccountInfoReqBO);
            if (null != subAccountInfoRspBO && !CollectionUtils.isEmpty(subAccountInfoRspBO.getSubAccountInfoBOList())) {
                subAccountInfoMap = subAccountInfoRspBO.getSubAccountInfoBOList().stream().collect(Collectors.toMap(FscSysVerifiQrySubAccountInfoBO::getSubAccountId, item -> item));
            }
        }

        Integer status = null;
        FscSysVerifiAccountReqBO accountReqBO = new FscSysVerifiAccountReqBO();
        accountReqBO.setCreateTime(date);
        // Status is still null here and is not set on the header again, so only the detail rows
        // carry a status.
        accountReqBO.setStatus(status);
        List<FscSysVerifiAccountDetailReqBO> detailReqBOList = new ArrayList<>();
        // The list is empty when handed over and is filled in the loop; it is not passed to
        // accountReqBO again before the insert.
        accountReqBO.setDetailReqBOList(detailReqBOList);
        //遍历
        for (Map.Entry<Long, DycProOrderSaleOrderInfoBO> entry : orderMap.entrySet()) {
            // 每笔订单单独判定状态
            status = null;
            Long orderId = entry.getKey();
            DycProOrderSaleOrderInfoBO orderInfo = entry.getValue();
            FscSysVerifiAccountDetailReqBO detailReqBO = new FscSysVerifiAccountDetailReqBO();
            //订单金额
            BigDecimal orderAmount = orderInfo.getTotalPurchaseFee();
            //业务账期金额：与订单创建时间相同的账期金额之和
            BigDecimal busiAfterAmount = BigDecimal.ZERO;
            // With no pay logs the pay amount stays zero, so any order whose checked amount is
            // non-zero ends up INCONSISTENT.
            List<FscSysVerifiQryPayInfoBO> payInfoBOS = payLogMap.get(orderId);
            if (!CollectionUtils.isEmpty(payInfoBOS)) {
                Date createTime = orderInfo.getCreateTime();
                for (FscSysVerifiQryPayInfoBO pay : payInfoBOS) {
                    // Exact Date equality down to the millisecond. Example: an order created at
                    // 10:00:00.000 with logs of 300 and 200 at that instant and one log at
                    // 10:00:01 gives 500. Each log's createTime and busiAmount must be non-null,
                    // or this line or the add throws.
                    if (pay.getCreateTime().equals(createTime)) {
                        busiAfterAmount = busiAfterAmount.add(pay.getBusiAmount());
                    }
                }
                // The first pay log in service order alone supplies the account, sub-account and
                // org ids for the detail.
                FscSysVerifiQryPayInfoBO payInfoBO = payInfoBOS.get(0);
                detailReqBO.setAccessoryId(payInfoBO.getAccountId());
                detailReqBO.setSubId(payInfoBO.getSubAccountId());
                detailReqBO.setOrgId(payInfoBO.getOrgId());
                //查询子账号信息
                FscSysVerifiQrySubAccountInfoBO accountInfoBO = subAccountInfoMap.get(payInfoBO.getSubAccountId());
                if (null != accountInfoBO) {
                    detailReqBO.setOrgName(accountInfoBO.getOrgName());
                    detailReqBO.setSubAccountName(accountInfoBO.getSubAccountName());
                    detailReqBO.setAccountNo(accountInfoBO.getAccountNo());
                }
            }
            //成本中心 查询明细表中的数据
            String costCenterNo = costCenterNoMap.get(orderId);
            if (StringUtils.isNotBlank(costCenterNo)) {
                FscSysVerifiQryCostCenterInfoBO costCenterInfoBO = centerInfoBOMap.get(costCenterNo);
                if (null != costCenterInfoBO) {
                    detailReqBO.setCostCenterId(costCenterInfoBO.getCostCenTerId());
                    detailReqBO.setCostCenterName(costCenterInfoBO.getCostCenTerName());
                }
            }
            //账户
            DycProQrySaleStakeholderInfoBO saleStakeholderInfoBO = stakeholderMap.get(orderId);
            if (null != saleStakeholderInfoBO) {
                // A non-blank purchaser company id must be numeric; Long.valueOf throws
                // NumberFormatException otherwise, which ends the whole run before the insert.
                detailReqBO.setAccountId(StringUtils.isBlank(saleStakeholderInfoBO.getPurCompanyId()) ? null : Long.valueOf(saleStakeholderInfoBO.getPurCompanyId()));
                detailReqBO.setAccountName(saleStakeholderInfoBO.getPurCompanyName());
            }

            //售后单：关联正向单的实际退款金额总和
            BigDecimal afAmount = afOrderMap.get(orderId);
            //变更单：同一订单的总变更金额
            BigDecimal changeAmount = null;
            List<DycProQryChangeOrderInfoBO> dycProQryChangeOrderInfoBOS = changeOrderMap.get(orderId);
            if (!CollectionUtils.isEmpty(dycProQryChangeOrderInfoBOS)) {
                // A change order with no fee counts as zero, so an order whose changes all lack
                // fees stores 0, not null.
                changeAmount = dycProQryChangeOrderInfoBOS.stream().map(change -> change.getChngFee() == null ? BigDecimal.ZERO : change.getChngFee()).reduce(BigDecimal.ZERO, BigDecimal::add);
            }
            //可校对金额=订单金额-售后金额-异常变更金额
            BigDecimal checkAccept = BigDecimal.ZERO;
            //授信金额=业务账期金额，一致时等于可校对金额
            BigDecimal creditAmount = BigDecimal.ZERO;

            // A missing order amount fixes the status before any arithmetic. The short-circuit &&
            // at the status check then skips compareTo, so the null checked amount is never
            // dereferenced.
            if (orderAmount == null) {
                status = INCONSISTENT;
            }
            checkAccept = orderAmount;
            creditAmount = orderAmount;

            if (afAmount != null && orderAmount != null) {
                // Example: order amount 1000 with refunds of 200 gives 800 before change fees.
                checkAccept = orderAmount.subtract(afAmount);
            }
            if (changeAmount != null && checkAccept != null) {
                // Continuing the example, change fees of 100 give a checked amount of 700.
                checkAccept = checkAccept.subtract(changeAmount);
            }
            // creditAmount takes the pay records' amount, which the checked amount must match.
            creditAmount = busiAfterAmount;
            //状态 一致
            if (status == null && checkAccept.compareTo(creditAmount) == 0) {
                status = CONSISTENT;
            } else {
                status = INCONSISTENT;
            }

            detailReqBO.setStatus(status);
            detailReqBO.setCreateTime(date);
            detailReqBO.setOrderNo(orderInfo.getOrderNo());
            //订单金额
            detailReqBO.setOrderAmount(orderAmount);
            //授信金额 （表示 "可校对金额"）
            detailReqBO.setCreditAmount(checkAccept);
            //售后金额
            detailReqBO.setAfterSalesAmount(afAmount);
            //异常变更金额
            detailReqBO.setAbnormalChangeAmount(changeAmount);

            detailReqBOList.add(detailReqBO);

        }
        //插入对账信息
        fscSysVerifiAccountService.insertSysAccountInfo(accountReqBO);
        return processRspBO;
    }
}
