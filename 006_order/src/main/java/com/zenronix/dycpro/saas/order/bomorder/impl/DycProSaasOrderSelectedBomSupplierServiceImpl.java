/*
 * Exposes a POST endpoint that places purchase orders for a BOM order from the supplier receipt
 * details marked as chosen, inside one Spring transaction that rolls back on any exception. The
 * single handler checks the request, loads the BOM order, and requires status 12 for a re-order or
 * status 7 otherwise. It then gathers every receipt detail line. Re-orders go straight to the
 * re-order service, and its result is returned. Regular orders total the line amounts through
 * calcTotalSaleFee, check the credit sub-account when an account number is given, create the
 * order, record the outcome on the BOM order, and finally deduct credit through deductSubAccount;
 * a failure at any step throws a business exception.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import com.zenronix.dyc.pro.base.util.BigDecimalUtil;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderUpdateApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderResultDetailRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderResultRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderSelectedSupplierQueryReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderSelectedSupplierQueryRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateStatusReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqAddressBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqInvoiceBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.api.FscCheckSubAccountService;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscCheckSubAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountRspBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomOrderService;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomReOrderService;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderSelectedBomSupplierService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomReOrderReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomReOrderRspBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderSelectedBomSupplierReqBO;
import com.zenronix.dycpro.saas.order.order.api.DycProSaasOrderCreateOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.util.LadderPriceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * SAAS BOM单选定供应商下单ServiceImpl
 * <p/>
 * 流程:
 * 1. 校验BOM单状态(7待下单，重新下单为12备货完成订单未生成)
 * 2. 查询BOM单中选供应商的回执明细
 * 3. 计算下单总金额(选择下单/直接下单)
 * 4. 若传accountNo → 授信校验
 * 5. 生成采购订单(调用 selectedBomOrderAndCreateOrder, 支持直接下单+选择下单)
 * 6. 下单成功 → 更新BOM状态=10(下单成功后待备货处理)
 * 7. 授信扣减(changeAccount)
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderSelectedBomSupplierService")
public class DycProSaasOrderSelectedBomSupplierServiceImpl implements DycProSaasOrderSelectedBomSupplierService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderSelectedBomSupplierServiceImpl.class);

    /**
     * Reads the BOM order by id at the start and writes its status after ordering.
     */
    @Autowired
    private DycProBomOrderUpdateApiService dycProBomOrderUpdateApiService;

    /**
     * Supplies the chosen-supplier receipt details used to build the line list.
     */
    @Autowired
    private DycProBomOrderApiService dycProBomOrderApiService;

    @Autowired
    private DycProSaasOrderCreateOrderService dycProSaasOrderCreateOrderService;

    /**
     * Performs the credit deduction in deductSubAccount.
     */
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    /**
     * Checks sub-account credit against the computed total before any order is created.
     */
    @Autowired
    private FscCheckSubAccountService fscCheckSubAccountService;

    /**
     * Handles the whole re-order path when orderFlag is "1".
     */
    @Autowired
    private DycProSaasOrderBomReOrderService dycProSaasOrderBomReOrderService;

    /**
     * Creates the purchase and sale orders for the chosen supplier and returns their ids and
     * numbers.
     */
    @Autowired
    private DycProSaasOrderBomOrderService dycProSaasOrderBomOrderService;

    /**
     * A successful regular order returns an empty response object, and a re-order returns the
     * re-order service's fields copied over. Every rejection is a ZTBusinessException, which, like
     * any exception, rolls back the transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @PostMapping(value = "selectedBomOrderSupplier")
    public DycProBaseManageRspBO selectedBomOrderSupplier(@RequestBody DycProSaasOrderSelectedBomSupplierReqBO reqBO) {
        log.info("selectedBomOrderSupplier()中入参校验,入参:[{}]", JSON.toJSONString(reqBO));

        // 1. 入参校验
        validateParams(reqBO);

        // 2. 查询BOM单信息，校验状态，获得 bomOrderNo
        String bomOrderIdStr = reqBO.getBomOrderId();

        // validateParams has already checked that the id is not blank, but it must also parse as a
        // long, or NumberFormatException is thrown before any lookup.
        Long bomOrderId = Long.valueOf(bomOrderIdStr);
        DycProBomOrderInfoRspBO bomOrderInfo = dycProBomOrderUpdateApiService.getBomOrderById(bomOrderId);
        if (bomOrderInfo == null) {
            throw new ZTBusinessException("BOM单不存在，bomOrderId:" + bomOrderId);
        }
        String orderFlag = reqBO.getOrderFlag();
        // orderFlag "1" selects re-ordering, and any other value, including null, is a regular
        // order. The two accepted statuses therefore never overlap.
        if ("1".equals(orderFlag)) {
            // 重新下单：仅支持 STATUS=12-备货完成订单未生成
            if (!"12".equals(bomOrderInfo.getStaus().toString())) {
                throw new ZTBusinessException("BOM单当前状态不支持重新下单，当前状态:[" + bomOrderInfo.getStaus() + "]，期望状态:[12-备货完成订单未生成]");
            }
        } else {
            // 常规下单：支持 STATUS=7-待下单
            if (!"7".equals(bomOrderInfo.getStaus().toString())) {
                throw new ZTBusinessException("BOM单当前状态不支持下单，当前状态:["
                        + bomOrderInfo.getStaus() + "]，期望状态:[7-待下单]");
            }
        }
        String bomOrderNo = bomOrderInfo.getBomOrderNo();
        log.info("selectedBomOrderSupplier()中查询BOM单信息成功, bomOrderId:[{}], bomOrderNo:[{}], staus:[{}]", bomOrderId, bomOrderNo, bomOrderInfo.getStaus());

        // 3. 查询中选供应商的回执明细
        DycProBomOrderDetailPageReqBO detailPageReqBO = new DycProBomOrderDetailPageReqBO();
        // The string form of the id is sent here, while later requests use the parsed Long.
        detailPageReqBO.setBomOrderId(bomOrderIdStr);
        // The query asks for page 1 with page size -1 and preSelect "1". Whatever list comes back
        // is treated as every line to order, with no further paging.
        detailPageReqBO.setPageNo(1);
        detailPageReqBO.setPageSize(-1);
        detailPageReqBO.setPreSelect("1");

        log.info("selectedBomOrderSupplier()中查询BOM单中选供应商回执单,入参:[{}]", JSON.toJSONString(detailPageReqBO));
        DycProBomOrderResultRspBO resultRspBO = dycProBomOrderApiService.qryBomOrderResults(detailPageReqBO);
        log.info("selectedBomOrderSupplier()中查询BOM单中选供应商回执单,出参:[{}]", JSON.toJSONString(resultRspBO));

        // A null response and an empty list are both treated as nothing to order.
        if (resultRspBO == null || CollectionUtils.isEmpty(resultRspBO.getDetailList())) {
            throw new ZTBusinessException("未查询到中选供应商的回执明细数据，无法下单");
        }

        // 从结果明细中提取所有回执明细BO
        List<DycProBomOrderResultDetailRspBO> supplierDetailList = resultRspBO.getDetailList();
        List<DycProBomOrderDetailBO> targetDetailList = new ArrayList<>();
        List<Long> purchaseFlagDetailIds = new ArrayList<>();
        // Flattens the per-supplier groups into one line list and skips groups with no lines. It
        // also keeps each line's result-detail id, in the same order, for the status update.
        for (DycProBomOrderResultDetailRspBO supplierDetail : supplierDetailList) {
            List<DycProBomOrderDetailBO> bomDetailList = supplierDetail.getDetailList();
            if (CollectionUtils.isEmpty(bomDetailList)) {
                continue;
            }
            for (DycProBomOrderDetailBO detail : bomDetailList) {
                targetDetailList.add(detail);
                purchaseFlagDetailIds.add(detail.getBomResultDetailId());
            }
        }

        // Reached when every group was empty, so the top-level list check alone is not enough.
        if (CollectionUtils.isEmpty(targetDetailList)) {
            throw new ZTBusinessException("根据过滤条件未找到需要下单的商品，请检查extSkuIdList参数");
        }
        log.info("selectedBomOrderSupplier()中确定下单商品数量:[{}]", targetDetailList.size());

        DycProBaseManageRspBO rspBO = new DycProBaseManageRspBO();
        // For re-orders this method runs no amount calculation, credit check, status update or
        // deduction; it only passes the request on and returns.
        if ("1".equals(orderFlag)) {
            DycProSaasOrderBomReOrderReqBO orderReqBO = new DycProSaasOrderBomReOrderReqBO();
            // Same-named properties are copied first. The id, user fields and order type "1" are
            // then set explicitly, so they hold these values whatever the copy produced.
            BeanUtils.copyProperties(reqBO, orderReqBO);
            orderReqBO.setBomOrderId(bomOrderIdStr);
            orderReqBO.setUserId(reqBO.getUserId());
            orderReqBO.setUserName(reqBO.getUserName());
            orderReqBO.setOrderType("1");
            DycProSaasOrderBomReOrderRspBO orderRspBO = dycProSaasOrderBomReOrderService.bomReOrder(orderReqBO);// 重新下单
            BeanUtils.copyProperties(orderRspBO, rspBO);
            return rspBO;
        }

        // 4. 计算下单总金额
        BigDecimal totalSaleFee = calcTotalSaleFee(targetDetailList);
        log.info("selectedBomOrderSupplier()中授信校验,待下单总金额:[{}]", totalSaleFee);

        // 5. 授信校验（若传了accountNo）
        if (StringUtils.isNotBlank(reqBO.getAccountNo())) {
            FscCheckSubAccountReqBO checkBO = new FscCheckSubAccountReqBO();
            // Copies same-named request fields, such as the account number, into the check
            // request, then sets the amount from the computed total.
            BeanUtils.copyProperties(reqBO, checkBO);
            checkBO.setPayAmount(BigDecimalUtil.formatBigDecimal(totalSaleFee));
            log.info("BOM单选定供应商预下单接口，授信额度校验入参：{}", JSON.toJSONString(checkBO));
            FscQrySubAccountRspBO checkRspBO = fscCheckSubAccountService.checkSubAccount(checkBO);
            log.info("BOM单选定供应商预下单接口，授信额度校验出参：{}", JSON.toJSONString(checkRspBO));
            // Any code other than "0000" aborts before an order exists and uses the service's own
            // description as the message.
            if (!"0000".equals(checkRspBO.getRespCode())) {
                throw new ZTBusinessException(checkRspBO.getRespDesc());
            }
        }

        String supplierCode = reqBO.getSupplierCode();

        // 6. 生成采购订单（supplierCode非空时才下单）
        String orderId = "";
        String orderNo = "";
        String saleOrderNo = "";
        String saleOrderId = "";
        boolean orderSuccess = false;

        // Orders are created only with a supplier code; without one, the BOM order is marked
        // failed below.
        if (StringUtils.isNotBlank(supplierCode)) {
            // 组装中选下单请求参数并调用 selectedBomOrderAndCreateOrder 生成采购订单和销售订单(支持直接下单+选择下单)
            DycProBomOrderSelectedSupplierQueryReqBO queryReqBO = new DycProBomOrderSelectedSupplierQueryReqBO();
            BeanUtils.copyProperties(reqBO, queryReqBO);
            // Address, invoice address and invoice are copied into fresh request objects of the
            // order-service types only when present, so absent ones stay unset.
            if (reqBO.getAddressBo() != null) {
                DycProOrderCreateOrderServiceReqAddressBO addr = new DycProOrderCreateOrderServiceReqAddressBO();
                BeanUtils.copyProperties(reqBO.getAddressBo(), addr);
                queryReqBO.setAddressBo(addr);
            }
            if (reqBO.getInvoiceAddressBo() != null) {
                DycProOrderCreateOrderServiceReqAddressBO invoiceAddr = new DycProOrderCreateOrderServiceReqAddressBO();
                BeanUtils.copyProperties(reqBO.getInvoiceAddressBo(), invoiceAddr);
                queryReqBO.setInvoiceAddressBo(invoiceAddr);
            }
            if (reqBO.getInvoiceBo() != null) {
                DycProOrderCreateOrderServiceReqInvoiceBO invoice = new DycProOrderCreateOrderServiceReqInvoiceBO();
                BeanUtils.copyProperties(reqBO.getInvoiceBo(), invoice);
                queryReqBO.setInvoiceBo(invoice);
            }
            // Set after the bulk copy, so the parsed id, supplier code and computed total win over
            // any same-named field copied from the request.
            queryReqBO.setBomOrderId(bomOrderId);
            queryReqBO.setSupplierCode(supplierCode);
            queryReqBO.setBomTotalPurchaseFee(totalSaleFee);

            log.info("selectedBomOrderSupplier()，中选供应商并生成订单数据，入参:[{}]", JSON.toJSONString(queryReqBO));
            DycProBomOrderSelectedSupplierQueryRspBO orderRspBO = dycProSaasOrderBomOrderService.selectedBomOrderAndCreateOrder(queryReqBO);
            log.info("selectedBomOrderSupplier()，中选供应商并生成订单数据，返参:[{}]", JSON.toJSONString(orderRspBO));

            // Only code "0" counts as success. Any other code aborts with the service message, so
            // orderSuccess is never set on a failed call.
            if (!"0".equals(orderRspBO.getCode())) {
                throw new ZTBusinessException("选中供应商失败" + orderRspBO.getMessage());
            }
            orderId = orderRspBO.getOrderId();
            orderNo = orderRspBO.getOrderNo();
            saleOrderNo = orderRspBO.getSaleOrderNo();
            saleOrderId = orderRspBO.getSaleOrderId();
            orderSuccess = true;
        }

        // 7. 更新BOM单状态
        DycProBomOrderUpdateStatusReqBO updateStatusReqBO = new DycProBomOrderUpdateStatusReqBO();
        updateStatusReqBO.setBomOrderId(bomOrderId);
        // Success records status 10 with the new order id and number and the collected
        // result-detail ids. Failure records status 12, which is the status a later re-order
        // requires.
        if (orderSuccess) {
            log.info("selectedBomOrderSupplier()中下单成功,orderId:[{}]", orderId);
            updateStatusReqBO.setStaus(Integer.valueOf("10"));
            // orderId must parse as a long here, or building the update fails with
            // NumberFormatException.
            updateStatusReqBO.setOrderId(Long.valueOf(orderId));
            updateStatusReqBO.setOrderNo(orderNo);
            updateStatusReqBO.setBomOrderStatus("1");
            updateStatusReqBO.setBomOrderDesc("供应商下单成功-待备货处理");
            updateStatusReqBO.setPurchaseFlagDetailIds(purchaseFlagDetailIds);
        } else {
            String failDesc = "订单生成失败";

            log.error("selectedBomOrderSupplier()中下单失败,bomOrderId:[{}],原因:[{}]", bomOrderId, failDesc);
            updateStatusReqBO.setStaus(Integer.valueOf("12"));
            updateStatusReqBO.setBomOrderStatus("3");
            updateStatusReqBO.setBomOrderDesc(failDesc);
        }

        log.info("selectedBomOrderSupplier()中调用egc RPC更新BOM状态,入参:[{}]", JSON.toJSONString(updateStatusReqBO));
        // The update runs before the deduction, so a failed update means no credit is deducted.
        // The error is logged with its cause and rethrown as a business exception.
        try {
            dycProBomOrderUpdateApiService.updateBomOrderStatus(updateStatusReqBO);
            log.info("selectedBomOrderSupplier()中调用egc RPC更新BOM状态成功");
        } catch (Exception e) {
            log.error("selectedBomOrderSupplier()中调用egc RPC更新BOM状态失败,bomOrderId:[{}],异常:[{}]", bomOrderId, e.getMessage(), e);
            throw new ZTBusinessException("更新BOM单状态失败：" + e.getMessage());
        }

        // 8. 授信扣减（下单成功后执行）
        if (orderSuccess) {
            try {
                deductSubAccount(reqBO, orderNo, orderId, saleOrderNo, saleOrderId, totalSaleFee);
                log.info("selectedBomOrderSupplier()中授信扣减成功,orderId:[{}]", orderId);
            } catch (Exception e) {
                log.error("selectedBomOrderSupplier()中授信扣减失败,orderId:[{}],异常:[{}]", orderId, e.getMessage(), e);
                throw new ZTBusinessException("授信扣减失败：" + e.getMessage());
            }
        }

        // 9. 检查是否下单成功，失败则抛给前端
        if (!orderSuccess) {
            String failDesc = updateStatusReqBO.getBomOrderDesc();
            throw new ZTBusinessException("BOM单下单失败：" + failDesc);
        }

        // An empty response object; order ids are not returned to the caller.
        return rspBO;
    }

    /**
     * Rejects a null request, a blank bomOrderId or a blank allFlag. For anything other than a
     * re-order, it also rejects a blank supplier code. allFlag is only checked for presence here.
     */
    private void validateParams(DycProSaasOrderSelectedBomSupplierReqBO reqBO) {
        if (reqBO == null) {
            throw new ZTBusinessException("入参不能为空");
        }
        if (StringUtils.isBlank(reqBO.getBomOrderId())) {
            throw new ZTBusinessException("bomOrderId不能为空");
        }
        if (StringUtils.isBlank(reqBO.getAllFlag())) {
            throw new ZTBusinessException("allFlag不能为空");
        }

        String orderFlag = reqBO.getOrderFlag();
        if (!"1".equals(orderFlag) && StringUtils.isBlank(reqBO.getSupplierCode())) {
            throw new ZTBusinessException("供应商不能为空");
        }
    }

    /**
     * Sums each line's amount. A line with no old purchase fee is priced from its ladder prices
     * and order quantity, and a line with one adds its purchase fee. For example, a ladder line of
     * 100.00 plus a line with old fee 80 and purchase fee 90.5 gives 190.50. An empty list gives
     * zero.
     */
    private BigDecimal calcTotalSaleFee(List<DycProBomOrderDetailBO> detailList) {
        BigDecimal total = BigDecimal.ZERO;
        for (DycProBomOrderDetailBO detail : detailList) {
            // 判断是否有选择下单
            String oldPurchaseFee = detail.getOldPurchaseFee();
            // A blank old fee means the line is priced from the ladder price table and its order
            // quantity.
            if (StringUtils.isBlank(oldPurchaseFee)) {
                // 按阶梯价计算小计
                BigDecimal price = LadderPriceUtils.calculateTotalPrice(detail.getLadderPriceList(), detail.getOrderQuantity());
                total = total.add(price);
                continue;
            }
            // A line with an old fee but no purchase fee adds nothing. A non-numeric purchase fee
            // throws NumberFormatException.
            if (detail.getPurchaseFee() != null) {
                // 有选择下单计价
                total = total.add(new BigDecimal(detail.getPurchaseFee()));
            }
        }
        return total;
    }

    /**
     * Builds and sends one deduction for the whole total, tied to the created order id and to the
     * sale order number and id.
     */
    private void deductSubAccount(DycProSaasOrderSelectedBomSupplierReqBO reqBO, String orderNo,
                                  String orderId, String saleOrderNo, String saleOrderId, BigDecimal totalSaleFee) {
        // Mirrors the optional credit check: with no account number, nothing is deducted and only
        // a warning is logged.
        if (StringUtils.isBlank(reqBO.getAccountNo())) {
            log.warn("selectedBomOrderSupplier()中授信扣减跳过，子账户编号为空");
            return;
        }
        DycProSaasInnerChangeAcctBO chngBO = new DycProSaasInnerChangeAcctBO();
        chngBO.setSubAccountNo(reqBO.getAccountNo());
        chngBO.setCutFLagStr("1");
        // toPlainString avoids exponent notation, so a total of 1E+3 is sent as "1000". A null
        // total is sent as "0".
        chngBO.setPayAmount(totalSaleFee != null ? totalSaleFee.toPlainString() : "0");
        chngBO.setBusiOrderType(2);
        chngBO.setBusiCategory(1);
        chngBO.setBusiOrderId(orderId);
        // The business order number is taken from the sale order number.
        chngBO.setBusiOrderNo(saleOrderNo);
        chngBO.setSaleOrderId(saleOrderId);
        chngBO.setSaleOrderNo(saleOrderNo);
        // The user name comes from the request's name field. A null user id stays null instead of
        // becoming the text "null".
        chngBO.setUserName(reqBO.getName());
        chngBO.setUserId(reqBO.getUserId() != null ? String.valueOf(reqBO.getUserId()) : null);
        log.info("selectedBomOrderSupplier()中授信扣减入参:[{}]", JSON.toJSONString(chngBO));
        dycProSaasInnerChangeAcctService.changeAccount(chngBO);
        log.info("selectedBomOrderSupplier()中授信扣减完成,orderId:[{}]", orderId);
    }

}
