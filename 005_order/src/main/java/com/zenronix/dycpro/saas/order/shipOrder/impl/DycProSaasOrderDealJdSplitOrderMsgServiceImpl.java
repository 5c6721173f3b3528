/*
 * Handles a split-order message for an outside parent order, passed in over HTTP POST. It
 * registers the message with the message-pool service, then looks up the internal order id from
 * the parent order id. Next it locks "order_lock_" plus that internal id and calls the downstream
 * split service while holding the lock. The lookup runs before the lock is taken, so a failed
 * lookup ends the call without locking anything. Every failure is caught at the top level, and its
 * message is passed to the message-pool after-call. That after-call runs last in a finally block,
 * even when registration itself fails.
 */
package com.zenronix.dycpro.saas.order.shipOrder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderDealJdSplitOrderMsgApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQueryOrderByOutIdApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealJdSplitOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealJdSplitOrderMsgApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiRspBO;
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealJdSplitOrderMsgService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealJdSplitOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealJdSplitOrderMsgRspBO;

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

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealJdSplitOrderMsgService")
public class DycProSaasOrderDealJdSplitOrderMsgServiceImpl implements DycProSaasOrderDealJdSplitOrderMsgService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealJdSplitOrderMsgServiceImpl.class);

    @Autowired
    private DycProOrderDealJdSplitOrderMsgApiService dycProOrderDealJdSplitOrderMsgApiService;

    /**
     * Used only to turn the outside parent order id into the internal order id that keys the lock.
     */
    @Autowired
    private DycProOrderQueryOrderByOutIdApiService dycProOrderQueryOrderByOutIdApiService;

    /**
     * If spool.api.before.url is not set, the URL is built from spool.ability.api.host plus the
     * fixed before path.
     */
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;

    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;
    /**
     * Supplies the Redisson client whose locks guard the split for one internal order.
     */
    @Autowired
    private CacheClient cacheClient;

    @PostMapping("dealJdSplitOrderMsg")
    @Override
    public DycProSaasOrderDealJdSplitOrderMsgRspBO dealJdSplitOrderMsg(@RequestBody DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO){
        // Stays null on success. It is set only by the outer catch.
        String exceptionStr = null;
        try {
            // Registration comes first, so a failure here skips the lookup, the lock and the
            // split.
            spoolBeforeService(reqBO);
            // The lookup sits outside the inner try, so its exception goes straight to the outer
            // catch and is not wrapped with the split prefix.
            Long orderId = getOrderId(reqBO);
            // The key uses the internal order id returned by the lookup, not the parent order id
            // from the message. The "order_lock_" prefix is the same one the ship-message handler
            // uses.
            RLock lock = cacheClient.getJedisPool().getLock("order_lock_" + orderId);
            log.info("获取京东拆单消息订单id锁:{}", orderId.toString());
            try {
                // Waits up to 5 seconds to acquire the lock. Once acquired, it expires on its own
                // after 5 seconds even if splitOrder is still running.
                boolean b = lock.tryLock(5L, 5L, TimeUnit.SECONDS);
                log.info("获取锁结果:{},京东拆单消息订单id锁:{}", b, orderId.toString());
                // A failed lock attempt raises an error, so the message is recorded as failed.
                if (b) {
                    //拆单
                    splitOrder(reqBO);
                } else {
                    // The message names the outside parent order id rather than the internal id
                    // used in the lock key.
                    throw new ZTBusinessException("京东订单：" + reqBO.getResult().getPOrder() + "获取订单锁失败");
                }
            } catch (Exception e) {
                log.error("京东拆单消息处理异常：",e);
                // Wraps every inner exception, including the lock failure and split errors, with a
                // prefix before it reaches the outer catch.
                throw new ZTBusinessException("京东拆单消息处理异常"+e.getMessage());
            } finally {
                // Skips the unlock when acquisition failed or the lease has already lapsed,
                // because unlocking a lock this thread does not hold throws in Redisson.
                if (lock != null && lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
                log.info("获取京东拆单消息订单id锁释放:{}", orderId.toString());
            }
        } catch (Exception e) {
            log.error("京东电商拆单消息处理接口报错：", e);
            // Only the message text reaches the after-call. The full stack trace is kept in the
            // log above.
            exceptionStr = e.getMessage();
        } finally {
            // Runs on every path. If it throws, that exception escapes instead of the empty
            // response below.
            spoolAfterService(reqBO, exceptionStr);
        }
        // The body carries no outcome. Success or failure is reported only through the after-call.
        return new DycProSaasOrderDealJdSplitOrderMsgRspBO();
    }

    /**
     * 查询内部单据信息
     */
    private Long getOrderId(DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO) {
        DycProOrderQueryOrderByOutIdApiReqBO dycProOrderQueryOrderByOutIdApiReqBO = new DycProOrderQueryOrderByOutIdApiReqBO();
        // The lookup key is the parent order id carried in the message result.
        dycProOrderQueryOrderByOutIdApiReqBO.setOutObjId(reqBO.getResult().getPOrder());
        // The object type is sent as the fixed value 2, which the lookup service uses together
        // with the outside id.
        dycProOrderQueryOrderByOutIdApiReqBO.setObjType(2);
        // The lookup is made through the service's dealVoteShipOrderMsg method.
        DycProOrderQueryOrderByOutIdApiRspBO dycProOrderQueryOrderByOutIdApiRspBO = dycProOrderQueryOrderByOutIdApiService.dealVoteShipOrderMsg(dycProOrderQueryOrderByOutIdApiReqBO);
        // Any code other than "0000", including null, aborts the whole message before a lock is
        // taken.
        if(!"0000".equals(dycProOrderQueryOrderByOutIdApiRspBO.getRespCode())){
            throw new ZTBusinessException("京东订单：" + reqBO.getResult().getPOrder() + "京东拆单查询内部单据信息异常:" + dycProOrderQueryOrderByOutIdApiRspBO.getRespDesc());
        }
        // The returned id is used as the lock key as it comes back from the service.
        return dycProOrderQueryOrderByOutIdApiRspBO.getOrderId();
    }

    /**
     * 拆单
     */
    private void splitOrder(DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO) {
        // Copies the whole message into the downstream request by a JSON round trip, so only
        // fields whose names match are carried over.
        DycProOrderDealJdSplitOrderMsgApiReqBO dycProOrderDealJdSplitOrderMsgApiReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProOrderDealJdSplitOrderMsgApiReqBO.class);
        DycProOrderDealJdSplitOrderMsgApiRspBO dycProOrderDealJdSplitOrderMsgApiRspBO = dycProOrderDealJdSplitOrderMsgApiService.dealJdSplitOrderMsg(dycProOrderDealJdSplitOrderMsgApiReqBO);
        // Only "0000" counts as done. Any other code, including null, falls through to the throw.
        if("0000".equals(dycProOrderDealJdSplitOrderMsgApiRspBO.getRespCode())){
            return;
        }
        // Names the parent order id and the downstream description. The caller wraps it again with
        // the split prefix.
        throw new ZTBusinessException("京东订单：" + reqBO.getResult().getPOrder() + "拆单接口异常:" + dycProOrderDealJdSplitOrderMsgApiRspBO.getRespDesc());
    }
    /**
     * 调用spool服务 消息处理后回写处理结果
     */
    private void spoolAfterService(DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO, String exceptionStr) {
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        // Null when the whole call succeeded. Otherwise it holds the top-level exception's
        // message.
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        // Uses the same fixed business center code as the before-call, so both calls name the same
        // center for the message.
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }
    /**
     * 调用spool服务 消息处理前置登记
     */
    private void spoolBeforeService(DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO) {
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        // Uses the same fixed business center code as the after-call above.
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        // The static utility calls the configured before-URL, using the message id and trace id to
        // identify the message.
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }
}
