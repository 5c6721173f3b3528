/*
 * Processes an after-sales status message from an external source, recording the work in the
 * message pool before and after. dealAfOrderMsg writes the before record, then dealNotJdAfOrderMsg
 * looks up the message's shipping order. It takes a distributed lock keyed on that order and
 * passes the service id, state and push time to the downstream message handler. Only if that step
 * succeeds does dealSkuStockDeduct run, and it calls the stock service only for consumed, finished
 * returns. Failures are not thrown; they are collected as a description string and stored in the
 * after record.
 */
package com.zenronix.dycpro.saas.order.aforder.impl;

import com.alibaba.fastjson.JSON;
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
import com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderDealAfOrderMsgService;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealAfOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealAfOrderMsgRspBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.redisson.api.RLock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 处理非京东售后消息
 *
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderDealAfOrderMsgService")
public class DycProSaasOrderDealAfOrderMsgServiceImpl implements DycProSaasOrderDealAfOrderMsgService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealAfOrderMsgServiceImpl.class);
    /**
     * Message pool endpoints come from the configuration keys spool.api.before.url and
     * spool.api.after.url, and each record carries the matching one.
     */
    @Value("${spool.api.before.url}")
    private String spoolAbilityBeforeServiceUrl;
    @Value("${spool.api.after.url}")
    private String spoolAbilityAfterServiceUrl;
    @Autowired
    private DycProOrderDealAfOrderMsgApiService dycProOrderDealAfOrderMsgApiService;
    @Autowired
    private DycProOrderQueryAfOrderMsgRelevantInfoApiService dycProOrderQueryAfOrderMsgRelevantInfoApiService;
    @Autowired
    private DycProCommSkuStockDeductService dycProCommSkuStockDeductService;
    /**
     * Provides the distributed RLock that makes messages for the same shipping order run one at a
     * time.
     */
    @Autowired
    private CacheClient cacheClient;


    /**
     * The response is always empty, and the outcome goes only to the message pool's exception
     * field. That field stays null when both steps return "0000". Stock is touched only after the
     * message step returns "0000", so a lookup or lock failure never reaches it. An unchecked
     * exception from any call propagates and skips the after record.
     */
    @PostMapping("dealAfOrderMsg")
    @Override
    public DycProSaasOrderDealAfOrderMsgRspBO dealAfOrderMsg(@RequestBody DycProSaasOrderDealAfOrderMsgReqBO reqBO) {
        //返回异常信息
        String exception = null;
        //记录消息池before信息
        spoolBeforeService(reqBO);
        DycProOrderDealAfOrderMsgApiRspBO dycProOrderDealAfOrderMsgApiRspBO = dealNotJdAfOrderMsg(reqBO);
        if (!"0000".equals(dycProOrderDealAfOrderMsgApiRspBO.getRespCode())) {
            exception = dycProOrderDealAfOrderMsgApiRspBO.getRespDesc();
        } else {
            // A stock response code other than "0000" replaces the null exception with that
            // response's description.
            DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dealSkuStockDeduct(reqBO, dycProOrderDealAfOrderMsgApiRspBO);
            if (!"0000".equals(dycProCommSkuStockDeductRspBO.getRespCode())) {
                exception = dycProCommSkuStockDeductRspBO.getRespDesc();
            }
        }
        //记录消息池after信息
        spoolAfterService(reqBO, exception);
        return new DycProSaasOrderDealAfOrderMsgRspBO();
    }

    /**
     * Returns a response instead of throwing. A lookup failure, lock timeout or interruption each
     * yields code "8888" with a description naming the failed step. On success, the downstream
     * handler's response is returned unchanged.
     */
    private DycProOrderDealAfOrderMsgApiRspBO dealNotJdAfOrderMsg(DycProSaasOrderDealAfOrderMsgReqBO reqBO) {
        DycProOrderDealAfOrderMsgApiRspBO dycProOrderDealAfOrderMsgApiRspBO = new DycProOrderDealAfOrderMsgApiRspBO();
        //1.查询相关信息
        DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO dycProOrderQueryAfOrderMsgRelevantInfoApiReqBO = new DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO();
        // The message's serviceId serves as the external after-sales id, both for this lookup and
        // for the downstream call below.
        dycProOrderQueryAfOrderMsgRelevantInfoApiReqBO.setExtAfId(reqBO.getResult().getServiceId());
        DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO dycProOrderQueryAfOrderMsgRelevantInfoApiRspBO =
                dycProOrderQueryAfOrderMsgRelevantInfoApiService.queryAfOrderMsgRelevantInfo(dycProOrderQueryAfOrderMsgRelevantInfoApiReqBO);
        if (!"0000".equals(dycProOrderQueryAfOrderMsgRelevantInfoApiRspBO.getRespCode())) {
            dycProOrderDealAfOrderMsgApiRspBO.setRespCode("8888");
            dycProOrderDealAfOrderMsgApiRspBO.setRespDesc("处理非京东售后消息失败|查询售后订单消息关联信息失败: " + dycProOrderQueryAfOrderMsgRelevantInfoApiRspBO.getRespDesc());
            return dycProOrderDealAfOrderMsgApiRspBO;
        }
        //2.获取锁
        RLock lock = cacheClient.getJedisPool().getLock("af_order_lock_" + dycProOrderQueryAfOrderMsgRelevantInfoApiRspBO.getShipOrderId());
        try {
            // Waits up to 5 seconds to acquire the lock and sets a 5-second lease, after which the
            // lock frees itself even if the call is still running. A downstream call longer than
            // that can overlap with the next message for the same order.
            boolean isLock = lock.tryLock(5, 5, TimeUnit.SECONDS);
            if(isLock){
                //3.调用业务处理
                DycProOrderDealAfOrderMsgApiReqBO dycProOrderDealAfOrderMsgApiReqBO = new DycProOrderDealAfOrderMsgApiReqBO();
                dycProOrderDealAfOrderMsgApiReqBO.setExtAfId(reqBO.getResult().getServiceId());
                dycProOrderDealAfOrderMsgApiReqBO.setEcDealFlag(reqBO.getResult().getState());
                dycProOrderDealAfOrderMsgApiReqBO.setEcPushTime(reqBO.getTime());
                dycProOrderDealAfOrderMsgApiRspBO = dycProOrderDealAfOrderMsgApiService.dealAfOrderMsg(dycProOrderDealAfOrderMsgApiReqBO);
                return dycProOrderDealAfOrderMsgApiRspBO;
            } else {
                dycProOrderDealAfOrderMsgApiRspBO.setRespCode("8888");
                dycProOrderDealAfOrderMsgApiRspBO.setRespDesc("处理非京东售后消息失败|获取分布式锁失败");
                return dycProOrderDealAfOrderMsgApiRspBO;
            }
        } catch (InterruptedException e) {
            // An interruption while waiting is reported with the same "8888" code as a lock
            // timeout, with the exception message appended.
            dycProOrderDealAfOrderMsgApiRspBO.setRespCode("8888");
            dycProOrderDealAfOrderMsgApiRspBO.setRespDesc("处理非京东售后消息失败|获取分布式锁异常: " + e.getMessage());
            return dycProOrderDealAfOrderMsgApiRspBO;
        } finally {
            // Unlocks only if this thread still owns the lock: the lock may never have been
            // acquired, or its lease may have run out, and releasing a lock not held would throw
            // IllegalMonitorStateException. This block runs after the returns above, so the lock
            // is held for the whole downstream call.
            if (null != lock && lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
    }

    /**
     * Stock is returned only when all three conditions hold: the downstream handler consumed the
     * message, the after-sales type is RETURN, and the message state is DEAL_FINISH. Each
     * after-sales item becomes a stock item with its skuId and returnCount, under the ORDER_BACK
     * change type. Otherwise a new, unfilled response object comes back and no stock call is made.
     */
    private DycProCommSkuStockDeductRspBO dealSkuStockDeduct(DycProSaasOrderDealAfOrderMsgReqBO reqBO,
                                                             DycProOrderDealAfOrderMsgApiRspBO dycProOrderDealAfOrderMsgApiRspBO) {
        DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO;
        //消息已消费、退货类型且处理完成时回退库存
        if (dycProOrderDealAfOrderMsgApiRspBO.getConsumeFlag() &&
                DycProSaasOrderConstant.AfterOrderServType.RETURN.equals(dycProOrderDealAfOrderMsgApiRspBO.getServType())
                && DycProSaasOrderConstant.AfOrderMsgEcDealFlag.DEAL_FINISH.equals(reqBO.getResult().getState())) {
            //1.构建参数
            DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
            dycProCommSkuStockDeductReqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode()));
            List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>(1);
            for (DycProOrderDealAfOrderMsgAfOrderItemApiBO msgAfOrderItemApiBO : dycProOrderDealAfOrderMsgApiRspBO.getMsgAfOrderItemList()) {
                DycProCommSkuStockDeductBO deductBO = new DycProCommSkuStockDeductBO();
                deductBO.setSkuId(msgAfOrderItemApiBO.getSkuId());
                deductBO.setDeductAmount(msgAfOrderItemApiBO.getReturnCount());
                deductBOList.add(deductBO);
            }
            dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);
            //2.回退库存
            log.debug("非京东电商售后消息处理|调用回退库存入参: " + JSON.toJSONString(dycProCommSkuStockDeductReqBO));
            dycProCommSkuStockDeductRspBO = dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO);
            log.debug("非京东电商售后消息处理|调用回退库存出参: " + JSON.toJSONString(dycProCommSkuStockDeductRspBO));
        } else {
            dycProCommSkuStockDeductRspBO = new DycProCommSkuStockDeductRspBO();
        }
        return dycProCommSkuStockDeductRspBO;
    }

    /**
     * Written before any processing, so a message that later throws still leaves this before
     * record. It identifies the message by mqMsgId and traceId under the fixed business center
     * code "UOC".
     */
    private void spoolBeforeService(DycProSaasOrderDealAfOrderMsgReqBO reqBO) {
        //记录消息池before信息
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }

    /**
     * Carries the same mqMsgId, traceId and center code as the before record, plus the collected
     * exception text, which is null when nothing failed.
     */
    private void spoolAfterService(DycProSaasOrderDealAfOrderMsgReqBO reqBO, String exception) {
        //调用消息池服务
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolAfterServiceReqBO.setException(exception);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }
}
