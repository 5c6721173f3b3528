/*
 * Processes an after-sale status message received over a REST POST, then records the outcome in a
 * message pool. Processing looks up the after-sale order's related info by the message's
 * third-party apply id, takes a Redisson lock keyed by the returned ship order id, and passes the
 * deal flag derived from the apply step to the after-sale deal service. Only when that call
 * returns "0000" and reports a consumed, finished return is stock rolled back per item. Any
 * failure text is carried as a string to the after-service message pool call, never thrown.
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
import com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderDealJdAfOrderMsgService;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealJdAfOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.aforder.bo.DycProSaasOrderDealJdAfOrderMsgRspBO;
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
 * The interface's POST method is exposed under this group/version/interface path, with
 * "dealJdAfOrderMsg" appended.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.aforder.api.DycProSaasOrderDealJdAfOrderMsgService")
public class DycProSaasOrderDealJdAfOrderMsgServiceImpl implements DycProSaasOrderDealJdAfOrderMsgService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealJdAfOrderMsgServiceImpl.class);

    /**
     * URL handed to the message pool utility before processing starts.
     */
    @Value("${spool.api.before.url}")
    private String spoolAbilityBeforeServiceUrl;

    /**
     * URL handed to the message pool utility once processing has finished, together with any error
     * text.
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
     * Used here only to obtain the Redisson lock through getJedisPool().getLock.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * Steps run in this order: pool before-call, after-sale deal, stock rollback (only if the deal
     * returned "0000"), pool after-call.
     */
    @Override
    @PostMapping("dealJdAfOrderMsg")
    public DycProSaasOrderDealJdAfOrderMsgRspBO dealJdAfOrderMsg(@RequestBody DycProSaasOrderDealJdAfOrderMsgReqBO reqBO) {
        // Stays null when no step reports a non-"0000" code, so the after-service call sees a null
        // exception on success.
        String exception = null;

        // 前置
        spoolBeforeService(reqBO);

        DycProOrderDealAfOrderMsgApiRspBO dycProOrderDealAfOrderMsgApiRspBO = dealIsJdAfOrderMsg(reqBO);
        // "0000" is the success code checked for every downstream response here.
        if (!"0000".equals(dycProOrderDealAfOrderMsgApiRspBO.getRespCode())) {
            exception = dycProOrderDealAfOrderMsgApiRspBO.getRespDesc();
        } else {
            // The stock step depends on the deal response's consume flag, service type and item
            // list, so it cannot run before the deal step.
            DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dealSkuStockDeduct(reqBO, dycProOrderDealAfOrderMsgApiRspBO);
            if (!"0000".equals(dycProCommSkuStockDeductRspBO.getRespCode())) {
                exception = dycProCommSkuStockDeductRspBO.getRespDesc();
            }
        }

        // 后置
        spoolAfterService(reqBO, exception);

        // Returns an empty response whatever happened above, so callers learn nothing of failures;
        // these reach only the message pool.
        return new DycProSaasOrderDealJdAfOrderMsgRspBO();
    }

    /**
     * Errors become a response with code "8888" and a prefixed description rather than an
     * exception, so the caller can read the failure text like any other response.
     */
    private DycProOrderDealAfOrderMsgApiRspBO dealIsJdAfOrderMsg(DycProSaasOrderDealJdAfOrderMsgReqBO reqBO) {
        DycProOrderDealAfOrderMsgApiRspBO dycProOrderDealAfOrderMsgApiRspBO = new DycProOrderDealAfOrderMsgApiRspBO();
        DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO dycProOrderQueryAfOrderMsgRelevantInfoApiReqBO = new DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO();
        // The message's third-party apply id is used as the external after-sale id for both the
        // query and the deal request.
        dycProOrderQueryAfOrderMsgRelevantInfoApiReqBO.setExtAfId(reqBO.getResult().getThirdApplyId());

        DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO dycProOrderQueryAfOrderMsgRelevantInfoApiRspBO = dycProOrderQueryAfOrderMsgRelevantInfoApiService.queryAfOrderMsgRelevantInfo(dycProOrderQueryAfOrderMsgRelevantInfoApiReqBO);
        if (!"0000".equals(dycProOrderQueryAfOrderMsgRelevantInfoApiRspBO.getRespCode())) {
            dycProOrderDealAfOrderMsgApiRspBO.setRespCode("8888");
            dycProOrderDealAfOrderMsgApiRspBO.setRespDesc("处理京东售后消息失败|查询售后订单消息关联信息失败: " + dycProOrderQueryAfOrderMsgRelevantInfoApiRspBO.getRespDesc());
            return dycProOrderDealAfOrderMsgApiRspBO;
        }

        // The lock key comes from the ship order id, so the query must succeed first; messages for
        // the same ship order are processed one at a time across instances sharing the cache.
        RLock lock = cacheClient.getJedisPool().getLock("af_order_lock_" + dycProOrderQueryAfOrderMsgRelevantInfoApiRspBO.getShipOrderId());
        try {
            // Waits up to 5 seconds to acquire, and the lease expires after 5 seconds even if
            // unlock is never reached.
            boolean isLock = lock.tryLock(5, 5, TimeUnit.SECONDS);
            if (isLock) {
                DycProOrderDealAfOrderMsgApiReqBO dycProOrderDealAfOrderMsgApiReqBO = new DycProOrderDealAfOrderMsgApiReqBO();
                dycProOrderDealAfOrderMsgApiReqBO.setExtAfId(reqBO.getResult().getThirdApplyId());
                // Derived from the apply step; see getEcDealFlag.
                dycProOrderDealAfOrderMsgApiReqBO.setEcDealFlag(getEcDealFlag(reqBO));
                dycProOrderDealAfOrderMsgApiReqBO.setEcPushTime(reqBO.getTime());
                dycProOrderDealAfOrderMsgApiRspBO = dycProOrderDealAfOrderMsgApiService.dealAfOrderMsg(dycProOrderDealAfOrderMsgApiReqBO);
            } else {
                dycProOrderDealAfOrderMsgApiRspBO.setRespCode("8888");
                dycProOrderDealAfOrderMsgApiRspBO.setRespDesc("处理京东售后消息异常|获取分布式锁失败");
            }
        } catch (InterruptedException e) {
            dycProOrderDealAfOrderMsgApiRspBO.setRespCode("8888");
            dycProOrderDealAfOrderMsgApiRspBO.setRespDesc("处理京东售后消息异常|获取分布式锁异常: " + e.getMessage());
        } finally {
            // Unlocks only if this thread still holds the lock; this skips the case where it was
            // never acquired and the case where the 5-second lease already expired.
            if (null != lock && lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }

        return dycProOrderDealAfOrderMsgApiRspBO;
    }

    /**
     * Rolls back stock only when all three hold: the deal consumed the message, the service type
     * is RETURN, and the apply step maps to DEAL_FINISH. Otherwise no stock call is made and a
     * fresh response object is returned.
     */
    private DycProCommSkuStockDeductRspBO dealSkuStockDeduct(DycProSaasOrderDealJdAfOrderMsgReqBO reqBO, DycProOrderDealAfOrderMsgApiRspBO dycProOrderDealAfOrderMsgApiRspBO) {
        if (dycProOrderDealAfOrderMsgApiRspBO.getConsumeFlag()
                && DycProSaasOrderConstant.AfterOrderServType.RETURN.equals(dycProOrderDealAfOrderMsgApiRspBO.getServType())
                && DycProSaasOrderConstant.AfOrderMsgEcDealFlag.DEAL_FINISH.equals(getEcDealFlag(reqBO))) {
            DycProCommSkuStockDeductReqBO dycProCommSkuStockDeductReqBO = new DycProCommSkuStockDeductReqBO();
            // The change type code is parsed to an Integer because the request field is numeric.
            dycProCommSkuStockDeductReqBO.setChangeType(Integer.valueOf(DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode()));

            // Capacity 1 is only a sizing hint; the list grows to one entry per after-sale item.
            List<DycProCommSkuStockDeductBO> deductBOList = new ArrayList<>(1);
            for (DycProOrderDealAfOrderMsgAfOrderItemApiBO msgAfOrderItemApiBO : dycProOrderDealAfOrderMsgApiRspBO.getMsgAfOrderItemList()) {
                DycProCommSkuStockDeductBO deductBO = new DycProCommSkuStockDeductBO();
                deductBO.setSkuId(msgAfOrderItemApiBO.getSkuId());
                // Each item's return count becomes the amount in a request tagged ORDER_BACK, e.g.
                // two items returning 3 and 1 give two entries of 3 and 1.
                deductBO.setDeductAmount(msgAfOrderItemApiBO.getReturnCount());
                deductBOList.add(deductBO);
            }
            dycProCommSkuStockDeductReqBO.setDeductBOList(deductBOList);

            // Request and response are logged as JSON at debug level around the stock call.
            log.debug("京东电商售后消息处理|调用回退库存入参: " + JSON.toJSONString(dycProCommSkuStockDeductReqBO));
            DycProCommSkuStockDeductRspBO dycProCommSkuStockDeductRspBO = dycProCommSkuStockDeductService.dealSkuStockDeduct(dycProCommSkuStockDeductReqBO);
            log.debug("京东电商售后消息处理|调用回退库存出参: " + JSON.toJSONString(dycProCommSkuStockDeductRspBO));

            return dycProCommSkuStockDeductRspBO;
        }

        return new DycProCommSkuStockDeductRspBO();
    }

    /**
     * Maps the apply step to a deal flag: COMPLETE gives DEAL_FINISH, CANCEL gives DEAL_FAIL, and
     * any other value, including null, gives DEAL_IN. It is called once for the deal request and
     * again in the stock check, returning the same flag both times for the same request.
     */
    private Integer getEcDealFlag(DycProSaasOrderDealJdAfOrderMsgReqBO reqBO) {
        Integer ecDealFlag;
        Integer applyStep = reqBO.getResult().getApplyStep();
        if (DycProSaasOrderConstant.AfOrderMsgJdApplyStep.COMPLETE.equals(applyStep)) {
            ecDealFlag = DycProSaasOrderConstant.AfOrderMsgEcDealFlag.DEAL_FINISH;
        } else if (DycProSaasOrderConstant.AfOrderMsgJdApplyStep.CANCEL.equals(applyStep)) {
            ecDealFlag = DycProSaasOrderConstant.AfOrderMsgEcDealFlag.DEAL_FAIL;
        } else {
            ecDealFlag = DycProSaasOrderConstant.AfOrderMsgEcDealFlag.DEAL_IN;
        }
        return ecDealFlag;
    }

    /**
     * Registers the message with the pool before processing, identified by its MQ message id and
     * trace id under business center "UOC".
     */
    private void spoolBeforeService(DycProSaasOrderDealJdAfOrderMsgReqBO reqBO) {
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }

    /**
     * Sends the same MQ message id, trace id and business center as the before-call, so the pool
     * can match the two records; exception is null on success.
     */
    private void spoolAfterService(DycProSaasOrderDealJdAfOrderMsgReqBO reqBO, String exception) {
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolAfterServiceReqBO.setException(exception);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }
}
