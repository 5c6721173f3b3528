/*
 * Handles after-sale status messages for non-JD orders that arrive through the message pool,
 * exposed as a POST endpoint. dealAfOrderMsg wraps the work between a message-pool before-call and
 * an after-call, and the after-call carries any failure text back to the pool. In between,
 * dealNotJdAfOrderMsg looks up the after-sale order, takes a Redis lock per sale order, forwards
 * the new status to the order service, may give account quota back, and may notify the buyer of a
 * refusal. dealSkuStockDeduct then returns the returned quantities to stock, using the flags and
 * item list that the first step produced, so it must run second.
 */
package com.zenronix.dycpro.saas.order.aforder.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductRspBO;
import com.zenronix.dyc.pro.egc.service.aforder.api.DycProOrderDealAfOrderMsgApiService;
import com.zenronix.dyc.pro.egc.service.aforder.api.DycProOrderQueryAfOrderMsgRelevantInfoApiService;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgAfOrderItemApiBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgApiRspBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.api.DycEgcNoticeMessageService;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReceiveReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycSaleAfServNoByIdReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycSaleAfServNoByIdRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderDealAfOrderMsgService;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealAfOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealAfOrderMsgRspBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstant;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.redisson.api.RLock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 非京东调用售后消息处理
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderDealAfOrderMsgService")
public class DycProSaasOrderDealAfOrderMsgServiceImpl implements DycProSaasOrderDealAfOrderMsgService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealAfOrderMsgServiceImpl.class);

    /**
     * Endpoint passed to the message-pool utility for the before-call; injected from
     * spool.api.before.url.
     */
    @Value("${spool.api.before.url}")
    private String spoolAbilityBeforeServiceUrl;

    /**
     * Endpoint passed to the message-pool utility for the after-call; injected from
     * spool.api.after.url.
     */
    @Value("${spool.api.after.url}")
    private String spoolAbilityAfterServiceUrl;

    @Autowired
    private DycProOrderDealAfOrderMsgApiService dycProOrderDealAfOrderMsgApiService;

    @Autowired
    private DycProOrderQueryAfOrderMsgRelevantInfoApiService dycProOrderQueryAfOrderMsgRelevantInfoApiService;

    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;

    /**
     * Provides the Redisson client that backs the per-sale-order distributed lock.
     */
    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    @Autowired
    private DycEgcNoticeMessageService dycEgcNoticeMessageService;

    /**
     * Always returns an empty response. The real outcome goes to the message pool as the exception
     * string, which stays null only when both steps report "0000".
     */
    @Override
    @PostMapping("dealAfOrderMsg")
    public DycProSaasOrderDealAfOrderMsgRspBO dealAfOrderMsg(@RequestBody DycProSaasOrderDealAfOrderMsgReqBO reqBO) {
        // 操作消息池前置服务
        String exception = null;
        // Registers the message with the pool before any business work, keyed by its MQ message id
        // and trace id.
        spoolBeforeService(reqBO);

        // 处理非京东售后消息，获取退单信息
        DycProOrderDealAfOrderMsgApiRspBO dycProOrderDealAfOrderMsgApiRspBO = dealNotJdAfOrderMsg(reqBO);
        // Stock is returned only when the status update succeeded, so a failed update never gives
        // back stock for a return that was not applied.
        if (!"0000".equals(dycProOrderDealAfOrderMsgApiRspBO.getRespCode())) {
            exception = dycProOrderDealAfOrderMsgApiRspBO.getRespDesc();
        } else {
            // 回退库存
            DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dealSkuStockDeduct(reqBO, dycProOrderDealAfOrderMsgApiRspBO);
            if (!"0000".equals(dycProCommSkuStockDeductRspBO.getRespCode())) {
                exception = dycProCommSkuStockDeductRspBO.getRespDesc();
            }
        }
        // 操作消息池后置服务，回写处理结果
        spoolAfterService(reqBO, exception);
        return new DycProSaasOrderDealAfOrderMsgRspBO();
    }

    /**
     * Finds the sale order through the external after-sale id, then applies the status under a
     * lock. A failed query, a failed lock or an interrupt comes back as code "8888", with a
     * description naming the stage that failed.
     */
    private DycProOrderDealAfOrderMsgApiRspBO dealNotJdAfOrderMsg(DycProSaasOrderDealAfOrderMsgReqBO reqBO) {
        DycProOrderDealAfOrderMsgApiRspBO rspBO = new DycProOrderDealAfOrderMsgApiRspBO();
        //查询售后信息
        DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO dycProOrderQueryAfOrderMsgRelevantInfoApiReqBO = new DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO();
        // The external service id links the incoming message to the local after-sale order; the
        // same id is used for the update below.
        dycProOrderQueryAfOrderMsgRelevantInfoApiReqBO.setExtAfId(reqBO.getResult().getServiceId());
        DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO infoApiRspBO = dycProOrderQueryAfOrderMsgRelevantInfoApiService.queryAfOrderMsgRelevantInfo(dycProOrderQueryAfOrderMsgRelevantInfoApiReqBO);
        if (!"0000".equals(infoApiRspBO.getRespCode())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("处理非京东售后消息失败|查询售后订单消息关联信息失败: " + infoApiRspBO.getRespDesc());
            return rspBO;
        }

        // Keying the lock on the sale order id serializes concurrent messages for any after-sale
        // order of the same sale order, so their account updates do not interleave.
        RLock lock = cacheClient.getJedisPool().getLock("af_order_lock_" + infoApiRspBO.getSaleOrderId());
        try {
            // Waits up to 5 seconds to get the lock, and Redisson releases it by itself 5 seconds
            // after it is taken, so a long update can outlive the lock.
            boolean isLock = lock.tryLock(5, 5, TimeUnit.SECONDS);
            if (!isLock) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("处理非京东售后消息失败|获取分布式锁失败");
                return rspBO;
            }

            //处理非京东售后消息
            DycProOrderDealAfOrderMsgApiReqBO dycProOrderDealAfOrderMsgApiReqBO = new DycProOrderDealAfOrderMsgApiReqBO();
            dycProOrderDealAfOrderMsgApiReqBO.setExtAfId(reqBO.getResult().getServiceId());
            // The incoming state is sent as the deal flag and the message time as the push time.
            // The returned response supplies the deal flag, service type, consume flag, items and
            // accounts used below.
            dycProOrderDealAfOrderMsgApiReqBO.setEcDealFlag(reqBO.getResult().getState());
            dycProOrderDealAfOrderMsgApiReqBO.setEcPushTime(reqBO.getTime());
            rspBO = dycProOrderDealAfOrderMsgApiService.dealAfOrderMsg(dycProOrderDealAfOrderMsgApiReqBO);
            log.info("调用处理售后订单返参：{}", JSON.toJSONString(rspBO));
            //售后处理成功时回退账户额度
            if(1 == rspBO.getEcDealFlag() && 10 == rspBO.getServType()){
                List<DycProOrderCancelAllAccountBO> list =rspBO.getCancelAllAccountList();
                if(CollectionUtils.isNotEmpty(list)){
                    List<DycProSaasInnerChangeAcctBO> detailBOs = new ArrayList<DycProSaasInnerChangeAcctBO>();
                    list.forEach(s ->{
                        DycProSaasInnerChangeAcctBO detailBO = new DycProSaasInnerChangeAcctBO();
                        // Copies matching properties from the cancel entry, then sets the pay
                        // amount, as a string, from its decimal value as the default amount to
                        // restore.
                        BeanUtils.copyProperties(s,detailBO);
                        detailBO.setPayAmount(s.getPayAmountDecimal().toString());
                        // When flagAll is "0", the amount is replaced by the absolute traded
                        // amount found for that sale order. For example, a busiAmount of -120.50
                        // gives a payAmount of "120.50", and a null result keeps the decimal
                        // default.
                        if("0".equals(s.getFlagAll())){
                            //flagAll为0时，按saleOrderId查询交易金额，取其绝对值作为回退金额
                            DycProSaasInnerChangeAcctBO checkBO = new DycProSaasInnerChangeAcctBO();
                            checkBO.setSaleOrderId(s.getSaleOrderId());
                            log.info("查询交易记录入参：{}",JSON.toJSONString(checkBO));
                            BigDecimal busiAmount = dycProSaasInnerChangeAcctService.qryBusiAmountBYSubAccountId(checkBO);
                            log.info("查询交易记录busiAmount:{}，checkBO：{}",busiAmount,JSON.toJSONString(checkBO));
                            if(null !=busiAmount){
                                BigDecimal subtract = busiAmount.abs();
                                detailBO.setPayAmount(subtract.toString());
                            }
                        }
                        detailBOs.add(detailBO);
                    });
                    log.info("售后处理完成退货场景回退额度入参：{}",JSON.toJSONString(detailBOs));
                    // All entries go to the account service in one call, after the loop and while
                    // the lock is still held.
                    dycProSaasInnerChangeAcctService.changeAccountList(detailBOs);
                }
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting for the lock becomes a failure response instead of
            // propagating.
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("处理非京东售后消息失败|获取分布式锁异常: " + e.getMessage());
            return rspBO;
        } finally {
            // The ownership check skips unlocking when the lock was never taken or its 5-second
            // lease has already run out, cases in which Redisson's unlock would throw.
            if (null != lock && lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
        //下游售后申请回调拒绝售后申请通知采购单位采购员，收货人
        if(DycProSaasOrderConstant.AfOrderMsgEcDealFlag.DEAL_FAIL.equals(reqBO.getResult().getState())
            && "0000".equals(rspBO.getRespCode())){
            // The notice is sent after the lock is released, and only when the incoming state is
            // DEAL_FAIL and the update returned "0000".
            sendNoticeMsg(infoApiRspBO);
        }
        return rspBO;
    }

    /**
     * Looks up the sale order number and the after-sale code, then notifies the creator of the
     * after-sale order. Any exception is logged and swallowed, so the notice never changes the
     * message result.
     */
    private void sendNoticeMsg(DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO infoApiRspBO) {
        // 售后申请拒绝通知采购单位采购员，收货人
        try {
            log.debug("售后申请拒绝通知采购单位采购员/收货人入参：infoApiRspBO：{}", JSON.toJSONString(infoApiRspBO));
            DycSaleAfServNoByIdReqBO dycSaleAfServNoByIdReqBO = new DycSaleAfServNoByIdReqBO();
            dycSaleAfServNoByIdReqBO.setShipOrderId(infoApiRspBO.getShipOrderId());
            dycSaleAfServNoByIdReqBO.setAfOrderId(infoApiRspBO.getAfOrderId());
            DycSaleAfServNoByIdRspBO saleAfServNoById = dycEgcNoticeMessageService.findSaleAfServNoById(dycSaleAfServNoByIdReqBO);
            // If the lookup returns nothing, or either number is blank, the notice has nothing to
            // show and is skipped.
            if (null == saleAfServNoById || StringUtils.isBlank(saleAfServNoById.getSaleOrderNo()) || StringUtils.isBlank(saleAfServNoById.getAfServCode())) {
                log.error("售后申请拒绝通知采购单位采购员/收货人查询单号为空不通知");
                return;
            }
            JSONObject dataJson = new JSONObject();
            dataJson.put("saleOrderNo", saleAfServNoById.getSaleOrderNo());
            dataJson.put("afServCode", saleAfServNoById.getAfServCode());
            // The data JSON carries saleOrderNo and afServCode for the uoc_af_apply_refuse task.
            // The fixed sender is "1"/系统管理员, and the receiver is the operator who created the
            // after-sale order.
            dycEgcNoticeMessageService.noticeMessage(createNoticeReqBO("1", "系统管理员", saleAfServNoById.getCreateOperId(), saleAfServNoById.getCreateOperName(), "uoc_af_apply_refuse", dataJson));
        } catch (Exception e) {
            log.error("售后申请拒绝通知采购单位采购员/收货人异常：", e);
        }

    }

    /**
     * Builds a notice request with the given sender, exactly one receiver, a task code and data
     * JSON.
     */
    private DycEgcNoticeMessageReqBO createNoticeReqBO(String sendId, String sendName, String receiverId, String receiverName, String taskCode, JSONObject dataJson) {
        DycEgcNoticeMessageReqBO dycEgcNoticeMessageReqBO = new DycEgcNoticeMessageReqBO();
        dycEgcNoticeMessageReqBO.setSendId(sendId);
        dycEgcNoticeMessageReqBO.setSendName(sendName);
        DycEgcNoticeMessageReceiveReqBO receiveBo = new DycEgcNoticeMessageReceiveReqBO();
        receiveBo.setReceiverId(receiverId);
        receiveBo.setReceiverName(receiverName);
        dycEgcNoticeMessageReqBO.setDycEgcNoticeMessageReceiveReqBOS(Collections.singletonList(receiveBo));
        dycEgcNoticeMessageReqBO.setTaskCode(taskCode);
        dycEgcNoticeMessageReqBO.setDataJson(dataJson);
        return dycEgcNoticeMessageReqBO;
    }

    /**
     * Returns stock only when all three hold: the after-sale order is a return, its stock was
     * consumed, and the incoming state is DEAL_FINISH. Otherwise it returns a newly built response
     * without calling the stock service.
     */
    private DycProCommSkuStockDeductRspBO dealSkuStockDeduct(DycProSaasOrderDealAfOrderMsgReqBO reqBO, DycProOrderDealAfOrderMsgApiRspBO dycProOrderDealAfOrderMsgApiRspBO) {
        if (dycProOrderDealAfOrderMsgApiRspBO.getConsumeFlag()
                && DycProSaasOrderConstant.AfterOrderServType.RETURN.equals(dycProOrderDealAfOrderMsgApiRspBO.getServType())
                && DycProSaasOrderConstant.AfOrderMsgEcDealFlag.DEAL_FINISH.equals(reqBO.getResult().getState())) {
            // 售后订单为退货单，并且已消费库存，商品退回，回退库存
            DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
            // Tags the stock change with the ORDER_BACK record type, parsing its code to an
            // Integer.
            dycProCommSkuStockDeductReqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode()));
            List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>(1);
            for (DycProOrderDealAfOrderMsgAfOrderItemApiBO msgAfOrderItemApiBO : dycProOrderDealAfOrderMsgApiRspBO.getMsgAfOrderItemList()) {
                DycProCommSkuStockDeductBO deductBO = new DycProCommSkuStockDeductBO();
                deductBO.setSkuId(msgAfOrderItemApiBO.getSkuId());
                // Each after-sale item becomes one entry whose amount is its return count, so two
                // items returning 3 and 1 units give two entries of 3 and 1.
                deductBO.setDeductAmount(msgAfOrderItemApiBO.getReturnCount());
                deductBOList.add(deductBO);
            }
            dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
            log.debug("非京东电商售后消息处理|调用回退库存入参: " + JSON.toJSONString(dycProCommSkuStockDeductReqBO));
            DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO);
            log.debug("非京东电商售后消息处理|调用回退库存出参: " + JSON.toJSONString(dycProCommSkuStockDeductRspBO));
            return dycProCommSkuStockDeductRspBO;

        }
        return new DycProCommSkuStockDeductRspBO();
    }

    /**
     * Tells the message pool, under business center UOC, that this message is being processed.
     */
    private void spoolBeforeService(DycProSaasOrderDealAfOrderMsgReqBO reqBO) {
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }

    private void spoolAfterService(DycProSaasOrderDealAfOrderMsgReqBO reqBO, String exception) {
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        // The exception is null when both steps succeeded; otherwise it holds the description from
        // the step that failed.
        msgPoolAfterServiceReqBO.setException(exception);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }
}
