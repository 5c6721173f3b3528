/*
 * Handles a shipment message for an order: registers it with the message pool, takes a per-order
 * distributed lock, creates the ship order through the downstream service, and reports the outcome
 * back to the pool. dealShipOrderMsg drives the flow, createShip makes the downstream call, and
 * the two spool helpers wrap it using the pool's before and after URLs. Any failure, including a
 * missed lock, is caught and passed to the after call as text, and the caller always gets an empty
 * response.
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
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealShipOrderMsgService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealShipOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealShipOrderMsgRspBO;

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
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealShipOrderMsgService")
public class DycProSaasOrderDealShipOrderMsgServiceImpl implements DycProSaasOrderDealShipOrderMsgService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealShipOrderMsgServiceImpl.class);
    @Autowired
    private DycProOrderCreateEsShipOrderService dycProOrderCreateEsShipOrderService;
    /**
     * Falls back to the ability host plus a fixed path when no explicit URL property is set; the
     * after URL below resolves the same way.
     */
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;
    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;
    @Autowired
    private CacheClient cacheClient;
    @Override
    @PostMapping(value = "dealShipOrderMsg")
    public DycProSaasOrderDealShipOrderMsgRspBO dealShipOrderMsg(@RequestBody DycProSaasOrderDealShipOrderMsgReqBO reqBO) {
        // Stays null unless a step throws; the after call reads it to tell success from failure.
        String exceptionStr = null;

        try {
            // Runs before the lock is taken, so the pool sees the message even if locking fails.
            spoolBeforeService(reqBO);
            // 获取分布式锁
            RLock lock = cacheClient.getJedisPool().getLock("order_lock_" + reqBO.getResult().getOrderId());
            log.info("获取发货消息订单id锁:{}", reqBO.getResult().getOrderId());
            try {
                // Redisson waits up to 10 seconds to acquire and frees the lock by itself 5
                // seconds after taking it, even if createShip is still running.
                boolean isLocked = lock.tryLock(10L, 5L, TimeUnit.SECONDS);
                log.info("获取锁结果:{},发货消息订单id锁:{}", isLocked, reqBO.getResult().getOrderId());
                // When the lock is not obtained, an exception is thrown, so the after call reports
                // an error.
                if (isLocked) {
                    createShip(reqBO);
                } else {
                    throw new ZTBusinessException("获取发货消息订单id锁失败:" + reqBO.getResult().getOrderId());
                }
            } catch (Exception e) {
                log.error("发货消息处理异常：", e);
                throw new ZTBusinessException("发货消息处理异常" + e.getMessage());
            } finally {
                // The 5-second lease may have lapsed or the lock was never taken; unlocking a lock
                // this thread does not hold would throw from the finally block.
                if (lock != null && lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
                log.info("获取发货消息订单id锁释放:{}", reqBO.getResult().getOrderId());
            }
        } catch (Exception e) {
            log.error("电商发货消息处理接口报错：", e);
            exceptionStr = e.getMessage();
        } finally {
            spoolAfterService(reqBO, exceptionStr);
        }

        return new DycProSaasOrderDealShipOrderMsgRspBO();
    }

    public void createShip(DycProSaasOrderDealShipOrderMsgReqBO reqBO) {
        // Copies the request into the downstream type by a JSON round trip, so only fields whose
        // names match in both types carry over.
        DycProOrderCreateEsShipOrderReqBO createEsShipOrderReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProOrderCreateEsShipOrderReqBO.class);
        DycProOrderCreateEsShipOrderRspBO createEsShipOrderRspBO = dycProOrderCreateEsShipOrderService.createEsShipOrder(createEsShipOrderReqBO);
        // Any code other than "0000" is a failure and is raised with the service's description,
        // which then reaches the message pool.
        if (!"0000".equals(createEsShipOrderRspBO.getRespCode())) {
            throw new ZTBusinessException("外部发货单：" + reqBO.getResult().getPackageId() + "创建发货单信息异常:" + createEsShipOrderRspBO.getRespDesc());
        }
    }
    /**
     * Identifies the message to the pool by its MQ id and trace id under the business center code
     * "UOC".
     */
    private void spoolBeforeService(DycProSaasOrderDealShipOrderMsgReqBO reqBO) {
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }
    private void spoolAfterService(DycProSaasOrderDealShipOrderMsgReqBO reqBO, String exceptionStr) {
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }
}
