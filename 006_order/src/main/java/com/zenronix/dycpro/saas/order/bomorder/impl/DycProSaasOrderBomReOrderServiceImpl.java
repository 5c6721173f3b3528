/*
 * Re-places a purchase order for a BOM order whose linked sale order has already been cancelled.
 * It loads the BOM order with its relation and old sale order, checks that the cancel flag is set,
 * and, only when an order type is given, runs these steps in order: credit check, copy the old
 * sale order into a new one, start its workflow, record the new relation and BOM status, sync the
 * search index, then deduct credit. Each later step uses the new order, sale order id and number
 * returned by the copy call. Failures at any step surface as ZTBusinessException inside a
 * transaction marked to roll back on any exception.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.base.util.BigDecimalUtil;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderQueryApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderUpdateApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderCopySaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderCopySaleOrderRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelCancelReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateStatusReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderWithRelRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCreateOrderServiceService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqAddressBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqInvoiceBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleStakeholderApiBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.api.FscCheckSubAccountService;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscCheckSubAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountRspBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomReOrderService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomReOrderReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomReOrderRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.osworkflow.ability.OsworkflowStartProcAbilityService;
import com.zenronix.osworkflow.ability.bo.StartWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.StartWithInstanceRespBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Registered both as a Spring service and as a REST controller, so the interface method is also
 * reachable by POST at this mapping plus "bomReOrder".
 */
@Service
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomReOrderService")
public class DycProSaasOrderBomReOrderServiceImpl implements DycProSaasOrderBomReOrderService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderBomReOrderServiceImpl.class);

    /**
     * Loads a BOM order together with its relation record and linked sale order detail.
     */
    @Autowired
    private DycProBomOrderQueryApiService dycProBomOrderQueryApiService;

    /**
     * Performs the order copy, writes relation rows and updates BOM order status.
     */
    @Autowired
    private DycProBomOrderUpdateApiService dycProBomOrderUpdateApiService;

    /**
     * Used only to deduct the credit amount after the new order's workflow has started.
     */
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    /**
     * Passed to the workflow as the auditObjType variable.
     */
    public static final Integer SALE = 2;

    /**
     * 订单来源电商导入标识
     */
    public static final Integer E_COMMERCE_IMPORT = 2;

    /**
     * 订单来源协议生成标识
     */
    public static final Integer AGR_GENERATE = 3;

    /**
     * 协议生成流程key
     */
    @Value("${uoc.agrSaleOrderProcessKey:EGC_AGREEMENT_ORDER_BUSI_FLOW}")
    private String agrSaleOrderProcessKey;

    /**
     * 电商导入流程key
     */
    @Value("${uoc.estoreSaleOrderProcessKey:EGC_DS_ORDER_BUSI_FLOW}")
    private String esSaleOrderProcessKey;

    /**
     * Starts the new sale order's workflow instance.
     */
    @Autowired
    private OsworkflowStartProcAbilityService osworkflowStartProcAbilityService;

    /**
     * Credit check run before any new order is created.
     */
    @Autowired
    private FscCheckSubAccountService fscCheckSubAccountService;

    /**
     * Used only to push the new order into the search index.
     */
    @Autowired
    private DycProOrderCreateOrderServiceService dycProOrderCreateOrderServiceService;

    /**
     * Sent as the sysCode of every workflow start request; defaults to "DYC" when the property is
     * absent.
     */
    @Value("${process.sysCode:DYC}")
    private String SYS_CODE;

    /**
     * Returns success without doing anything beyond the validation when orderType is empty;
     * otherwise any failed step throws and nothing is returned.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @PostMapping("bomReOrder")
    public DycProSaasOrderBomReOrderRspBO bomReOrder(@RequestBody DycProSaasOrderBomReOrderReqBO reqBO) {

        log.info("bomReOrder()开始重新下单, reqBO:[{}]", JSON.toJSONString(reqBO));

        // 1、旧单校验
        if (reqBO == null || StringUtils.isEmpty(reqBO.getBomOrderId())) {
            // A null request or empty id is rejected here; a non-numeric id passes this check and
            // fails in Long.valueOf below.
            throw new ZTBusinessException("BOM单ID不能为空");
        }
        DycProBomOrderWithRelRspBO bomOrderWithRel = dycProBomOrderQueryApiService.queryBomOrderWithRelByBomOrderId(Long.valueOf(reqBO.getBomOrderId()));
        log.info("queryBomOrderWithRelByBomOrderId，BOM单ID：{}，查询结果：{}",reqBO.getBomOrderId(),JSON.toJSONString(bomOrderWithRel));
        // A missing sale order detail yields a null id and is rejected the same way as a missing
        // id.
        Long oldSaleOrderId = bomOrderWithRel.getSaleOrderBO() != null ? bomOrderWithRel.getSaleOrderBO().getSaleOrderId() : null;
        if (oldSaleOrderId == null) {
            throw new ZTBusinessException("关联记录中没有销售单ID，无法重新下单");
        }

        // 1）是否已取消校验：cancelFlag: 1-订单取消
        String cancelFlag = bomOrderWithRel.getCancelFlag();
        // Only the exact string "1" passes; null, blank, "0" or any other value means the order
        // has not been cancelled and the reorder is refused.
        if (StringUtils.isBlank(cancelFlag) || !"1".equals(cancelFlag)) {
            throw new ZTBusinessException("请先取消订单并由平台释放授信额度后，方可重新下单。");
        }

        // 2、订单类型不为空时才执行重新下单，否则直接返回成功
        if (!StringUtils.isEmpty(reqBO.getOrderType())) {

            // 3、旧单校验通过
            DycProOrderQuerySaleOrderDetailApiRspBO oldSaleOrderBO = bomOrderWithRel.getSaleOrderBO();
            log.info("bomReOrder()旧单校验通过, bomOrderId:[{}], oldSaleOrderId:[{}]", reqBO.getBomOrderId(), oldSaleOrderId);

            // The old order's total is reused as the amount for the credit check, the workflow's
            // orderSale variable and the deduction, so the new order is charged the same amount as
            // the old one.
            BigDecimal totalSaleFee = oldSaleOrderBO.getTotalSaleFee();
            FscCheckSubAccountReqBO checkBO = new FscCheckSubAccountReqBO();
            // Copies same-named properties from the request; payAmount is then overwritten with
            // the formatted old total.
            BeanUtils.copyProperties(reqBO, checkBO);
            checkBO.setPayAmount(BigDecimalUtil.formatBigDecimal(totalSaleFee));
            log.info("bomReOrder()开始重新下单，授信额度校验入参：{}", JSON.toJSONString(checkBO));
            FscQrySubAccountRspBO checkRspBO = fscCheckSubAccountService.checkSubAccount(checkBO);
            log.info("bomReOrder()开始重新下单，授信额度校验出参：{}", JSON.toJSONString(checkRspBO));
            // Any code other than "0000" aborts with the provider's own description; no new order
            // exists yet at this point.
            if (!"0000".equals(checkRspBO.getRespCode())) {
                throw new ZTBusinessException(checkRspBO.getRespDesc());
            }

            // 4、使用复制订单API创建新订单（复刻旧订单所有信息）
            DycProBomOrderCopySaleOrderRspBO copyResult;
            // Any exception while building the request or copying is rethrown as a business
            // exception whose message is prefixed with the cause's message.
            try {
                // 构建复制订单请求参数
                DycProBomOrderCopySaleOrderReqBO orderReqBO = new DycProBomOrderCopySaleOrderReqBO();
                // Nested address and invoice objects are of different types, so they are converted
                // one by one below instead of relying on this copy.
                BeanUtils.copyProperties(reqBO, orderReqBO);

                // 复制地址及发票信息
                if (reqBO.getAddressBo() != null) {
                    DycProOrderCreateOrderServiceReqAddressBO addr = new DycProOrderCreateOrderServiceReqAddressBO();
                    BeanUtils.copyProperties(reqBO.getAddressBo(), addr);
                    orderReqBO.setAddressBo(addr);
                }
                if (reqBO.getInvoiceAddressBo() != null) {
                    DycProOrderCreateOrderServiceReqAddressBO invoiceAddr = new DycProOrderCreateOrderServiceReqAddressBO();
                    BeanUtils.copyProperties(reqBO.getInvoiceAddressBo(), invoiceAddr);
                    orderReqBO.setInvoiceAddressBo(invoiceAddr);
                }
                if (reqBO.getInvoiceBo() != null) {
                    DycProOrderCreateOrderServiceReqInvoiceBO invoice = new DycProOrderCreateOrderServiceReqInvoiceBO();
                    BeanUtils.copyProperties(reqBO.getInvoiceBo(), invoice);
                    orderReqBO.setInvoiceBo(invoice);
                }

                // BOM关联信息
                orderReqBO.setBomOrderId(String.valueOf(reqBO.getBomOrderId()));
                orderReqBO.setBomOrderNo(bomOrderWithRel.getBomOrderNo());

                // 旧销售单ID
                orderReqBO.setOldSaleOrderId(oldSaleOrderId);

                // The result carries the new order id, new sale order id and new sale order number
                // used by every later step.
                copyResult = dycProBomOrderUpdateApiService.copySaleOrderForReOrder(orderReqBO);
            } catch (Exception e) {
                log.error("bomReOrder()复制销售单失败, oldSaleOrderId:[{}], 异常:[{}]", oldSaleOrderId, e.getMessage(), e);
                throw new ZTBusinessException("复制销售单失败：" + e.getMessage());
            }

            // 获取新单信息
            Long newOrderId = copyResult.getNewOrderId();
            Long newSaleOrderId = copyResult.getNewSaleOrderId();
            String newSaleOrderNo = copyResult.getNewSaleOrderNo();
            log.info("bomReOrder()新销售单创建成功, newOrderId:[{}], newSaleOrderId:[{}], newSaleOrderNo:[{}]",
                    newOrderId, newSaleOrderId, newSaleOrderNo);

            // 5、启动新单业务流
            Long relId = Sequence.getInstance().nextId();

            try {
                // The workflow is started first; if it throws, neither the success relation row
                // nor the BOM status change is written.
                startSaleOrderProcess(oldSaleOrderBO, newOrderId, newSaleOrderId, newSaleOrderNo);
                log.info("bomReOrder()业务流启动成功, newOrderId:[{}]", newOrderId);
                // 重新下单时，关联表新增新单
                saveBomOrderRelInfo(relId,newOrderId,Long.valueOf(reqBO.getBomOrderId()),bomOrderWithRel.getBomOrderNo(),"1","BOM单重新下单成功，新单号："+newSaleOrderNo,null);

                // 重新下单时，BOM单状态更新为9
                updateBomOrder(Long.valueOf(reqBO.getBomOrderId()),bomOrderWithRel.getRelId(),9,"1");

                // 重新下单成功后，同步ES
                syncSaleOrderToEs(newOrderId);
            } catch (Exception e) {
                log.error("bomReOrder()业务流启动失败, newOrderId:[{}], 异常:[{}]", newOrderId, e.getMessage(), e);
                // A failure while recording the "3" status row is only logged, so the workflow
                // error below is still the one thrown.
                try {
                    // 记录新增失败信息
                    saveBomOrderRelInfo(relId, newOrderId, Long.valueOf(reqBO.getBomOrderId()), bomOrderWithRel.getBomOrderNo(),"3", "启动业务流失败："+e.getMessage(),null);
                } catch (Exception ex) {
                    log.error("bomReOrder()记录失败信息异常, relId:[{}]", bomOrderWithRel.getRelId(), ex);
                }
                // 业务流启动失败则抛异常
                throw new ZTBusinessException("启动业务流失败：" + e.getMessage());
            }

            // 6、授信额度扣减
            try {
                // Runs last; if the old order has no account number the deduction is skipped and
                // the reorder still succeeds.
                deductCreditLimit(newOrderId, newSaleOrderId, newSaleOrderNo, oldSaleOrderBO);
                log.info("bomReOrder()授信额度扣减成功, newOrderId:[{}]", newOrderId);
            } catch (Exception e) {
                log.error("bomReOrder()授信额度扣减失败, newOrderId:[{}], 异常:[{}]", newOrderId, e.getMessage(), e);
                // 额度扣减失败则抛异常
                throw new ZTBusinessException("授信额度扣减失败：" + e.getMessage());
            }

            log.info("bomReOrder()重新下单完成, newOrderId:[{}], newSaleOrderNo:[{}]", newOrderId, newSaleOrderNo);
        }

        // 7、返回成功
        DycProSaasOrderBomReOrderRspBO rspBO = new DycProSaasOrderBomReOrderRspBO();
        // The same "0000" response is returned whether or not a new order was actually created.
        rspBO.setBusiCode("0000");
        rspBO.setBusiMsg("成功!");
        return rspBO;
    }

    /**
     * 同步订单到ES
     *
     * @param orderId 新订单ID
     */
    private void syncSaleOrderToEs(Long orderId) {
        // All errors, including from the sync call, are caught and logged, and a null id is
        // skipped with a warning.
        try {
            if (orderId == null) {
                log.warn("bomReOrder，syncSaleOrderToEs()orderId为空，跳过ES同步");
                return;
            }
            log.info("bomReOrder，syncSaleOrderToEs()开始同步ES，orderId={}", orderId);
            dycProOrderCreateOrderServiceService.syncSaleOrderNosqlByOrderId(orderId);
            log.info("bomReOrder，syncSaleOrderToEs()同步ES完成，orderId={}", orderId);
        } catch (Exception e) {
            log.error("syncSaleOrderToEs()同步ES异常，orderId={}", orderId, e);
        }
    }

    /**
     * 更新BOM单状态
     *
     * @param bomOrderId BOM单ID
     */
    private void updateBomOrder(Long bomOrderId,Long relId,Integer staus,String busiType){
        // busiType "1" stamps finishTime; any other value stamps readyFinishTime instead. Both use
        // the current time.
        DycProBomOrderUpdateStatusReqBO updateStatusReqBO = new DycProBomOrderUpdateStatusReqBO();
        updateStatusReqBO.setBomOrderId(bomOrderId);
        updateStatusReqBO.setRelId(relId);
        updateStatusReqBO.setStaus(staus);
        if("1".equals(busiType)){
            updateStatusReqBO.setFinishTime(new Date());
        } else {
            updateStatusReqBO.setReadyFinishTime(new Date());
        }
        log.info("bomReOrder()开始更新BOM单状态：{}, bom单ID:[{}]，更新数据：{}",staus, bomOrderId, JSONObject.toJSONString(updateStatusReqBO));
        dycProBomOrderUpdateApiService.updateBomOrderStatus(updateStatusReqBO);

    }

    /**
     * 启动销售单业务流
     *
     * @param oldSaleOrderBO 旧销售单详情
     * @param newOrderId     新订单ID
     * @param newSaleOrderId 新销售单ID
     * @param newSaleOrderNo 新销售单编码
     */
    private void startSaleOrderProcess(DycProOrderQuerySaleOrderDetailApiRspBO oldSaleOrderBO,
                                       Long newOrderId, Long newSaleOrderId, String newSaleOrderNo) {
        // The process key depends on the old order's source: 3 selects the agreement key (default
        // EGC_AGREEMENT_ORDER_BUSI_FLOW), 2 selects the import key (default
        // EGC_DS_ORDER_BUSI_FLOW), and any other source leaves it null so the check below throws.
        String createOrderProcessKey = null;
        if (AGR_GENERATE.equals(oldSaleOrderBO.getOrderSource())) {
            createOrderProcessKey = agrSaleOrderProcessKey;
        } else if (E_COMMERCE_IMPORT.equals(oldSaleOrderBO.getOrderSource())) {
            createOrderProcessKey = esSaleOrderProcessKey;
        }

        if (StringUtils.isBlank(createOrderProcessKey)) {
            throw new ZTBusinessException("调用规则引擎，未获取到需要启动的流程key");
        }

        // Purchaser org, user and supplier ids come from the old order's stakeholder, so the new
        // workflow runs under the same parties.
        DycProOrderSaleStakeholderApiBO stake = oldSaleOrderBO.getSaleStakeholder();
        Map<String, Object> variables = new HashMap<>();

        // The order id is sent as a string while the sale order ids are sent as Long values.
        variables.put("orderId", String.valueOf(newOrderId));
        variables.put("saleOrderNo", newSaleOrderNo);
        variables.put("saleOrderId", newSaleOrderId);
        variables.put("auditObjId", newSaleOrderId);
        variables.put("auditObjType", SALE);
        variables.put("auditObjCode", newSaleOrderNo);
        variables.put("objId", newSaleOrderId);
        variables.put("orgId", stake.getPurOrgId());
        variables.put("orgName", stake.getPurOrgName());
        variables.put("userId", stake.getPurUserId());
        variables.put("createOperId", stake.getPurUserId());
        variables.put("userName", stake.getPurName());
        variables.put("modelSettle", oldSaleOrderBO.getModelSettle());
        variables.put("supId", stake.getSupId());
        variables.put("supplierId", stake.getSupId());
        variables.put("proId", stake.getProId());

        // Shipping and sub-order progress flags start at integer 0 for the new instance.
        variables.put("shipStartflag", 0);
        variables.put("shipCompleteflag", 0);
        variables.put("subOrderStartflag", 0);
        variables.put("subOrderCompleteflag", 0);
        variables.put("orderSale", oldSaleOrderBO.getTotalSaleFee());

        // Audit-related flags and results are preset to the string "1".
        variables.put("autidStartflag", "1");
        variables.put("autidCompleteflag", "1");
        variables.put("adjustPriceAutidStartflag", "1");
        variables.put("adjustPriceAutidCompleteflag", "1");
        variables.put("auditResult", "1");
        variables.put("auditOrderStatus", "1");

        StartWithInstanceReqBO startReqBO = new StartWithInstanceReqBO();
        startReqBO.setVariables(variables);
        startReqBO.setProcDefKey(createOrderProcessKey);
        // Partition key is the new order id and business id the new sale order id; both throw if
        // the copy returned null ids.
        startReqBO.setPartitonKey(newOrderId.toString());
        startReqBO.setBusinessId(newSaleOrderId.toString());
        startReqBO.setSysCode(SYS_CODE);

        log.info("bomReOrder()启动流程入参:[{}]", JSON.toJSONString(startReqBO));
        // Starts the instance through the message-queue variant of the workflow service; only a
        // "0000" response code counts as started.
        StartWithInstanceRespBO respBO = osworkflowStartProcAbilityService.startWithInstanceByMq(startReqBO);
        log.info("bomReOrder()启动流程出参:[{}]", JSON.toJSONString(respBO));

        // The error message includes both the returned code and description.
        if (!"0000".equals(respBO.getRespCode())) {
            throw new ZTBusinessException("调用流程审批启动失败，编码【" + respBO.getRespCode() + "】，" + respBO.getRespDesc());
        }
    }

    /**
     * 保存BOM关联信息
     *
     * @param orderId     新订单ID
     * @param bomOrderId  BOM单ID
     * @param bomOrderNo  BOM单号
     * @param statusDesc  状态描述
     */
    private void saveBomOrderRelInfo(Long relId, Long orderId, Long bomOrderId,
                                     String bomOrderNo,String bomStatus, String statusDesc,String cancelFlag) {
        // Any failure is wrapped with a "记录BOM关联表失败" prefix; in bomReOrder's success path this
        // lands in the outer catch, which then tries to write a "3" row.
        try {
            DycProBomOrderRelCancelReqBO updateReqBO = new DycProBomOrderRelCancelReqBO();
            updateReqBO.setBomOrderStatus(bomStatus);
            updateReqBO.setId(relId);
            updateReqBO.setCancelFlag(cancelFlag);
            updateReqBO.setOrderId(orderId);
            updateReqBO.setBomOrderNo(bomOrderNo);
            updateReqBO.setBomOrderId(bomOrderId);
            updateReqBO.setBomOrderDesc(statusDesc);
            log.info("bomReOrder()新增BOM关联表, bom单号:[{}]，入参：{}", bomOrderNo,JSON.toJSONString(updateReqBO));
            dycProBomOrderUpdateApiService.saveBomOrderRelInfo(updateReqBO);
        } catch (Exception e) {
            log.error("bomReOrder()新增BOM关联表失败, bom单号:[{}], 异常:[{}]", bomOrderNo, e.getMessage(), e);
            throw new ZTBusinessException("记录BOM关联表失败：" + e.getMessage());
        }
    }

    /**
     * 授信额度扣减
     *
     * @param newOrderId     新订单ID
     * @param newSaleOrderId 新销售单ID
     * @param newSaleOrderNo 新销售单编码
     * @param oldSaleOrderBO 旧销售单详情
     */
    private void deductCreditLimit(Long newOrderId, Long newSaleOrderId, String newSaleOrderNo,
                                   DycProOrderQuerySaleOrderDetailApiRspBO oldSaleOrderBO) {
        // A blank account number means there is no sub-account to charge, so the method returns
        // quietly.
        if (StringUtils.isBlank(oldSaleOrderBO.getAccountNo())) {
            log.warn("deductCreditLimit()扣减授信跳过，accountNo为空");
            return;
        }

        DycProOrderSaleStakeholderApiBO stake = oldSaleOrderBO.getSaleStakeholder();
        DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
        acctBO.setSubAccountNo(oldSaleOrderBO.getAccountNo());
        // Sent as the plain string form of the old total, unlike the formatted value used for the
        // credit check.
        acctBO.setPayAmount(oldSaleOrderBO.getTotalSaleFee().toString());
        acctBO.setBusiOrderId(String.valueOf(newOrderId));
        acctBO.setBusiOrderNo(newSaleOrderNo);
        acctBO.setSaleOrderId(String.valueOf(newSaleOrderId));
        acctBO.setSaleOrderNo(newSaleOrderNo);
        acctBO.setCutFLagStr("1");
        acctBO.setBusiOrderType(2);
        acctBO.setBusiCategory(1);
        // Unlike startSaleOrderProcess, a missing stakeholder is tolerated here and simply leaves
        // user id and name null.
        acctBO.setUserId(stake != null ? stake.getPurUserId() : null);
        acctBO.setUserName(stake != null ? stake.getPurName() : null);

        log.info("deductCreditLimit()扣减授信入参:[{}]", JSON.toJSONString(acctBO));
        dycProSaasInnerChangeAcctService.changeAccount(acctBO);
    }
}
