/*
 * Handles one ship-order message passed in over HTTP POST by creating a ship order in the
 * downstream service. Each call first registers the message with the message-pool service through
 * its before-URL. It then takes a Redisson lock keyed "order_lock_" plus the message's order id
 * and creates the ship order only while holding that lock. Any failure is caught at the top level,
 * and its message is passed to the message-pool after-call. That after-call runs in a finally
 * block, so it also runs when the before-call fails. Failures are reported only through that
 * after-call, not in the returned body.
 */
package com.zenronix.dycpro.saas.order.shipOrder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.shiporder.api.DycProOrderCreateEsShipOrderService;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderCreateEsShipOrderReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderCreateEsShipOrderRspBO;
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealJdShipOrderMsgService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealJdShipOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealJdShipOrderMsgRspBO;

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
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealJdShipOrderMsgService")
public class DycProSaasOrderDealJdShipOrderMsgServiceImpl implements DycProSaasOrderDealJdShipOrderMsgService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealJdShipOrderMsgServiceImpl.class);

    @Autowired
    private DycProOrderCreateEsShipOrderService dycProOrderCreateEsShipOrderService;

    /**
     * If spool.api.before.url is not set, the URL is built from spool.ability.api.host plus the
     * fixed before path.
     */
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;

    /**
     * Uses the same fallback rule as the before URL, with the after path.
     */
    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;

    @Autowired
    private CacheClient cacheClient;

    @PostMapping("dealJdShipOrderMsg")
    @Override
    public DycProSaasOrderDealJdShipOrderMsgRspBO dealJdShipOrderMsg(@RequestBody DycProSaasOrderDealJdShipOrderMsgReqBO reqBO){
        // Stays null unless the outer catch records a failure, so the after-call receives null on
        // success.
        String exceptionStr = null;
        try {
            // Registration comes before the lock, so a failure here skips locking and creation
            // entirely and goes straight to the outer catch.
            spoolBeforeService(reqBO);
            // The lock is obtained outside the inner try, so the inner finally never sees an
            // unassigned lock. Errors from reading the order id here also reach the outer catch.
            RLock lock = cacheClient.getJedisPool().getLock("order_lock_" + reqBO.getResult().getOrderId());
            log.info("获取京东发货消息订单id锁:{}", reqBO.getResult().getOrderId());
            try {
                // Waits up to 10 seconds to acquire the lock. Once acquired, it expires on its own
                // after 5 seconds if not unlocked, so a createShip call that runs longer loses the
                // lock before it finishes.
                boolean b = lock.tryLock(10L, 5L, TimeUnit.SECONDS);
                log.info("获取锁结果:{},京东发货消息订单id锁:{}", b, reqBO.getResult().getOrderId());
                // If the lock is not obtained, nothing is created and an exception is raised, so
                // the message is reported with an error.
                if (b) {
                    //生成发货单
                    createShip(reqBO);
                } else {
                    throw new ZTBusinessException("获取京东发货消息订单id锁失败:" + reqBO.getResult().getOrderId());
                }
            } catch (Exception e) {
                log.error("京东发货消息处理异常：",e);
                // Every exception, including the lock-failure one just above, is wrapped again
                // with a prefix. The outer catch therefore sees the prefix followed by the
                // original message.
                throw new ZTBusinessException("京东发货消息处理异常"+e.getMessage());
            } finally {
                // Unlocks only if this thread still holds the lock. This skips the unlock both
                // when acquisition failed and when the 5-second lease has already expired, since
                // unlocking a lock the thread does not hold throws in Redisson.
                if (lock != null && lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
                // Logged on every exit path, whether or not a lock was actually released.
                log.info("获取京东发货消息订单id锁释放:{}", reqBO.getResult().getOrderId());
            }
        } catch (Exception e) {
            log.error("京东电商发货消息处理接口报错：", e);
            // Only the message text is passed to the after-call. The stack trace is kept only in
            // the log above.
            exceptionStr = e.getMessage();
        } finally {
            // Runs whether the call succeeded or failed. If this call throws, that exception
            // escapes and the empty response below is not returned.
            spoolAfterService(reqBO, exceptionStr);
        }
        return new DycProSaasOrderDealJdShipOrderMsgRspBO();
    }
    /**
     * 生成发货单
     */
    public void createShip(DycProSaasOrderDealJdShipOrderMsgReqBO reqBO) {
        // Builds the downstream request by serializing the whole message and parsing it back, so
        // only fields whose names match are carried over.
        DycProOrderCreateEsShipOrderReqBO createEsShipOrderReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProOrderCreateEsShipOrderReqBO.class);
        DycProOrderCreateEsShipOrderRspBO createEsShipOrderRspBO = dycProOrderCreateEsShipOrderService.createEsShipOrder(createEsShipOrderReqBO);
        // Any code other than "0000", including null, throws. The order id is included in the
        // message, and the exception is caught and wrapped by dealJdShipOrderMsg.
        if (!"0000".equals(createEsShipOrderRspBO.getRespCode())) {
            throw new ZTBusinessException("京东外部发货单：" + reqBO.getResult().getOrderId() + "创建发货单信息异常:" + createEsShipOrderRspBO.getRespDesc());
        }
    }
    /**
     * 调用spool服务 消息处理前置登记
     */
    private void spoolBeforeService(DycProSaasOrderDealJdShipOrderMsgReqBO reqBO) {
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        // The business center code is a fixed literal shared with the after-call below.
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        // The static utility performs the call to the configured URL, using the message id and
        // trace id to identify the message.
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }
    /**
     * 调用spool服务 消息处理后回写处理结果
     */
    private void spoolAfterService(DycProSaasOrderDealJdShipOrderMsgReqBO reqBO, String exceptionStr) {
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        // Null on success. On failure, it holds the text of the top-level exception.
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }
}
