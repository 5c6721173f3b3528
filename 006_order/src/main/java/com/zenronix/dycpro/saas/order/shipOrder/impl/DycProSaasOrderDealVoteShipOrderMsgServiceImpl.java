/*
 * Handles a delivery-confirmation style shipping message posted over HTTP. It registers the
 * message with a message-pool "before" hook, then resolves the external order id to an internal
 * order id. Under a per-order Redisson lock, it forwards the message to the downstream ship-order
 * service. If that service returns cancel-account entries, it sums a refund amount and sends it to
 * the account-change service. A "before" failure still reaches the "after" hook, which always runs
 * in a finally block and records the message's outcome with the exception text or null.
 */
package com.zenronix.dycpro.saas.order.shipOrder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.util.BigDecimalUtil;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQueryOrderByOutIdApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiRspBO;
import com.zenronix.dyc.pro.egc.service.shiporder.api.DycProOrderDealVoteShipOrderMsgApiService;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderDealVoteShipOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderDealVoteShipOrderMsgApiRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealVoteShipOrderMsgService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealVoteShipOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealVoteShipOrderMsgRspBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasVoteOrderResultBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.redisson.api.RLock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller whose request path embeds the implemented service interface's name,
 * so the interface is served as an HTTP endpoint.
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealVoteShipOrderMsgService")
public class DycProSaasOrderDealVoteShipOrderMsgServiceImpl implements DycProSaasOrderDealVoteShipOrderMsgService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealVoteShipOrderMsgServiceImpl.class);

    @Autowired
    private DycProOrderDealVoteShipOrderMsgApiService dycProOrderDealVoteShipOrderMsgApiService;

    @Autowired
    private DycProOrderQueryOrderByOutIdApiService dycProOrderQueryOrderByOutIdApiService;

    /**
     * If spool.api.before.url is not set, the URL is built from the spool.ability.api.host
     * property plus a fixed path; the after URL below follows the same pattern.
     */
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

    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    /**
     * Always returns an empty response object, even on failure; errors surface only through logs
     * and the exception text passed to the after hook.
     */
    @Override
    @PostMapping("dealVoteShipOrderMsg")
    public DycProSaasOrderDealVoteShipOrderMsgRspBO dealVoteShipOrderMsg(@RequestBody DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO) {

        String exceptionStr = null;
        log.info("妥投消息处理接口请求参数：{}", JSON.toJSONString(reqBO));
        try {
            // The before hook runs first, outside the lock; if it throws, the outer catch still
            // lets the after hook record the failure.
            spoolBeforeService(reqBO);
            // Resolved before locking because the lock key is built from the internal order id; a
            // lookup failure skips locking and goes straight to the outer catch.
            Long orderId = getOrderId(reqBO);
            // One lock per internal order id, so concurrent messages for the same order are
            // handled one at a time, while different orders proceed in parallel.
            RLock lock = cacheClient.getJedisPool().getLock("order_lock_" + orderId);
            log.info("获取妥投消息订单id锁:{}", orderId.toString());
            try {
                // tryLock waits up to 5 seconds for the lock and holds it for at most 5 seconds.
                // If the lock is not acquired, an exception is thrown, so the after-hook records
                // the message with that exception.
                boolean b = lock.tryLock(5, 5, TimeUnit.SECONDS);
                log.info("获取锁结果:{},妥投消息订单id锁:{}", b, orderId.toString());
                if (b) {
                    dealVoteShip(reqBO);
                } else {
                    throw new ZTBusinessException("获取妥投消息订单id锁失败:" + orderId);
                }
            } catch (Exception e) {
                log.error("妥投消息处理异常：", e);
                throw new ZTBusinessException("妥投消息处理异常" + e.getMessage());
            } finally {
                // The ownership check skips unlock when tryLock failed or when the lease has
                // expired after 5 seconds, where unlocking would otherwise throw.
                if (lock != null && lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
                log.info("获取妥投消息订单id锁释放:{}", orderId.toString());
            }
        } catch (Exception e) {
            log.error("电商发货消息处理接口报错：", e);
            exceptionStr = e.getMessage();
        } finally {
            spoolAfterService(reqBO, exceptionStr);
        }
        return new DycProSaasOrderDealVoteShipOrderMsgRspBO();
    }

    /**
     * Looks up the internal order id for the message's external order id, using the order type
     * from the message to choose the object type sent in the query.
     */
    private Long getOrderId(DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO) {
        DycProOrderQueryOrderByOutIdApiReqBO dycProOrderQueryOrderByOutIdApiReqBO = new DycProOrderQueryOrderByOutIdApiReqBO();
        DycProSaasVoteOrderResultBO result = reqBO.getResult();
        dycProOrderQueryOrderByOutIdApiReqBO.setOutObjId(result.getOrderId());
        Integer orderType = result.getOrderType();
        // 业务单据类型：默认2，订单类型为2时按4查询
        dycProOrderQueryOrderByOutIdApiReqBO.setObjType(2);
        if (null != orderType && 2 == orderType) {
            dycProOrderQueryOrderByOutIdApiReqBO.setObjType(4);
        }
        DycProOrderQueryOrderByOutIdApiRspBO dycProOrderQueryOrderByOutIdApiRspBO = dycProOrderQueryOrderByOutIdApiService.dealVoteShipOrderMsg(dycProOrderQueryOrderByOutIdApiReqBO);
        // Only response code "0000" counts as success; any other code aborts processing with the
        // downstream description in the message.
        if(!"0000".equals(dycProOrderQueryOrderByOutIdApiRspBO.getRespCode())){
            throw new ZTBusinessException("外部发货单：" + reqBO.getResult().getOrderId()+"妥投发货单查询内部单据信息异常:"+dycProOrderQueryOrderByOutIdApiRspBO.getRespDesc());
        }
        return dycProOrderQueryOrderByOutIdApiRspBO.getOrderId();
    }

    private void dealVoteShip(DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO) {
        // Serializing to JSON and parsing back copies every field with a matching name into the
        // downstream request type, including the nested result.
        DycProOrderDealVoteShipOrderMsgApiReqBO dycProOrderDealVoteShipOrderMsgApiReqBO = JSON.parseObject(JSON.toJSONString(reqBO),DycProOrderDealVoteShipOrderMsgApiReqBO.class);

        DycProOrderDealVoteShipOrderMsgApiRspBO shipOrderMsgApiRspBO = dycProOrderDealVoteShipOrderMsgApiService.dealVoteShipOrderMsg(dycProOrderDealVoteShipOrderMsgApiReqBO);

        // A non-"0000" code aborts before any account change is attempted.
        if (!"0000".equals(shipOrderMsgApiRspBO.getRespCode())) {
            throw new ZTBusinessException("外部发货单：" + reqBO.getResult().getOrderId()+"妥投发货单信息异常:"+shipOrderMsgApiRspBO.getRespDesc());
        }

        List<DycProOrderCancelAllAccountBO> list = shipOrderMsgApiRspBO.getCancelAccountList();

        // Account changes happen only when the downstream call returns at least one cancel-account
        // entry.
        if (!CollectionUtils.isEmpty(list)) {
            List<DycProSaasInnerChangeAcctBO> detailBOs = new ArrayList<>();
            // A single account object is reused: each iteration copies the current entry's
            // properties over it, so its fields end up from the last entry, with payAmount then
            // replaced by the total.
            DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
            // 累加欲回退金额
            BigDecimal refundAmount = new BigDecimal(0);
            for (DycProOrderCancelAllAccountBO detailBO : list) {
                BeanUtils.copyProperties(detailBO, acctBO);
                // When the entry carries an order amount, the refund is that amount minus the
                // previously logged cut amount; otherwise the entry's pay amount is added as is.
                if(null != detailBO.getOrderAmount()){
                    // 订单金额已填入检查真实的扣减金额
                    DycProSaasInnerChangeAcctBO checkBO = new DycProSaasInnerChangeAcctBO();
                    checkBO.setSaleOrderNo(detailBO.getSaleOrderNo());
                    checkBO.setBusiOrderType(detailBO.getBusiOrderType());
                    checkBO.setBusiCategory(detailBO.getBusiCategory());
                    log.info("妥投拒收额度回退查询之前的扣减记录入参:{}",JSON.toJSONString(checkBO));
                    DycProSaasInnerChangeAcctBO oldAcctBO = dycProSaasInnerChangeAcctService.qryCutLog(checkBO);
                    log.info("妥投拒收额度回退查询之前的扣减记录出参:{}",JSON.toJSONString(oldAcctBO));
                    // If no earlier cut is logged, or its amount is null or zero, this entry adds
                    // nothing. Example: entry amount 100 and logged cut 80 add a formatted 20 to
                    // the total.
                    if (null != oldAcctBO && null != oldAcctBO.getOrderAmount() && oldAcctBO.getOrderAmount().compareTo(BigDecimal.ZERO) != 0){
                        BigDecimal orderAmount = oldAcctBO.getOrderAmount();
                        BigDecimal subtract = detailBO.getOrderAmount().subtract(orderAmount);
                        refundAmount = refundAmount.add(BigDecimalUtil.formatBigDecimal(subtract));
                    }
                }else {
                    // Entries without an order amount add their decimal pay amount directly to the
                    // running total.
                    refundAmount = refundAmount.add(detailBO.getPayAmountDecimal());
                }
            }
            // The summed refund is stored as a string. Example: entries adding 20 and 5 give "25"
            // when the scales match.
            acctBO.setPayAmount(refundAmount.toString());
            detailBOs.add(acctBO);
            log.info("妥投拒收额度回退入参：{}", JSON.toJSONString(detailBOs));
            // One call with a one-element list carries the combined refund for all entries.
            dycProSaasInnerChangeAcctService.changeAccountList(detailBOs);
        }
    }

    /**
     * 消息处理后置接口
     *
     * @param reqBO
     * @param exceptionStr
     */
    private void spoolAfterService(DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO, String exceptionStr) {
        // 消息处理后的保存
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        // Identifies the message by MQ id and trace id, and passes exceptionStr, which is null on
        // success.
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }

    /**
     * 消息处理前置接口
     *
     * @param reqBO
     */
    private void spoolBeforeService(DycProSaasOrderDealVoteShipOrderMsgReqBO reqBO) {
        // Registers the message with the same MQ id, trace id and center code "UOC" that the after
        // hook later uses to record the outcome.
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }
}
