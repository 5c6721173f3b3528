/*
 * Handles a delivery (vote-ship) message: registers it with the message pool, maps the external
 * order id in the message to an internal order id, locks that order, passes the message to the
 * downstream delivery service, and reports the result back to the pool. dealVoteShipOrderMsg runs
 * these steps in that order, getOrderId and dealVoteShip each fail on any response code other than
 * "0000", and the spool helpers wrap the whole flow. Errors are caught and sent only as text in
 * the after call, and the caller always receives an empty response.
 */
package com.zenronix.dycpro.saas.order.shipOrder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQueryOrderByOutIdApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiRspBO;
import com.zenronix.dyc.pro.egc.service.shiporder.api.DycProOrderDealVoteShipOrderMsgApiService;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderDealVoteShipOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderDealVoteShipOrderMsgApiRspBO;
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealVoteShipOrderMsgService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealVoteShipOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealVoteShipOrderMsgRspBO;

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
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealVoteShipOrderMsgService")
public class DycProSaasOrderDealVoteShipOrderMsgServiceImpl implements DycProSaasOrderDealVoteShipOrderMsgService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealVoteShipOrderMsgServiceImpl.class);
    @Autowired
    private DycProOrderDealVoteShipOrderMsgApiService dycProOrderDealVoteShipOrderMsgApiService;
    @Autowired
    private DycProOrderQueryOrderByOutIdApiService dycProOrderQueryOrderByOutIdApiService;
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;
    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;
    private static final Integer VOTE_CONFIRM_STATE = 1;
    private static final Integer VOTE_CONFUSE_STATE = 2;
    private static final String PROPER_CAST_FLAG = "properCastFlag";
    private static final Integer PROPER_CAST_CONFIRM_FLAG = 1;
    private static final Integer PROPER_CAST_CONFUSE_FLAG = 2;
    @Autowired
    private CacheClient cacheClient;
    @Override
    @PostMapping(value = "dealVoteShipOrderMsg")
    public DycProSaasOrderDealVoteShipOrderMsgRspBO dealVoteShipOrderMsg(@RequestBody DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO) {
        // Null tells spoolAfterService the message succeeded; only the outer catch sets it.
        String exceptionStr = null;

        try {
            //消息池前置
            spoolBeforeService(reqBO);
            // 获取分布式锁
            Long orderId = getOrderId(reqBO);
            // Uses the same "order_lock_" key pattern as the ship-order handler, keyed here by the
            // internal id returned from getOrderId.
            RLock lock = cacheClient.getJedisPool().getLock("order_lock_" + orderId);
            log.info("获取妥投消息订单id锁:{}", orderId.toString());
            try {
                // Waits at most 5 seconds to acquire, half the wait used for shipment messages,
                // and the lock lapses on its own 5 seconds after it is taken.
                boolean isLocked = lock.tryLock(5L, 5L, TimeUnit.SECONDS);
                log.info("获取锁结果:{},妥投消息订单id锁:{}", isLocked, orderId.toString());
                // An unobtained lock fails the message, so the after call sees an exception.
                if (isLocked) {
                    dealVoteShip(reqBO);
                } else {
                    throw new ZTBusinessException("获取妥投消息订单锁失败，订单id：" + orderId);
                }
            } catch (Exception e) {
                log.error("妥投消息处理异常：", e);
                throw new ZTBusinessException("妥投消息处理异常" + e.getMessage());
            } finally {
                // Only the holding thread may unlock; if the lease lapsed while dealVoteShip ran,
                // or the lock was never taken, the unlock is skipped so the finally block does not
                // throw.
                if (lock != null && lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
                log.info("获取妥投消息订单id锁释放:{}", orderId.toString());
            }
        } catch (Exception e) {
            log.error("电商发货消息处理接口报错：", e);
            exceptionStr = e.getMessage();
        } finally {
            //消息池后置
            spoolAfterService(reqBO, exceptionStr);
        }
        return new DycProSaasOrderDealVoteShipOrderMsgRspBO();
    }

    private Long getOrderId(DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO) {
        DycProOrderQueryOrderByOutIdApiReqBO dycProOrderQueryOrderByOutIdApiReqBO = new DycProOrderQueryOrderByOutIdApiReqBO();
        // The external order id from the message result is the lookup key; object type 4 is passed
        // as it stands.
        dycProOrderQueryOrderByOutIdApiReqBO.setOutObjId(reqBO.getResult().getOrderId());
        dycProOrderQueryOrderByOutIdApiReqBO.setObjType(4);
        DycProOrderQueryOrderByOutIdApiRspBO dycProOrderQueryOrderByOutIdApiRspBO = dycProOrderQueryOrderByOutIdApiService.dealVoteShipOrderMsg(dycProOrderQueryOrderByOutIdApiReqBO);
        if (!"0000".equals(dycProOrderQueryOrderByOutIdApiRspBO.getRespCode())) {
            throw new ZTBusinessException("外部发货单：" + reqBO.getResult().getOrderId() + "妥投发货单查询内部单据信息异常:" + dycProOrderQueryOrderByOutIdApiRspBO.getRespDesc());
        }
        // Returns the internal order id carried on the successful response.
        return dycProOrderQueryOrderByOutIdApiRspBO.getOrderId();
    }

    private void dealVoteShip(DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO) {
        // Fields move to the downstream request by a JSON round trip, so only same-named fields
        // carry over.
        DycProOrderDealVoteShipOrderMsgApiReqBO dycProOrderDealVoteShipOrderMsgApiReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProOrderDealVoteShipOrderMsgApiReqBO.class);
        DycProOrderDealVoteShipOrderMsgApiRspBO shipOrderMsgApiRspBO = dycProOrderDealVoteShipOrderMsgApiService.dealVoteShipOrderMsg(dycProOrderDealVoteShipOrderMsgApiReqBO);
        // A non-"0000" code raises an exception naming the external order id, which the outer
        // catch turns into the pool's exception text.
        if (!"0000".equals(shipOrderMsgApiRspBO.getRespCode())) {
            throw new ZTBusinessException("外部发货单：" + reqBO.getResult().getOrderId() + "妥投发货单信息异常:" + shipOrderMsgApiRspBO.getRespDesc());
        }
    }
    /**
     * Reports the outcome to the message pool; exceptionStr is null on success.
     */
    private void spoolAfterService(DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO, String exceptionStr) {
        // Sends the same MQ id, trace id and "UOC" code as the before call, plus the exception
        // text, to the after URL.
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }
    private void spoolBeforeService(DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO) {
        // Registers the message with the pool before any lookup or lock happens.
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }
}
